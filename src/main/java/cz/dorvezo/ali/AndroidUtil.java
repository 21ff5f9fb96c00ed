/*
 * Keeps one application-wide Context for code that has none at hand, and writes debug log lines.
 */
package cz.dorvezo.ali;

import android.content.Context;
import android.util.Log;

public class AndroidUtil {
	public static Context context;

	public static void init(Context context) {
		AndroidUtil.context = context;
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
