/*
 * Starts the main activity and checks what each of its startup steps leaves behind.
 */
package cz.dorvezo.softphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.dorvezo.components.TabCaptionView;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
	@Test
	public void startAppliesSettingsStartsLibraryAndShowsTabs() {
		// These settings are cleared first so the assertions can show that startup set them again.
		Settings.whitelabel = false;
		Settings.appVersionCode = 0;

		MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();

		assertSame(activity, MainTabActivity.instance);
		assertTrue(Settings.whitelabel);
		assertEquals(1, Settings.appVersionCode);
		assertSame(activity.getApplicationContext(), Instance.context);
		// Startup must leave a receiver registered for SCO audio state changes.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED)));
		// The about tab's indicator must be the custom caption view built in onCreate.
		assertTrue(shadowOf(shadowOf(activity.getTabHost()).getSpecByTag("about")).getIndicatorAsView() instanceof TabCaptionView);
	}
}
