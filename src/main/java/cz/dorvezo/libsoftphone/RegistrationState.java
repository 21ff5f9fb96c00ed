package cz.dorvezo.libsoftphone;

/**
 * An empty class with no fields, constructors or methods declared.
 */
public class RegistrationState {
}
