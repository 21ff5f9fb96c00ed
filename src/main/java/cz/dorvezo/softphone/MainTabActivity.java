/*
 * Runs startup in a fixed order: first the whitelabel values, then the context-based settings,
 * then the native library. Only after that does it build the tab host, which holds one about tab
 * with a custom caption sized to the screen width.
 */
package cz.dorvezo.softphone;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import cz.dorvezo.components.TabCaptionView;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.settings.Settings;
import cz.dorvezo.settings.WhitelableSpecificSettings;

/**
 * The launcher: sets up the settings and the library, then shows the tabs.
 */
public class MainTabActivity extends TabActivity {
	/**
	 * Set in onCreate so other code can reach the running activity; it holds the most recently
	 * created one.
	 */
	public static MainTabActivity instance;

	private static final int TAB_COUNT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Whitelabel values are applied before the context-based settings load, and both are
		// applied before the library starts.
		WhitelableSpecificSettings.initSettings();
		Settings.initSettings(this);
		// Passes the application context rather than the activity, so the library never holds on
		// to this screen.
		Instance.init(getApplicationContext());

		setContentView(R.layout.main_tab);
		TabHost tabHost = getTabHost();
		// Splits the screen width evenly across the tabs; with one tab, a 480 px wide display
		// gives one 480 px caption.
		int tab_w = getWindowManager().getDefaultDisplay().getWidth() / TAB_COUNT;
		int tab_h = getResources().getDimensionPixelSize(R.dimen.tab_height);
		tabHost.addTab(tabHost.newTabSpec("about")
				.setIndicator(new TabCaptionView(this, getString(R.string.about), getResources().getDrawable(R.drawable.icon), tab_w, tab_h))
				.setContent(new Intent(this, AboutActivity.class)));
	}
}
