/*
 * Tests Home and holds the static helpers the other test classes import. save opens the same
 * SAVE_GAME preferences the app uses, openHome builds a resumed Home, press clicks a view and
 * returns the intent it started, and label reads a TextView. Robolectric gives each test fresh
 * preferences, so each test writes only the keys it needs.
 */
package com.calbeto.the.brand.logo.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeto.the.brand.logo.quiz.menu.RayMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	static SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SAVE_GAME", Context.MODE_PRIVATE);
	}

	static Home openHome() {
		return Robolectric.buildActivity(Home.class).setup().get();
	}

	/** Presses the view and returns the intent that the press started. */
	static Intent press(Activity activity, View view) {
		view.performClick();
		// getNextStartedActivity removes the recorded intent, so successive presses each return
		// their own intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	static String label(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensWithSavedLevelAndMenuItems() {
		// Only level is stored and gameSaved is absent, so Resume must stay hidden.
		save().edit().putInt("level", 2).commit();
		Home home = openHome();
		assertEquals("LEVEL:2", label(home, R.id.level_text));
		assertEquals(View.VISIBLE, home.findViewById(R.id.playbutton).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.resumebutton).getVisibility());
		RayMenu menu = home.findViewById(R.id.ray_menu);
		assertEquals(4, menu.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertNotNull(((ImageView) menu.getChildAt(i)).getDrawable());
		}
	}

	@Test
	public void playStartsNewGameWithClickSound() {
		Home home = openHome();
		// Drops sounds played during setup, so the check below sees only Play's click.
		shadowOf(Helper.soundPool).clearPlayed();
		Intent game = press(home, home.findViewById(R.id.playbutton));
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// The default of true makes this fail if the key is missing, so it proves Play wrote
		// false.
		assertFalse(save().getBoolean("continue", true));
		assertTrue(home.isFinishing());
		assertTrue(shadowOf(Helper.soundPool).wasResourcePlayed(R.raw.click));
	}

	@Test
	public void resumeShowsForSavedGameAndContinuesIt() {
		save().edit().putBoolean("gameSaved", true).commit();
		Home home = openHome();
		View resume = home.findViewById(R.id.resumebutton);
		assertEquals(View.VISIBLE, resume.getVisibility());
		assertEquals(GameActivity.class.getName(), press(home, resume).getComponent().getClassName());
		// The default of false means a pass proves Resume wrote true.
		assertTrue(save().getBoolean("continue", false));
		assertTrue(home.isFinishing());
	}

	@Test
	public void rateOpensStorePageOnTouch() {
		Home home = openHome();
		// The rate view reacts to a touch down rather than a click, so the test dispatches a raw
		// ACTION_DOWN event.
		home.findViewById(R.id.rateme).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals("market://details?id=com.calbeto.the.brand.logo.quiz",
				shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuOpensPagesEmailAndSettings() {
		Home home = openHome();
		RayMenu menu = home.findViewById(R.id.ray_menu);
		// Children 0 to 3 are checked in the order the menu items were added.
		assertTrue(press(home, menu.getChildAt(0)).getDataString().startsWith("http://www.twitter.com/"));
		assertTrue(press(home, menu.getChildAt(1)).getDataString().startsWith("http://www.facebook.com/"));
		Intent email = press(home, menu.getChildAt(2));
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] {home.getString(R.string.email_address)},
				email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(home.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(home.getString(R.string.email_message), email.getStringExtra(Intent.EXTRA_TEXT));
		Intent settings = press(home, menu.getChildAt(3));
		assertEquals(GameSettings.class.getName(), settings.getComponent().getClassName());
		// Only the Settings item is checked for finishing Home. The link and email items are not.
		assertTrue(home.isFinishing());
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		Home home = openHome();
		assertTrue(press(home, home.findViewById(R.id.moreapps)).getDataString()
				.startsWith("https://play.google.com/store/apps/developer?id="));
	}

	@Test
	public void clearWipesSaveAndHidesResume() {
		// Level 3 is stored as well, to show that Clear wipes every key and not just gameSaved.
		save().edit().putBoolean("gameSaved", true).putInt("level", 3).commit();
		Home home = openHome();
		home.findViewById(R.id.Clearbtn).performClick();
		assertEquals(View.GONE, home.findViewById(R.id.resumebutton).getVisibility());
		assertTrue(save().getAll().isEmpty());
		assertEquals("Done Reset", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backQuitsOnlyOnYes() {
		Home home = openHome();
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No must only dismiss the dialog, while Yes must finish Home.
		dialog.findViewById(R.id.no_bt).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes_bt).performClick();
		assertTrue(home.isFinishing());
	}
}
