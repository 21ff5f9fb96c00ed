/*
 * Tracks Bluetooth SCO call audio through static state shared with VoiceUnit's audio manager and
 * handler. isAvailable checks once for an adapter and platform SCO support, and when both are
 * present it schedules start() 100 ms later. start and stop set the active and running flags, and
 * call startBluetoothSco or stopBluetoothSco only when running changes. The nested Receiver,
 * registered through init, updates connected and present from broadcasts: SCO audio state, ACL
 * connect and disconnect, and adapter off. It reports routes back to VoiceUnit and posts timed
 * retries on the same handler after a headset connects.
 */
package cz.dorvezo.sound;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.libsoftphone.AudioRoute;

public class BluetoothSCO {
	public static final String TAG =  "Bluetooth SCO" ;

	private static BluetoothAdapter adapter;
	/**
	 * A null Boolean means not yet checked; isAvailable caches the first result, so later adapter
	 * or platform changes are never re-read.
	 */
	private static Boolean available;

	/**
	 * active holds the latest start or stop request, while running records that startBluetoothSco
	 * was issued without a matching stop.
	 */
	private static volatile boolean active = false;

	static volatile boolean running = false;
	static volatile boolean connected = false;
	private static volatile boolean present = false;

	/**
	 * Only these device classes count as headsets; ACL broadcasts for any other class are ignored.
	 */
	private static int[] supportedClasses = new int[] {
			BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO,
			BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE,
			BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
	};

	private static boolean getAvailable() {
		BluetoothAdapter ba = getAdapter();
		if(ba == null) {
			AndroidUtil.log(TAG, "No Bluetooth adapter");
			return false;
		}
		if(!VoiceUnit.sAudioManager.isBluetoothScoAvailableOffCall()) {
			AndroidUtil.log(TAG, "Not supported by platform");
			return false;
		}
		// Because the result is cached, this delayed start happens only on the first availability
		// check.
		VoiceUnit.sHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				BluetoothSCO.start();
			}
		}, 100);
		AndroidUtil.log(TAG, "Ready to be used");
		return true;
	}

	public static boolean isAvailable() {
		if(available == null) {
			available = getAvailable();
		}
		return available;
	}

	public static boolean isActive() {
		return active;
	}

	public static boolean isConnected() {
		return connected;
	}

	public static boolean isHeadsetConnected() {
		if(!isAvailable())
			return false;
		// present is set only by Receiver broadcasts, so it stays false until one arrives.
		return present;
	}

	public static void start() {
		active = true;
		// The running guard means repeated start calls issue a single startBluetoothSco, although
		// active is set every time.
		if(!running) {
			running = true;
			AndroidUtil.log(TAG, "Starting");
			VoiceUnit.sAudioManager.startBluetoothSco();
		}
	}

	public static void stop() {
		active = false;
		if(running) {
			AndroidUtil.log(TAG, "Stopping");
			running = false;
			VoiceUnit.sAudioManager.stopBluetoothSco();
		}
	}

	public static BluetoothAdapter getAdapter() {
		if(adapter == null) {
			adapter = BluetoothAdapter.getDefaultAdapter();
		}
		return adapter;
	}

	public static class Receiver extends BroadcastReceiver {
		public static void init(Context context) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
			filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
			filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			context.registerReceiver(new Receiver(), filter);

		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED)) {
				// A missing extra reads as SCO_AUDIO_STATE_ERROR, so it is handled as a disconnect.
				switch(intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)) {
				case AudioManager.SCO_AUDIO_STATE_CONNECTED:
					BluetoothSCO.connected = true;
					BluetoothSCO.present = true;
					VoiceUnit.onRouteChanged(AudioRoute.BluetoothSCO);
					// SCO can come up when this route is not wanted, so the route change is
					// reported first and the link is then torn down.
					if(VoiceUnit.getDesiredRoute() != AudioRoute.BluetoothSCO)
						BluetoothSCO.stop();
					break;
				case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
				case AudioManager.SCO_AUDIO_STATE_ERROR:
					disconnect();
					break;
				}
			} else if(action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				int device_class = device.getBluetoothClass().getDeviceClass();
				for(int cls: supportedClasses) {
					if(device_class == cls) {
						AndroidUtil.log(TAG, "New headset connected");
						BluetoothSCO.present = true;
						// A Receiver or BluetoothSCO desired route schedules connection work; any
						// other route only marks present.
						switch(VoiceUnit.getDesiredRoute()) {
						case Receiver:
						case BluetoothSCO:
							// The desired route is read again after 100 ms, so a change made
							// during the delay is honoured: Receiver switches to SCO via setRoute,
							// and BluetoothSCO calls start().
							VoiceUnit.sHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									switch(VoiceUnit.getDesiredRoute()) {
									case Receiver:
										VoiceUnit.setRoute(AudioRoute.BluetoothSCO);
										break;
									case BluetoothSCO:
										BluetoothSCO.start();
										break;
									}
								}
							}, 100);
							// Sometimes first attempt fails, we try again, after 650 ms
							VoiceUnit.sHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// A retry runs only if a start is pending, no CONNECTED
									// broadcast has arrived, and SCO is still wanted; it restarts
									// SCO without touching the flags.
									if(!connected && running && (VoiceUnit.getDesiredRoute() == AudioRoute.BluetoothSCO)) {
										AndroidUtil.log(TAG, "Still not running, trying once more");
										VoiceUnit.sAudioManager.stopBluetoothSco();
										VoiceUnit.sAudioManager.startBluetoothSco();
									}
								}
							}, 750);
							// ...and again, after another 750 ms
							VoiceUnit.sHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									if(!connected && running && (VoiceUnit.getDesiredRoute() == AudioRoute.BluetoothSCO)) {
										AndroidUtil.log(TAG, "Still not running, trying for the last time");
										VoiceUnit.sAudioManager.stopBluetoothSco();
										VoiceUnit.sAudioManager.startBluetoothSco();
									}
								}
							}, 1500);
							break;
						}
						// Leaves the class loop after the first matching class.
						break;
					}
				}
			} else if(action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				int device_class = device.getBluetoothClass().getDeviceClass();
				for(int cls: supportedClasses) {
					if(device_class == cls) {
						AndroidUtil.log(TAG, "Headset disconnected");
						BluetoothSCO.present = false;
						disconnect();
					}
				}
			} else if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// The default of 0 matches no case, so a missing extra is ignored and only
				// STATE_OFF is acted on.
				switch(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
				case BluetoothAdapter.STATE_OFF:
					AndroidUtil.log(TAG, "Bluetooth disabled");
					BluetoothSCO.present = false;
					disconnect();
					break;
				}
			} else
				AndroidUtil.log(TAG, "Unknown action " + action);
		}

		/**
		 * Clears connected, stops any pending SCO, then reports the fallback route: Speaker turns
		 * speakerphone on after 100 ms, and any other desired route is reported as Receiver at
		 * once.
		 */
		private static void disconnect() {
			BluetoothSCO.connected = false;
			if(running) {
				running = false;
				VoiceUnit.sAudioManager.stopBluetoothSco();
			}
			if(VoiceUnit.getDesiredRoute() == AudioRoute.Speaker) {
				VoiceUnit.sHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						VoiceUnit.setSpeakerphone(true);
						VoiceUnit.onRouteChanged(AudioRoute.Speaker);
					}
				}, 100);
			} else {
				VoiceUnit.onRouteChanged(AudioRoute.Receiver);
			}
		}
	}
}
