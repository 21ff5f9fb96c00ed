/*
 * Reads the stored licence code through the static context in AndroidUtil, so AndroidUtil.context
 * must be set before getLicense is called.
 */
package cz.dorvezo.util;

import android.preference.PreferenceManager;

import cz.dorvezo.ali.AndroidUtil;

public class Util {
	// the preference that keeps the licence code
	public static final String LICENSE = "license";

	/**
	 * The licence code kept in the app's default preferences, or "" when there is none.
	 */
	public static String getLicense() {
		return PreferenceManager.getDefaultSharedPreferences(AndroidUtil.context).getString(LICENSE, "");
	}
}
