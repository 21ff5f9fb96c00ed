/*
 * Checks the whitelabel defaults, the version lookups for a known and an unknown package, and the
 * two-account save that fills in both host names.
 */
package cz.dorvezo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.dorvezo.ali.xml.Node;
import cz.dorvezo.forms.data.AccountManagement;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The test application's context, shared by every test in this class.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void whitelabelOverridesOnlyItsDefaultsAndPlistsOpen() throws IOException {
		// Applies the whitelabel values that the assertions below compare against.
		WhitelableSpecificSettings.initSettings();

		assertTrue(Settings.whitelabel);
		assertEquals("ot", Settings.addonCode);
		assertEquals("ipabx_", Settings.secondAccountPrefix);
		assertEquals("iPaBX", Settings.secondAccountName);
		assertFalse(Settings.Addons.Zrtp.addon);
		assertTrue(Settings.Addons.G729.addon);
		assertEquals("softphone-audio", Settings.library);
		assertEquals("1.0", Settings.getAppVersionName(context));
		// Each raw resource named in the plist map must open and yield at least one byte.
		for (int resource : Settings.mapPlist2Resource.values()) {
			try (InputStream plist = context.getResources().openRawResource(resource)) {
				assertTrue(plist.read() >= 0);
			}
		}
	}

	@Test
	public void unknownPackageGivesNoVersion() {
		// Wraps the real context but reports a package name that is not installed, so both version
		// lookups fail.
		Context unknown = new ContextWrapper(context) {
			@Override
			public String getPackageName() {
				return "cz.dorvezo.unknown";
			}
		};

		// A failed lookup gives -1 for the version code and an empty string for the version name.
		assertEquals(-1, Settings.getAppVersion(unknown));
		assertEquals("", Settings.getAppVersionName(unknown));
	}

	@Test
	public void twoAccountSaveAssignsBothHosts() {
		WhitelableSpecificSettings.initSettings();

		Map<String, Node> account = saveHosts("12345", "777");
		// The main host uses at most the first three characters of the username: 12345 gives 123,
		// while 12 stays 12.
		assertEquals("123.voip.provider.example", account.get("host").getBasicValue());
		// The second host uses the whole second username.
		assertEquals("777.ipbax.provider.example", account.get("ipabx_host").getBasicValue());
		assertEquals("12.voip.provider.example", saveHosts("12", "777").get("host").getBasicValue());
		// The whitelabel account handling allows switching, unlike the single-account default.
		assertTrue(Settings.accountManagement.allowSwitchAccounts());
		assertFalse(new AccountManagement().allowSwitchAccounts());
	}

	private static Map<String, Node> saveHosts(String username, String secondUsername) {
		Map<String, Node> account = new HashMap<String, Node>();
		account.put("username", new Node("username", username));
		account.put("ipabx_username", new Node("ipabx_username", secondUsername));
		// The save must return null and write the host nodes into this same map, which is then
		// handed back.
		assertNull(Settings.accountManagement.changeAccountSave(account, "1", new StringBuffer()));
		return account;
	}
}
