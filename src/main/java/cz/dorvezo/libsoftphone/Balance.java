/*
 * An empty class whose nested Record type has no members either.
 */
package cz.dorvezo.libsoftphone;

public class Balance {
	public static class Record {
	}
}
