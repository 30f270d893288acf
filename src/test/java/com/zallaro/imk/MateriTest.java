/*
 * Robolectric tests for the day list and the material viewer. Each test first starts the app
 * through Splash, then builds Days or MateriViewer directly and checks what it shows and where
 * taps lead. Other tests check how the back key walks the viewed pages and how scrolling hides and
 * shows the action bar. openDay passes a 0-based day index through Const.KEY_DAY, so index 2 is
 * the third day.
 */
package com.zallaro.imk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The day list and the material viewer. */
@RunWith(RobolectricTestRunner.class)
public class MateriTest {

	@Before
	public void startApp() {
		// Splash.sesi is static and survives between tests, so it is reset to make each splash
		// start the way a fresh process would.
		Splash.sesi = false;
		StartTest.startSplash();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Builds and fully sets up a viewer for the given 0-based day index.
	 */
	private static MateriViewer openDay(int day) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MateriViewer.class).putExtra(Const.KEY_DAY, day);
		return Robolectric.buildActivity(MateriViewer.class, intent).setup().get();
	}

	@Test
	public void daysListsEightDaysAndOpensTheTappedOne() {
		Days days = Robolectric.buildActivity(Days.class).setup().get();
		ListView list = (ListView) days.findViewById(R.id.dayListView);
		assertEquals(8, list.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(days.getString(Const.DAYT[i]), text(row, R.id.dayt));
			assertEquals(days.getString(Const.DAY[i]), text(row, R.id.day));
		}
		// Tapping the third row must start the viewer with position 2 as its day extra.
		list.performItemClick(null, 2, 2);
		Intent opened = shadowOf(days).getNextStartedActivity();
		assertEquals(MateriViewer.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra(Const.KEY_DAY, -1));
	}

	@Test
	public void daysListIsAsTallAsItsRows() {
		ListView list = (ListView) Robolectric.buildActivity(Days.class).setup().get().findViewById(R.id.dayListView);
		ListAdapter adapter = list.getAdapter();
		int rows = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// A measure spec of 0 is UNSPECIFIED, so each row reports its natural height.
			row.measure(0, 0);
			rows += row.getMeasuredHeight();
		}
		assertTrue(rows > 0);
		// With eight rows there are seven dividers between them. The list's fixed height must
		// equal the rows, plus those dividers, plus the top and bottom padding.
		assertEquals(rows + list.getDividerHeight() * 7 + list.getPaddingTop() + list.getPaddingBottom(),
				list.getLayoutParams().height);
	}

	@Test
	public void daysUpArrowLeadsToMainMenu() {
		Days days = Robolectric.buildActivity(Days.class).setup().get();
		assertTrue((days.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(MainMenu.class.getName(), days.getSupportParentActivityIntent().getComponent().getClassName());
	}

	@Test
	public void viewerShowsTheDayAndItsPage() {
		MateriViewer viewer = openDay(2);
		WebView web = (WebView) viewer.findViewById(R.id.materi_web_viewer);
		// Index 2 loads day3.html and the day3 strings, so page and string names count from 1
		// while the extra counts from 0.
		assertEquals("file:///android_asset/www/day3.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(viewer.getString(R.string.day3t), text(viewer.getWindow().getDecorView(), R.id.materi_t));
		assertEquals(viewer.getString(R.string.day3), text(viewer.getWindow().getDecorView(), R.id.day_a));
	}

	@Test
	public void backStepsThroughViewedPagesFirst() {
		WebView web = (WebView) openDay(2).findViewById(R.id.materi_web_viewer);
		// Robolectric's WebView hands keys to no listener and keeps no history of its own: the
		// viewer's key listener is called directly, and each page entered as a real one would be.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Records the first page as the only history entry; with nothing to go back to, back must
		// not be consumed.
		shadowOf(web).pushEntryToHistory(web.getUrl());
		assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		// A link tap is taken over by the viewer's client, which loads the page in the same
		// WebView and returns true.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/www/day4.html"));
		assertEquals("file:///android_asset/www/day4.html", web.getUrl());
		shadowOf(web).pushEntryToHistory(web.getUrl());
		// A direct load follows, so two pages are now stacked above day3.
		web.loadUrl("file:///android_asset/www/day5.html");
		shadowOf(web).pushEntryToHistory(web.getUrl());
		// One press is a key down and a key up: it goes back one page, not two.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		// The key-up of the same press must not step back a second time.
		keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("file:///android_asset/www/day4.html", web.getUrl());
		// A second press returns to day3 and is still consumed, because history remained.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		assertEquals("file:///android_asset/www/day3.html", web.getUrl());
	}

	@Test
	public void actionBarHidesScrolledDownAndShowsScrolledUp() {
		MateriViewer viewer = openDay(0);
		// A viewer opened later must leave this one's scrolling and bar alone.
		openDay(1);
		ScrollView scroll = (ScrollView) viewer.findViewById(R.id.viewer_scrl);
		// The page has no height here: make room to scroll.
		scroll.getChildAt(0).layout(0, 0, scroll.getWidth(), 10000);
		// The bar's height is the scale for the scroll distances below.
		int bar = viewer.getSupportActionBar().getHeight();
		assertTrue(bar > 0);
		// Releasing at 0 sets the starting point. Releasing 100 pixels beyond the bar's height,
		// while scrolling down, must hide the bar.
		release(scroll, 0);
		release(scroll, bar + 100);
		assertFalse(viewer.getSupportActionBar().isShowing());
		// Releasing 50 pixels higher, while scrolling up, must show the bar again; the check comes
		// after the main looper has been idled for a second.
		release(scroll, bar + 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(viewer.getSupportActionBar().isShowing());
	}

	/**
	 * Scrolls to y, confirms the view really got there rather than being clamped by the content
	 * height, then sends the touch release that the scrolling checks are driven by.
	 */
	private static void release(ScrollView scroll, int y) {
		scroll.scrollTo(0, y);
		assertEquals(y, scroll.getScrollY());
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
