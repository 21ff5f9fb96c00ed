/*
 * Checks that the native library loads for the host CPU and that its native methods link.
 */
package cz.dorvezo.libsoftphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.dorvezo.util.CpuFeatures;

@RunWith(RobolectricTestRunner.class)
public class InstanceTest {
	@Test
	public void initLoadsLibraryForThisCpuAndRunsNativeInit() {
		String arch = java.lang.System.getProperty("os.arch");
		// NEON detection must agree with the JVM architecture: the bit is set on arm or aarch64
		// and clear elsewhere.
		assertEquals(arch.startsWith("aarch64") || arch.startsWith("arm"), (CpuFeatures.getCpuFeatures() & CpuFeatures.NEON) != 0);

		Context context = RuntimeEnvironment.getApplication();
		Instance.init(context);

		assertSame(context, Instance.context);
	}

	@Test
	public void nativesOfEveryClassResolveInLoadedLibrary() {
		Instance.init(RuntimeEnvironment.getApplication());

		// Each call reaches a different nested class; a native method that failed to link would
		// throw and fail the test.
		Instance.getApplicationId();
		Instance.DNS.querySRV("sip.example");
		Instance.Log.getLog();
		Instance.Registration.unregister();
		Instance.Audio.isMute();
		Instance.Calls.isValidCallId("1");
		Instance.System.getCpuVersion();
		Instance.Settings.clearChanges();
	}
}
