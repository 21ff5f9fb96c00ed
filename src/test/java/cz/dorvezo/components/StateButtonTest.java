/*
 * Checks that a state button shows the background and the text found at its current state index,
 * both right after init and after setState.
 */
package cz.dorvezo.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.dorvezo.softphone.R;

@RunWith(RobolectricTestRunner.class)
public class StateButtonTest {
	@Test
	public void showsTheBackgroundAndTextOfItsState() {
		StateButton button = new StateButton(RuntimeEnvironment.getApplication());
		int[] backgrounds = { R.drawable.icon, R.drawable.empty_portrait, android.R.drawable.btn_default };
		int[] texts = { R.string.speaker, R.string.cancel, R.string.about };

		// Init starts at state 1, so the second entry of each array is shown: the empty portrait
		// drawable and the cancel text.
		button.init(1, backgrounds, texts);
		assertEquals(R.drawable.empty_portrait, shadowOf(button.getBackground()).getCreatedFromResId());
		assertEquals("Cancel", button.getText().toString());

		button.setState(2);
		assertEquals(android.R.drawable.btn_default, shadowOf(button.getBackground()).getCreatedFromResId());
		assertEquals("About", button.getText().toString());
		assertEquals(2, button.getState());

		// Index 3 lies past the end of the three-entry arrays, so setState must throw instead of
		// clamping.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> button.setState(3));
	}
}
