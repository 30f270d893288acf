/*
 * Robolectric tests for the quiz. They check that the level grid locks unopened levels, and that
 * Soal scores a five-question level and records the best score and the opened level in
 * Var.setting. They also check that finishing leads back to a grid showing the new best.
 * playLevel1 plays level index 0 from start to end by checking one radio button per question and
 * pressing next. Each test's expected numbers therefore follow from how many answers were right.
 */
package com.zallaro.imk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The level grid and playing a level. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	Activity app;

	@Before
	public void startApp() {
		// Splash.sesi is static, so it is reset before the app is started through Splash, which
		// gives the Activity used to build Soal intents.
		Splash.sesi = false;
		app = StartTest.startSplash();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Plays level 1 answering the first {@code right} questions right and the rest wrong. */
	private Soal playLevel1(int right) {
		Intent intent = new Intent(app, Soal.class).putExtra("level", 0);
		Soal soal = Robolectric.buildActivity(Soal.class, intent).setup().get();
		for (int i = 0; i < 5; i++) {
			// KEYS_LEVEL1 holds the id of each question's right option; its parent RadioGroup
			// holds that question's choices.
			int key = Const.KEYS_LEVEL1[i];
			RadioGroup options = (RadioGroup) soal.findViewById(key).getParent();
			// The wrong pick is the group's first child, or its second child when the first is the
			// right one, so each question needs at least two options.
			View wrong = options.getChildAt(options.getChildAt(0).getId() == key ? 1 : 0);
			options.check(i < right ? key : wrong.getId());
			soal.findViewById(R.id.soal_next).performClick();
		}
		return soal;
	}

	@Test
	public void gridLocksLevelsNotYetOpened() {
		Quiz quiz = Robolectric.buildActivity(Quiz.class).setup().get();
		GridView grid = (GridView) quiz.findViewById(R.id.level_grid);
		assertEquals(8, grid.getAdapter().getCount());
		TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.level);
		TextView second = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.level);
		// Tiles are labelled from 1 while grid positions count from 0, so position 1 is "Level
		// #2".
		assertEquals("Level #2", second.getText().toString());
		assertEquals(R.drawable.bg_level_disabled, shadowOf(second.getBackground()).getCreatedFromResId());
		assertNotEquals(R.drawable.bg_level_disabled, shadowOf(first.getBackground()).getCreatedFromResId());
		// Tapping a locked tile shows a toast and starts nothing; the open first tile starts Soal
		// with level 0.
		grid.performItemClick(null, 1, 1);
		assertEquals("Level terkunci, selesaikan level sebelumnya untuk membuka kunci", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(quiz).getNextStartedActivity());
		grid.performItemClick(null, 0, 0);
		Intent started = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Soal.class.getName(), started.getComponent().getClassName());
		assertEquals(0, started.getIntExtra("level", -1));
	}

	@Test
	public void allRightScoresHundredAndOpensNextLevel() {
		Soal soal = playLevel1(5);
		assertEquals("0", text(soal, R.id.soal_salah));
		assertEquals("5", text(soal, R.id.soal_benar));
		// Each right answer is worth 20 points: five of five gives 100, which is also stored as
		// the level's best and raises level_opened from 1 to 2.
		assertEquals("100", text(soal, R.id.the_score));
		assertEquals("100", text(soal, R.id.the_best_score));
		assertEquals(100, Var.setting.getInt("level1best", 0));
		assertEquals(2, Var.setting.getInt("level_opened", 1));
	}

	@Test
	public void onlyScoresOverSeventyFiveOpenTheNextLevel() {
		// At 20 points a question, three right (60) leaves level 2 locked and four right (80)
		// opens it.
		playLevel1(3);
		assertEquals(1, Var.setting.getInt("level_opened", 1));
		playLevel1(4);
		assertEquals(2, Var.setting.getInt("level_opened", 1));
	}

	@Test
	public void nextWithNoAnswerStaysOnTheQuestion() {
		Soal soal = Robolectric.buildActivity(Soal.class, new Intent(app, Soal.class).putExtra("level", 0)).setup().get();
		soal.findViewById(R.id.soal_next).performClick();
		assertEquals("Anda belum memilih jawaban", ShadowToast.getTextOfLatestToast());
		// Pressing next with nothing checked shows a toast and leaves the flipper on its first
		// question.
		assertEquals(0, ((ViewFlipper) soal.findViewById(R.id.flipperSoal)).getDisplayedChild());
	}

	@Test
	public void lowerScoreKeepsTheBest() {
		// Both plays share Var.setting, so the 80 from the first play stays the best after the
		// second play scores 40.
		playLevel1(4);
		Soal soal = playLevel1(2);
		assertEquals("40", text(soal, R.id.the_score));
		assertEquals("80", text(soal, R.id.the_best_score));
		assertEquals(80, Var.setting.getInt("level1best", 0));
	}

	@Test
	public void finishShowsTheNewBestOnTheGrid() {
		Soal soal = playLevel1(5);
		// Finish must start Quiz and close Soal; that same intent is then used to rebuild the
		// grid.
		soal.findViewById(R.id.finish).performClick();
		Intent started = shadowOf(soal).getNextStartedActivity();
		assertEquals(Quiz.class.getName(), started.getComponent().getClassName());
		assertTrue(soal.isFinishing());
		Quiz quiz = Robolectric.buildActivity(Quiz.class, started).setup().get();
		GridView grid = (GridView) quiz.findViewById(R.id.level_grid);
		View tile = grid.getAdapter().getView(0, null, grid);
		assertEquals("Best score : 100", ((TextView) tile.findViewById(R.id.best_score)).getText().toString());
		// A best score of 100 must show as three stars on the first tile.
		assertEquals(3f, ((RatingBar) tile.findViewById(R.id.stars)).getRating(), 0.01f);
	}
}
