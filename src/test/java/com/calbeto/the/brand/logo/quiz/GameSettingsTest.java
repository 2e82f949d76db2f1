/*
 * Tests the progress screen reached through Home's fourth menu item. It shows the saved level,
 * question and money, clears them only after the reset is confirmed, and back leads to a new Home.
 */
package com.calbeto.the.brand.logo.quiz;

import static com.calbeto.the.brand.logo.quiz.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.calbeto.the.brand.logo.quiz.menu.RayMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {
	private GameSettings settings;

	/** Opens the progress screen through Home's Settings item. */
	@Before
	public void openFromHome() {
		// These values differ from the game's defaults, so the labels can only match if they come
		// from the save.
		save().edit().putInt("level", 2).putInt("currentImage", 1).putInt("money", 130).commit();
		Home home = openHome();
		RayMenu menu = home.findViewById(R.id.ray_menu);
		// Child 3 is Settings because the menu keeps items in the order they were added.
		settings = Robolectric.buildActivity(GameSettings.class, press(home, menu.getChildAt(3))).setup().get();
	}

	@Test
	public void showsSavedProgress() {
		assertEquals("LEVEL:2", label(settings, R.id.level_text));
		assertEquals("Q : 1", label(settings, R.id.guess_text));
		assertEquals("$130", label(settings, R.id.money_text));
	}

	@Test
	public void resetWipesOnlyOnOk() {
		settings.findViewById(R.id.reset_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.reset_cancel).performClick();
		// Cancel closes the dialog and leaves both the preferences and the labels untouched.
		assertFalse(dialog.isShowing());
		assertEquals(2, save().getInt("level", 0));
		assertEquals("$130", label(settings, R.id.money_text));

		settings.findViewById(R.id.reset_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.reset_ok).performClick();
		// After OK even the level reads 0, because every key is removed rather than set back to
		// starting values.
		assertEquals("$0", label(settings, R.id.money_text));
		assertEquals("Q : 0", label(settings, R.id.guess_text));
		assertEquals("LEVEL:0", label(settings, R.id.level_text));
		assertTrue(save().getAll().isEmpty());
		assertEquals("Done Reset", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backStartsNewHome() {
		settings.onBackPressed();
		assertEquals(Home.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}
}
