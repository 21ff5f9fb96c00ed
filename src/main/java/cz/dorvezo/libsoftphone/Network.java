/*
 * An empty class that declares nothing beyond the implicit constructor.
 */
package cz.dorvezo.libsoftphone;

public class Network {
}
