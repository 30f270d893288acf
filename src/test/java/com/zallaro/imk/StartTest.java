/*
 * Tests the start-up chain the way the launcher starts it. The package's launch intent must name
 * Splash, which opens Welcome after two seconds on first use, or MainMenu once "first use" is 0. A
 * second splash in the same process goes to MainMenu without any waiting. Welcome's next button
 * opens the main menu, and the flag must read 0 once Welcome is destroyed. The main menu's three
 * rows are then checked in order.
 */
package com.zallaro.imk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Start, Welcome and the main menu, started the way the app starts them: Splash first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void newProcess() {
		// Splash.sesi is static and survives between tests in one JVM; clearing it makes each
		// test's first splash act as in a new process.
		Splash.sesi = false;
	}

	/**
	 * Reused by the other test classes to start the app as the launcher would; it fails at once if
	 * the launcher entry is not Splash.
	 */
	static Splash startSplash() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zallaro.imk");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Splash.class, launch).setup().get();
	}

	/** The class name of the screen that activity started last, or null. */
	static String started(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so asking twice about one start
		// gives null the second time.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void splashOnFirstUseOpensWelcomeAfterTwoSeconds() {
		long begin = SystemClock.uptimeMillis();
		Splash splash = startSplash();
		// Showing the screen takes a frame or so of the clock already.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(begin + 1999 - SystemClock.uptimeMillis()));
		assertNull(started(splash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(Welcome.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashAfterFirstUseOpensMainMenu() {
		// Storing 0 under "first use" in the "setting" preferences (mode 0, private) makes the
		// splash treat this as a later run.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putInt("first use", 0).commit();
		Splash splash = startSplash();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(MainMenu.class.getName(), started(splash));
	}

	@Test
	public void secondSplashInProcessGoesStraightToMainMenu() {
		startSplash();
		// There is no idling here, so the second splash must have started MainMenu during its own
		// setup.
		assertEquals(MainMenu.class.getName(), started(startSplash()));
	}

	@Test
	public void welcomeLanjutOpensMainMenuAndClearsFirstUse() {
		startSplash();
		ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).setup();
		Welcome welcome = controller.get();
		assertEquals(Const.BG_COLOR[0], ((ColorDrawable) welcome.findViewById(R.id.welcomescreen).getBackground()).getColor());
		welcome.findViewById(R.id.btn_next).performClick();
		assertEquals(MainMenu.class.getName(), started(welcome));
		assertTrue(welcome.isFinishing());
		// The flag is read only after destroy, so the check holds whether it is written on the
		// click or on teardown.
		controller.destroy();
		assertEquals(0, Var.setting.getInt("first use", 1));
	}

	@Test
	public void mainMenuRowsOpenDaysQuizAndAbout() {
		startSplash();
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.menuListView);
		assertEquals(3, list.getAdapter().getCount());
		String[] titles = {"Materi IMK", "Quiz", "Tentang"};
		for (int i = 0; i < 3; i++) {
			TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title_menu);
			assertEquals(titles[i], title.getText().toString());
		}
		// Positions come from the Const menu constants. The third row must show the about dialog
		// instead of starting a screen.
		list.performItemClick(null, Const.MENU_MATERI_IMK, 0);
		assertEquals(Days.class.getName(), started(menu));
		list.performItemClick(null, Const.MENU_QUIZ, 1);
		assertEquals(Quiz.class.getName(), started(menu));
		list.performItemClick(null, Const.MENU_TENTANG, 2);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("Tentang", shadowOf(about).getTitle().toString());
	}
}
