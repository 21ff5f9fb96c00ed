/*
 * An implementation of the form text change listener that adds no behaviour.
 */
package cz.dorvezo.forms.data;

import cz.dorvezo.settings.FormTextChangedListener;

public class NatTraversalFormTextChangeListener implements FormTextChangedListener
{
}
