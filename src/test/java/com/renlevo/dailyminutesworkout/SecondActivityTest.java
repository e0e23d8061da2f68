/*
 * Tests the exercise detail screen opened from a row of the main list: which exercise it shows,
 * the next and previous arrows, their hiding at either end, and the interstitial after a run of
 * arrow taps. Row number n opens exercise index n - 1. assertShows compares that index against the
 * shared TITLES, IMAGES and Description.text_desc.
 */
package com.renlevo.dailyminutesworkout;

import static com.renlevo.dailyminutesworkout.MainActivityTest.IMAGES;
import static com.renlevo.dailyminutesworkout.MainActivityTest.TITLES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renlevo.dailyminutesworkout.adpter.Description;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
	MainActivity main;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		main = (MainActivity) Host.launch();
	}

	/** Taps the main list's row for exercise number (1 to 12) and opens the screen it asks for. */
	SecondActivity open(int number) {
		ListView list = main.findViewById(R.id.listViewMain);
		// The header is position 0, so number is also the list position; for example, 3 opens
		// Butt-Ups at index 2.
		list.performItemClick(list.getAdapter().getView(number, null, list), number, number);
		return Host.follow(SecondActivity.class).get();
	}

	/**
	 * index counts from 0. Title, description and background image must all agree, so arrays that
	 * get out of order fail here.
	 */
	static void assertShows(SecondActivity details, int index) {
		assertEquals(TITLES[index], ((TextView) details.findViewById(R.id.title_text)).getText().toString());
		assertEquals(Description.text_desc[index],
				((TextView) details.findViewById(R.id.title_desc)).getText().toString());
		int image = shadowOf(details.findViewById(R.id.imagepassid).getBackground()).getCreatedFromResId();
		assertEquals(IMAGES[index], MainActivityTest.imageOf(image, details));
	}

	@Test
	public void tappedRowOpensAndArrowsPageBothWays() {
		SecondActivity details = open(3);
		// open(3) shows index 2; next moves to 3, and two taps on previous move back to 1.
		assertShows(details, 2);
		details.findViewById(R.id.nextarrow).performClick();
		assertShows(details, 3);
		details.findViewById(R.id.prevarrow).performClick();
		details.findViewById(R.id.prevarrow).performClick();
		assertShows(details, 1);
		// The action bar's home item must finish the screen.
		shadowOf(details).clickMenuItem(android.R.id.home);
		assertTrue(details.isFinishing());
	}

	@Test
	public void arrowHidesAtEitherEnd() {
		SecondActivity first = open(1);
		// From index 1, one tap on previous reaches the first exercise. Its previous arrow is then
		// INVISIBLE, so it still takes up space, and it comes back after next.
		first.findViewById(R.id.prevarrow).performClick();
		assertShows(first, 0);
		assertEquals(View.INVISIBLE, first.findViewById(R.id.prevarrow).getVisibility());
		first.findViewById(R.id.nextarrow).performClick();
		assertShows(first, 1);
		assertEquals(View.VISIBLE, first.findViewById(R.id.prevarrow).getVisibility());

		// Another details screen opens over the first; row 12 is index 11.
		SecondActivity last = open(12);
		// Next on the last exercise stays at index 11 and hides the next arrow.
		last.findViewById(R.id.nextarrow).performClick();
		assertShows(last, 11);
		assertEquals(View.INVISIBLE, last.findViewById(R.id.nextarrow).getVisibility());
	}

	@Test
	public void seventhTapLoadsAnInterstitialAndRestartsTheCount() {
		SecondActivity details = open(1);
		View next = details.findViewById(R.id.nextarrow);
		View prev = details.findViewById(R.id.prevarrow);
		// Six taps move from index 0 to 6, and each tap is counted in arrowClicks, which
		// Host.setUp reset to 0.
		for (int tap = 1; tap <= 6; tap++) {
			next.performClick();
		}
		assertShows(details, 6);
		// The seventh tap does not move the page: it asks for an interstitial and disables both
		// arrows until the answer comes.
		next.performClick();
		assertShows(details, 6);
		assertFalse(next.isEnabled());
		assertFalse(prev.isEnabled());

		// The ads stand-in answers no fill on the main looper: the arrows come back, the count restarts.
		Host.wait(100);
		// Once the answer arrives the count restarts at 0, so five more taps reach index 11 (6 +
		// 5) without another interstitial.
		assertTrue(next.isEnabled());
		assertTrue(prev.isEnabled());
		assertEquals(0, SecondActivity.arrowClicks);
		for (int tap = 1; tap <= 5; tap++) {
			next.performClick();
		}
		assertShows(details, 11);
	}
}
