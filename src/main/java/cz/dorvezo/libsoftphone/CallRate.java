/*
 * An empty class holding an empty nested Record type.
 */
package cz.dorvezo.libsoftphone;

public class CallRate {
	public static class Record {
	}
}
