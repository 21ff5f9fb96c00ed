/*
 * Exercises Bluetooth SCO routing by broadcasting SCO state, headset connection and adapter state
 * intents, then checks the routes VoiceUnit ends up with.
 */
package cz.dorvezo.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cz.dorvezo.libsoftphone.AudioRoute;
import cz.dorvezo.libsoftphone.Instance;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BluetoothSCOTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startLibrary() {
		// Library init runs before each test so the broadcasts below have a receiver.
		Instance.init(context);
	}

	@Test
	public void scoConnectedWhileSpeakerWantedIsReleased() {
		VoiceUnit.setRoute(AudioRoute.Speaker);
		BluetoothSCO.start();

		// SCO connects while the speaker is wanted: the active route becomes Bluetooth, but SCO is
		// not kept running.
		broadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));

		assertEquals(AudioRoute.BluetoothSCO, VoiceUnit.route);
		assertTrue(BluetoothSCO.isConnected());
		assertFalse(BluetoothSCO.running);
	}

	@Test
	public void supportedHeadsetTakesOverFromEarpieceOthersAreIgnored() {
		VoiceUnit.setRoute(AudioRoute.Receiver);

		// A smartphone is not a supported audio device, so even after 1.5 s the wanted route stays
		// the earpiece.
		broadcast(acl(BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothClass.Device.PHONE_SMART));
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertEquals(AudioRoute.Receiver, VoiceUnit.getDesiredRoute());

		broadcast(acl(BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE));
		// A hands-free device is accepted, but the switch is delayed: nothing changes until the
		// main looper advances another 100 ms.
		assertEquals(AudioRoute.Receiver, VoiceUnit.getDesiredRoute());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(AudioRoute.BluetoothSCO, VoiceUnit.getDesiredRoute());
		assertTrue(BluetoothSCO.running);
	}

	@Test
	public void headsetDisconnectFallsBackToWantedRoute() {
		VoiceUnit.setRoute(AudioRoute.Speaker);
		// Speakerphone is turned off by hand so the test can see the disconnect turn it back on.
		VoiceUnit.setSpeakerphone(false);
		broadcast(acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET));
		// The fallback runs after a delay, so it has not happened yet at this point.
		assertFalse(VoiceUnit.sAudioManager.isSpeakerphoneOn());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(VoiceUnit.sAudioManager.isSpeakerphoneOn());
		assertEquals(AudioRoute.Speaker, VoiceUnit.route);

		// When Bluetooth itself was wanted, a car kit disconnecting drops to the earpiece at once
		// and stops SCO.
		VoiceUnit.setRoute(AudioRoute.BluetoothSCO);
		broadcast(acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO));
		assertEquals(AudioRoute.Receiver, VoiceUnit.route);
		assertFalse(BluetoothSCO.running);
	}

	@Test
	public void adapterOffDisconnects() {
		VoiceUnit.setRoute(AudioRoute.BluetoothSCO);
		broadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));

		// Turning the adapter off must end the SCO connection and fall back to the earpiece.
		broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));

		assertFalse(BluetoothSCO.isConnected());
		assertEquals(AudioRoute.Receiver, VoiceUnit.route);
	}

	/**
	 * Sends the intent and then runs the main looper, so the receivers handle it before the
	 * assertions.
	 */
	private void broadcast(Intent intent) {
		context.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Builds an ACL intent for a fake device with the given class; the address is fixed because
	 * only the class matters here.
	 */
	private static Intent acl(String action, int deviceClass) {
		BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, deviceClass)));
		return new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
	}
}
