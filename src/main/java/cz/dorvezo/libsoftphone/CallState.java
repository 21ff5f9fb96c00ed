/*
 * An empty class that declares no fields, constructors or methods.
 */
package cz.dorvezo.libsoftphone;

public class CallState {
}
