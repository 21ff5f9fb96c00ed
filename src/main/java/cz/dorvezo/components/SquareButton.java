/*
 * A button that forces its measured height to match its measured width.
 */
package cz.dorvezo.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button as high as it is wide.
 */
public class SquareButton extends Button {
	public SquareButton(Context context) {
		super(context);
	}

	public SquareButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width from the normal measure pass wins, so 120x48 becomes 120x120 even if the height
		// spec allowed less.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
