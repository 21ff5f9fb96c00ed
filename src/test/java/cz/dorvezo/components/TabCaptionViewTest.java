/*
 * Measures and lays out a tab caption made of an icon and text, then checks the caption height and
 * the height it gives the tab widget.
 */
package cz.dorvezo.components;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cz.dorvezo.softphone.MainTabActivity;
import cz.dorvezo.softphone.R;

@RunWith(RobolectricTestRunner.class)
public class TabCaptionViewTest {
	@Test
	public void layoutSizesTabWidgetToIconAndCappedCaption() {
		// The main activity is started first so that a tab widget exists for the caption to
		// resize.
		MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		TabCaptionView tab = new TabCaptionView(activity, "About", activity.getResources().getDrawable(R.drawable.icon), 320, 20);

		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		tab.measure(unspecified, unspecified);
		tab.layout(0, 0, tab.getMeasuredWidth(), tab.getMeasuredHeight());

		View icon = tab.getChildAt(0);
		View caption = tab.getChildAt(1);
		// With 20 passed as the height, the caption is expected to measure 10.
		assertEquals(10, caption.getMeasuredHeight());
		// The widget is expected to be the icon height plus 10, so a 48 px icon gives 58.
		assertEquals(icon.getMeasuredHeight() + 10, activity.getTabWidget().getLayoutParams().height);
	}
}
