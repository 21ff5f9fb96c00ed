/*
 * An empty class with no members, so it carries no status values.
 */
package cz.dorvezo.libsoftphone;

public class NatTraversalStatus {
}
