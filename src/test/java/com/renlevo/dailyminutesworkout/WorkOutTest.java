/*
 * Drives whole workouts on the paused main looper. start taps Start Workout, follows the new
 * screen and steps half a second in. Each test then moves the clock and checks the headline text,
 * round label, countdowns and which raw sound is playing. START_SOUNDS, NEXT_SOUNDS and BUTTONS
 * are indexed by round from 0, like TITLES.
 */
package com.renlevo.dailyminutesworkout;

import static com.renlevo.dailyminutesworkout.MainActivityTest.IMAGES;
import static com.renlevo.dailyminutesworkout.MainActivityTest.TITLES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevo.dailyminutesworkout.adpter.Description;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WorkOutTest {
	static final String[] START_SOUNDS = { "situp", "airbile", "butapp", "cocoons", "alboto", "jacknife",
			"plank", "suitcase", "seatedover", "spider", "leggpull", "sidebridge" };
	/**
	 * NEXT_SOUNDS[0] is null because the first exercise is never announced as coming next; the
	 * loop reads only from index 1.
	 */
	static final String[] NEXT_SOUNDS = { null, "nextairbike", "nextbutt", "nextcocoons", "nextalbo",
			"nextjackni", "nextplank", "nextsuicase", "nextseatover", "nextspider", "nextleggpull",
			"nextsidebridge" };
	/**
	 * There is one round marker per round, and the coming round's marker is filled during the
	 * rest.
	 */
	static final int[] BUTTONS = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
			R.id.seven, R.id.eight, R.id.nine, R.id.ten, R.id.eleven, R.id.twelve };

	MainActivity main;
	ActivityController<WorkOut> controller;
	WorkOut workout;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		main = (MainActivity) Host.launch();
	}

	/**
	 * Start Workout on the main screen, as a user taps it, then half a second: the timers' ticks
	 * come a few frames after they start, so checks fall half-way between two seconds.
	 */
	void start() {
		main.findViewById(R.id.start_work).performClick();
		controller = Host.follow(WorkOut.class);
		workout = controller.get();
		Host.wait(500);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String resourceOf(Activity activity, int resId) {
		return activity.getResources().getResourceEntryName(resId);
	}

	/**
	 * A sound counts as playing when any player made since setUp is STARTED on that raw resource.
	 * Host gives every sound an hour, so one started earlier is still STARTED.
	 */
	static boolean playing(Activity activity, String sound) {
		for (MediaPlayer player : Host.players) {
			ShadowMediaPlayer shadow = shadowOf(player);
			if (shadow.getState() == ShadowMediaPlayer.State.STARTED
					&& resourceOf(activity, shadow.getSourceResId()).equals(sound)) {
				return true;
			}
		}
		return false;
	}

	void click(int id) {
		workout.findViewById(id).performClick();
	}

	/** Leaves the screen and comes back to it; returns the dialog it offers. */
	Dialog leaveAndReturn(int awayMillis) {
		// pause then stop, and later restart then resume, follow the order Android uses when the
		// user leaves and comes back. The dialog must already be showing when resume returns.
		controller.pause().stop();
		Host.wait(awayMillis);
		controller.restart().resume();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void workoutRunsTwelveRoundsToTheCompletionScreen() {
		start();
		assertEquals("GET READY \nTO Go!", text(workout, R.id.get_ready));
		assertEquals("Round 1/12", text(workout, R.id.round_no1));
		assertTrue(playing(workout, "getready"));
		// From 0.5 s, get-ready still shows at 10.5 s and the first exercise by 11.5 s.
		Host.wait(10000);
		assertEquals("GET READY \nTO Go!", text(workout, R.id.get_ready));
		Host.wait(1000);
		// Each round counts from its title. 26 s later the next-up line and its sound appear while
		// the title stays. 5 s after that, REST shows with the next round's label and marker.
		// After 11 s of rest the next title shows, so one round and its rest take 42 s.
		for (int round = 0; round < 12; round++) {
			assertEquals(TITLES[round], text(workout, R.id.get_ready));
			assertTrue(START_SOUNDS[round], playing(workout, START_SOUNDS[round]));
			Host.wait(26000);
			if (round < 11) {
				assertEquals("Next Up:\n" + TITLES[round + 1], text(workout, R.id.next_up));
				assertTrue(playing(workout, NEXT_SOUNDS[round + 1]));
			} else {
				// The last round has no next exercise, so the next-up line is hidden and no rest
				// follows.
				assertEquals(View.INVISIBLE, workout.findViewById(R.id.next_up).getVisibility());
			}
			assertEquals(TITLES[round], text(workout, R.id.get_ready));
			Host.wait(5000);
			if (round < 11) {
				assertEquals("REST!", text(workout, R.id.get_ready));
				// Rest labels read "Round n /12" with a space, unlike the first "Round 1/12"; both
				// are matched exactly.
				assertEquals("Round " + (round + 2) + " /12", text(workout, R.id.round_no1));
				View button = workout.findViewById(BUTTONS[round + 1]);
				assertEquals("rectangleroundfill",
						resourceOf(workout, shadowOf(button.getBackground()).getCreatedFromResId()));
				assertTrue(playing(workout, "takerest"));
				Host.wait(10000);
				assertEquals("REST!", text(workout, R.id.get_ready));
				Host.wait(1000);
			}
		}
		// After round 12's exercise the workout must have started the completion screen.
		CompleteActivity complete = Host.follow(CompleteActivity.class).get();
		TextView shown = (TextView) ((ViewGroup) complete.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Workout complete!\nWell done.", shown.getText().toString());
	}

	@Test
	public void pauseStopsEitherCountdownAndPlayGoesOnWhereItStopped() {
		start();
		// At 3.5 s into get-ready, pause swaps its image to play and freezes tvTimer, which must
		// be unchanged 5 s later.
		Host.wait(3000);
		click(R.id.pause);
		assertEquals("play", resourceOf(workout,
				shadowOf(((ImageView) workout.findViewById(R.id.pause)).getDrawable()).getCreatedFromResId()));
		String stopped = text(workout, R.id.tvTimer);
		Host.wait(5000);
		assertEquals(stopped, text(workout, R.id.tvTimer));
		click(R.id.pause);
		// Paused at 3.5 s and played at 8.5 s, get-ready still shows at 16 s and the title by 17
		// s. The title is 5 s later than without the pause, so the countdown went on from where it
		// stopped.
		Host.wait(7500);
		assertEquals("GET READY \nTO Go!", text(workout, R.id.get_ready));
		Host.wait(1000);
		assertEquals(TITLES[0], text(workout, R.id.get_ready));

		// The exercise countdown has its own button, pause1, and shows its time in per.
		Host.wait(10000);
		click(R.id.pause1);
		stopped = text(workout, R.id.per);
		Host.wait(5000);
		assertEquals(stopped, text(workout, R.id.per));
		click(R.id.pause1);
		// Title still showing 20.5 s later and REST 1 s after shows the exercise also went on from
		// where it stopped, with the 5 s paused added to the round.
		Host.wait(20500);
		assertEquals(TITLES[0], text(workout, R.id.get_ready));
		Host.wait(1000);
		assertEquals("REST!", text(workout, R.id.get_ready));
		// 35 s after REST begins, the second exercise is still on.
		Host.wait(10000 + 25000);
		assertEquals(TITLES[1], text(workout, R.id.get_ready));
	}

	@Test
	public void leavingStopsTheTimersAndReturnOffersResumeOrCancel() {
		start();
		Host.wait(3000);
		click(R.id.pause);
		String stopped = text(workout, R.id.tvTimer);
		// Leaving while paused keeps tvTimer frozen. The dialog's resume only closes the dialog
		// and leaves the countdown paused, so pause must be tapped again to continue.
		Dialog dialog = leaveAndReturn(5000);
		assertEquals(stopped, text(workout, R.id.tvTimer));
		dialog.findViewById(R.id.btn_resume).performClick();
		click(R.id.pause);
		Host.wait(7500);
		assertEquals("GET READY \nTO Go!", text(workout, R.id.get_ready));
		Host.wait(1000);
		assertEquals(TITLES[0], text(workout, R.id.get_ready));

		Host.wait(10000);
		// This time nothing is paused, so leaving alone must stop the exercise countdown, and the
		// dialog's resume restarts it.
		stopped = text(workout, R.id.per);
		dialog = leaveAndReturn(5000);
		assertEquals(stopped, text(workout, R.id.per));
		dialog.findViewById(R.id.btn_resume).performClick();
		Host.wait(20500);
		assertEquals(TITLES[0], text(workout, R.id.get_ready));
		Host.wait(1000);
		assertEquals("REST!", text(workout, R.id.get_ready));
		assertEquals("Round 2 /12", text(workout, R.id.round_no1));

		// Cancel in the dialog must finish the workout and start main, whose intent follow
		// consumes.
		leaveAndReturn(1000).findViewById(R.id.btn_cancel).performClick();
		Host.follow(MainActivity.class);
		assertTrue(workout.isFinishing());
	}

	@Test
	public void tappingTheRestTextShowsTheComingExercise() {
		start();
		// 45 s after the half-second start puts the clock 3 s into the first rest.
		Host.wait(11000 + 31000 + 3000);
		assertEquals("REST!", text(workout, R.id.get_ready));
		// Tapping the REST text must open the coming exercise, index 1.
		click(R.id.get_ready);
		ActivityController<NextUpActivity> nextUp = Host.follow(NextUpActivity.class);
		// The test plays the system's part by stopping the workout screen beneath the new one.
		controller.pause().stop();
		assertEquals(TITLES[1], text(nextUp.get(), R.id.title_text));
		assertEquals(Description.text_desc[1], text(nextUp.get(), R.id.title_desc));
		assertEquals(IMAGES[1], resourceOf(workout, shadowOf(
				nextUp.get().findViewById(R.id.imagepassid).getBackground()).getCreatedFromResId()));

		nextUp.get().onBackPressed();
		assertTrue(nextUp.get().isFinishing());
		// After coming back and tapping resume, the rest goes on: REST still shows 7.5 s later,
		// and the next title appears 1 s after that.
		controller.restart().resume();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_resume).performClick();
		Host.wait(7500);
		assertEquals("REST!", text(workout, R.id.get_ready));
		Host.wait(1000);
		assertEquals(TITLES[1], text(workout, R.id.get_ready));
	}

	@Test
	public void backReturnsToTheMainScreen() {
		start();
		// Back must finish the workout and start main again.
		workout.onBackPressed();
		Host.follow(MainActivity.class);
		assertTrue(workout.isFinishing());
	}
}
