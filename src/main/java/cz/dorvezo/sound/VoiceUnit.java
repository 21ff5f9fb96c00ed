/*
 * init stores the audio manager and a main-thread handler, and it must run before any route change
 * because setSpeakerphone uses that manager. setRoute always records the wanted route first. It
 * then either starts SCO, or it stops SCO, switches the speakerphone and records the active route
 * through onRouteChanged, which also logs the change.
 */
package cz.dorvezo.sound;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.libsoftphone.AudioRoute;

/**
 * Keeps the audio route that is wanted and the one in use.
 */
public class VoiceUnit {
	public static final String TAG = "VoiceUnit";

	public static AudioManager sAudioManager;
	public static Handler sHandler;

	/**
	 * Starts as the earpiece; it is volatile so that a write made on one thread is seen by readers
	 * on another.
	 */
	private static volatile AudioRoute desiredRoute = AudioRoute.Receiver;
	// the route now in use
	static volatile AudioRoute route;

	public static void init(Context context) {
		sAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		sHandler = new Handler(Looper.getMainLooper());
	}

	public static AudioRoute getDesiredRoute() {
		return desiredRoute;
	}

	/**
	 * The Bluetooth route is reported once SCO connects; the others at once.
	 */
	public static void setRoute(AudioRoute route) {
		// Recorded whatever branch follows, so getDesiredRoute shows the request even while SCO is
		// still connecting.
		desiredRoute = route;
		if (route == AudioRoute.BluetoothSCO) {
			BluetoothSCO.start();
		} else {
			BluetoothSCO.stop();
			// Speaker turns the speakerphone on, and Receiver turns it off.
			setSpeakerphone(route == AudioRoute.Speaker);
			onRouteChanged(route);
		}
	}

	public static void setSpeakerphone(boolean on) {
		sAudioManager.setSpeakerphoneOn(on);
	}

	public static void onRouteChanged(AudioRoute route) {
		VoiceUnit.route = route;
		AndroidUtil.log(TAG, "Route changed to " + route);
	}
}
