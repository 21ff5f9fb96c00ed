/*
 * An empty class with no state or behaviour of its own.
 */
package cz.dorvezo.libsoftphone;

public class Contact {
}
