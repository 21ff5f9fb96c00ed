/*
 * Holds the build number that the About screen appends when build display is enabled.
 */
package cz.dorvezo.settings;

public class Version
{
	// build number
	public final static int version = 32047;
}
