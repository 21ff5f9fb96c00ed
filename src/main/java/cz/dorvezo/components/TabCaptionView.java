/*
 * Stacks an inflated icon above an inflated caption in a centred vertical layout, and on each
 * layout pass resizes the main activity's tab widget to fit them. The context must be an Activity,
 * since both views are inflated through its layout inflater.
 */
package cz.dorvezo.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cz.dorvezo.softphone.MainTabActivity;
import cz.dorvezo.softphone.R;

public class TabCaptionView extends LinearLayout{

	public TabCaptionView(Context context, String text, Drawable iconDrawable, int tab_w, int tab_h){
	    super(context);
	    this.setOrientation(LinearLayout.VERTICAL);
	    this.setGravity(Gravity.CENTER);	

	    View icon = ((Activity) context).getLayoutInflater().inflate(R.layout.top_tab_icon_view, null);
	    LinearLayout.LayoutParams icon_lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    
	    ImageView image = icon.findViewById(R.id.icon);
	    image.setImageDrawable(iconDrawable);
	    
	    // This static limit is shared by all caption views and is set before the caption is
	    // inflated; a tab height of 80 gives 40.
	    TopTabTextView.maxHeight = tab_h / 2;
	    
	    TopTabTextView caption = (TopTabTextView) ((Activity) context).getLayoutInflater().inflate(R.layout.top_tab_text_view, null);
	    caption.setText(text);	   
	    
	    this.addView(icon, icon_lp);
	    this.addView(caption);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Size the tab widget to fit the stacked icon and caption
		int height = 0;
		for (int i = 0; i < this.getChildCount(); i++){
			View v = this.getChildAt(i);
			height += v.getMeasuredHeight();
		}
		// This uses the measured heights from the measure pass; an icon of 48 and a caption of 30
		// make the widget 78 tall.
		MainTabActivity.instance.getTabWidget().getLayoutParams().height = height;
		
		super.onLayout(changed, l, t, r, b);
	}
}
