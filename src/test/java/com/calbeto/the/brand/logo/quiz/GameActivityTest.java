/*
 * Robolectric tests that reach the game as a user would, through Home's Play or Resume, using the
 * helpers in HomeTest. The assertions imply the test assets sort level 1 with "blue" first and
 * "red" third, and give level 2 "yellow" third. They also imply no folder exists for level 3.
 */
package com.calbeto.the.brand.logo.quiz;

import static com.calbeto.the.brand.logo.quiz.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/** Presses Play or Resume on Home and opens the game that it starts. */
	private GameActivity openFromHome(int button) {
		Home home = openHome();
		// Builds the game from the intent Home actually started, so onCreate sees the "continue"
		// flag Home just wrote.
		return Robolectric.buildActivity(GameActivity.class, press(home, home.findViewById(button))).setup().get();
	}

	private void saveGame(int level, int image) {
		// Money 150 tells a resumed save apart from the new-game default of 100.
		save().edit().putBoolean("gameSaved", true).putInt("level", level).putInt("currentImage", image)
				.putInt("money", 150).commit();
	}

	private void guess(GameActivity game, String text) {
		((EditText) game.findViewById(R.id.answer)).setText(text);
		game.findViewById(R.id.check_button).performClick();
	}

	private void assertShows(GameActivity game, String level, String image, String money) {
		assertEquals(level, label(game, R.id.level_text));
		assertEquals(image, label(game, R.id.guess_text));
		assertEquals(money, label(game, R.id.money_text));
	}

	@Test
	public void playStartsNewGameAndRightGuessIsSavedForHomeAndSettings() {
		// A saved level-2 position is present only to show that Play ignores it.
		saveGame(2, 1);
		GameActivity game = openFromHome(R.id.playbutton);
		assertShows(game, "LEVEL:1", "Q : 0", "$100");
		assertNotNull(((ImageView) game.findViewById(R.id.logo)).getDrawable());
		// The spaces and capitals exercise the trim and the case-insensitive match.
		guess(game, "  BLUE ");
		assertShows(game, "LEVEL:1", "Q : 1", "$110");
		assertTrue(save().getBoolean("gameSaved", false));

		Home home = openHome();
		assertEquals("LEVEL:1", label(home, R.id.level_text));
		assertTrue(home.findViewById(R.id.resumebutton).isShown());
		GameSettings settings = Robolectric.buildActivity(GameSettings.class).setup().get();
		assertEquals("Q : 1", label(settings, R.id.guess_text));
		assertEquals("$110", label(settings, R.id.money_text));
	}

	@Test
	public void resumeRestoresSavedGame() {
		saveGame(2, 1);
		GameActivity game = openFromHome(R.id.resumebutton);
		assertShows(game, "LEVEL:2", "Q : 1", "$150");
	}

	@Test
	public void wrongGuessChangesNothing() {
		saveGame(1, 1);
		GameActivity game = openFromHome(R.id.resumebutton);
		// "blue" answers index 0, not the current index 1, so it counts as wrong.
		guess(game, "blue");
		assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
		assertShows(game, "LEVEL:1", "Q : 1", "$150");
		assertEquals(1, save().getInt("currentImage", 0));
	}

	@Test
	public void lastLogoOfLevelLeadsToNextLevel() {
		// Index 2 is level 1's last logo, so a right answer rolls over to level 2, index 0, with
		// 150 + 10 = 160.
		saveGame(1, 2);
		GameActivity game = openFromHome(R.id.resumebutton);
		guess(game, "red");
		assertShows(game, "LEVEL:2", "Q : 0", "$160");
		assertEquals(2, save().getInt("level", 0));
		assertEquals(0, save().getInt("currentImage", -1));
	}

	@Test
	public void lastLevelCompletesQuizAndReturnsHome() {
		// Level 2's last logo: the next level has no folder, so showImage takes the complete path.
		saveGame(2, 2);
		GameActivity game = openFromHome(R.id.resumebutton);
		guess(game, "yellow");
		assertEquals("Quiz complete!", ShadowToast.getTextOfLatestToast());
		assertEquals(Home.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void backStartsNewHome() {
		GameActivity game = openFromHome(R.id.playbutton);
		game.onBackPressed();
		assertEquals(Home.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}
