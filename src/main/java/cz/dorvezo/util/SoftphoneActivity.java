package cz.dorvezo.util;

import android.app.Activity;

/**
 * The base of the app's screens.
 */
public class SoftphoneActivity extends Activity {
}
