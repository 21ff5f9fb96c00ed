/*
 * An interface with no methods, so implementing it requires nothing.
 */
package cz.dorvezo.settings;

public interface FormTextChangedListener
{
}
