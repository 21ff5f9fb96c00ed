/*
 * Drives the about screen under Robolectric. It checks the detail texts, the web view content, the
 * support, help and vendor links, the switch between the normal and credits layouts, the version
 * text without a build number, and that the screen closes its database.
 */
package cz.dorvezo.softphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDebug;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cz.dorvezo.settings.Settings;
import cz.dorvezo.util.Util;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@Before
	public void startApp() {
		// The main activity runs first because it sets up the settings and library that the about
		// screen reads.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// Stores a known licence code so the licence line can be checked; commit writes it
		// synchronously, before the activity reads it.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putString(Util.LICENSE, "L-42").commit();
	}

	@Test
	public void showsDetailsAndLinksAndSwapsLayouts() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(about);

		// Version and build number are joined by a newline.
		assertEquals("Version 1.0\nBuild 32047", text(about, R.id.about_version));
		assertEquals("Library softphone-audio", text(about, R.id.about_library_version));
		assertEquals("Android " + Build.VERSION.RELEASE, text(about, R.id.about_android_version));
		assertEquals("Model " + Build.MODEL, text(about, R.id.about_model));
		assertEquals("Licence code L-42", text(about, R.id.about_code));
		// The page loaded into the web view must be the about_html string, unchanged.
		assertEquals(about.getString(R.string.about_html), shadowOf((WebView) about.findViewById(R.id.about_web)).getLastLoadDataWithBaseURL().data);

		// Each click should start exactly one activity, and getNextStartedActivity reads them back
		// in order.
		about.findViewById(R.id.about_support).performClick();
		Intent send = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send intent carries the support address as the first entry of its email extra.
		assertEquals("support@vendor.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		about.findViewById(R.id.about_help).performClick();
		assertEquals("http://www.vendor.example/help", shadow.getNextStartedActivity().getDataString());
		about.findViewById(R.id.about_link).performClick();
		Intent vendor = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, vendor.getAction());
		assertEquals("http://www.vendor.example", vendor.getDataString());

		// The credits and normal buttons each show their own layout and hide the other one.
		about.findViewById(R.id.about_credits).performClick();
		assertEquals(View.VISIBLE, about.findViewById(R.id.about_credits_layout).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.about_normal_layout).getVisibility());
		about.findViewById(R.id.about_normal).performClick();
		assertEquals(View.VISIBLE, about.findViewById(R.id.about_normal_layout).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.about_credits_layout).getVisibility());
	}

	@Test
	public void versionLeavesBuildOutWhenHidden() {
		// The flag is static, so it is restored in finally to keep later tests unaffected.
		Settings.showVersionBuild = false;
		try {
			AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
			assertEquals("Version 1.0", text(about, R.id.about_version));
		} finally {
			Settings.showVersionBuild = true;
		}
	}

	@Test
	public void closesTheDatabaseItOpens() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		StringBuilder open = new StringBuilder();
		// Dumps SQLite's connection pools; the web view cache database must not appear among them,
		// which shows the activity closed it.
		SQLiteDebug.dump(line -> open.append(line).append('\n'), new String[0]);
		assertFalse(open.toString().contains("Connection pool for " + about.getDatabasePath("webviewCache.db")));
	}

	private static String text(AboutActivity about, int id) {
		return ((TextView) about.findViewById(id)).getText().toString();
	}
}
