/*
 * A text view that runs the normal measure and then trims the height to one cap shared by every
 * instance.
 */
package cz.dorvezo.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A tab's caption, its height capped at maxHeight once that is set.
 */
public class TopTabTextView extends TextView {
	/**
	 * Zero or less means no cap.
	 */
	public static int maxHeight;

	public TopTabTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With a cap of 10, a caption measured at 50x24 becomes 50x10, while a shorter one keeps
		// its height.
		if (maxHeight > 0 && getMeasuredHeight() > maxHeight)
			setMeasuredDimension(getMeasuredWidth(), maxHeight);
	}
}
