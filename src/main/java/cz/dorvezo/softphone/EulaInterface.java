package cz.dorvezo.softphone;

/**
 * An interface with no methods; implementers take on no obligations.
 */
public interface EulaInterface {
}
