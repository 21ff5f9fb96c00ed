/*
 * Detects NEON support by scanning the Features line of /proc/cpuinfo.
 */
package cz.dorvezo.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class CpuFeatures {
	// the feature bit set when the CPU supports NEON
	public static final int NEON = 4;

	/**
	 * The feature bits of the CPU, read from the feature list of /proc/cpuinfo. asimd is the name
	 * that 64-bit Arm gives NEON.
	 */
	public static int getCpuFeatures() {
		// Any read failure, including a missing file, returns 0 as if NEON were absent.
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("Features")) {
					// Splits the text after the colon on whitespace runs, so "Features : fp asimd"
					// gives [fp, asimd].
					List<String> features = Arrays.asList(line.substring(line.indexOf(':') + 1).trim().split("\\s+"));
					// The first match returns; a Features line with neither flag lets the scan go
					// on.
					if (features.contains("neon") || features.contains("asimd"))
						return NEON;
				}
			}
		} catch (IOException e) {
		}
		return 0;
	}
}
