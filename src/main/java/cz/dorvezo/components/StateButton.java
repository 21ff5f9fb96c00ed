/*
 * Shows one of several states on a button, where each state pairs a background drawable and a
 * caption string stored at the same array index. Every constructor installs a single default
 * state, and the array version of init replaces the whole table and applies the chosen state.
 */
package cz.dorvezo.components;

import android.content.Context;
import android.util.AttributeSet;

import cz.dorvezo.softphone.R;

public class StateButton extends SquareButton{
	public static final int DIALOG_SQUARE_BUTTON = 5001;

	public StateButton(Context context) {
		super(context);
		init();
	}
	
	public StateButton(Context context, AttributeSet attrs) { 
		super(context, attrs);
		init();
	}
	
	public StateButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	private void init()
	{
		mBackgroundResources = new int[1];
		mBackgroundResources[0] = R.drawable.icon;
		
		mTextResources = new int[1];
		mTextResources[0] = R.string.speaker;
		
		setState(0);
	}
	
	int mState;
	public int getState() {return mState;}
	int[] mBackgroundResources;
	int[] mTextResources;
	
	
	/* defaultState - index of the initial state
	   backgroundResources - drawable resource for each state
	   textResources - string resource for each state
	 */
	public void init(int defaultState, int[] backgroundResources, int[] textResources)
	{
		// The arrays are cloned, so later edits to the caller's arrays leave the states unchanged.
		mBackgroundResources = backgroundResources.clone();
		mTextResources = textResources.clone();
		
		setState(defaultState);
	}
	public void setState(int state)
	{
		mState = state;
		// The state must be a valid index in both arrays; with the single-entry defaults only 0
		// works.
		setBackgroundResource(mBackgroundResources[mState]);
		setText(mTextResources[mState]);
	}
}
