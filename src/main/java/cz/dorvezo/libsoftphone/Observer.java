/*
 * An interface with no methods, so implementing it requires nothing.
 */
package cz.dorvezo.libsoftphone;

public interface Observer {
}
