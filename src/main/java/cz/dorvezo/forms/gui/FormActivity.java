/*
 * A form screen that adds nothing to the shared base activity.
 */
package cz.dorvezo.forms.gui;

import cz.dorvezo.util.SoftphoneActivity;

public class FormActivity extends SoftphoneActivity
{
}
