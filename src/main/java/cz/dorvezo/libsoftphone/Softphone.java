/*
 * Reads the library name from the static settings field on every call, so later changes show.
 */
package cz.dorvezo.libsoftphone;

import cz.dorvezo.settings.Settings;

public class Softphone {
	/**
	 * The library that Instance loads.
	 */
	public static String getLibraryType() {
		return Settings.library;
	}
}
