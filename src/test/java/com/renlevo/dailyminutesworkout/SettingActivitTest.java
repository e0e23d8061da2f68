/*
 * Tests the settings screen, which setUp opens through main's settings menu item. Choosing
 * exercise and rest lengths and turning sound off must change the next workout. The rate, share
 * and more-apps buttons must hand outside intents to the system. choose clicks the settings list
 * and its dialog by position, so it depends on the order of the rows and of each list's choices.
 */
package com.renlevo.dailyminutesworkout;

import static com.renlevo.dailyminutesworkout.MainActivityTest.TITLES;
import static com.renlevo.dailyminutesworkout.WorkOutTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivitTest {
	MainActivity main;
	SettingActivit settings;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		main = (MainActivity) Host.launch();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		settings = Host.follow(SettingActivit.class).get();
	}

	/**
	 * Taps the settings row at position and, for a list, once its dialog is drawn, the choice at
	 * index.
	 */
	void choose(int position, int index) {
		// Rows as the test uses them: 0 is exercise length, 1 is rest length, 2 is sound.
		settings.getListView().performItemClick(null, position, position);
		Host.wait(100);
		// A negative index means the row opens no dialog, as the sound switch does.
		if (index >= 0) {
			ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, index);
			Host.wait(100);
		}
	}

	@Test
	public void changedLengthsAndSoundOffAreWhatTheNextWorkoutUses() {
		choose(0, 0);	// exercise: 20 seconds
		choose(1, 0);	// rest: 5 seconds
		choose(2, -1);	// sound off
		// Back leaves settings, and the main screen from setUp is still the one whose button
		// starts the workout.
		settings.onBackPressed();

		main.findViewById(R.id.start_work).performClick();
		WorkOut workout = Host.follow(WorkOut.class).get();
		// With 20 s exercise and 5 s rest, the timeline runs as follows. Get-ready still shows at
		// 5.5 s, so get-ready shortens with the rest length. Round 1 shows by 6.5 s and is still
		// on at 26.5 s. REST shows at 27.5 s, and round 2 by 33.5 s.
		Host.wait(5500);
		assertEquals("GET READY \nTO Go!", text(workout, R.id.get_ready));
		Host.wait(1000);
		assertEquals(TITLES[0], text(workout, R.id.get_ready));
		Host.wait(20000);
		assertEquals(TITLES[0], text(workout, R.id.get_ready));
		Host.wait(1000);
		assertEquals("REST!", text(workout, R.id.get_ready));
		Host.wait(6000);
		assertEquals(TITLES[1], text(workout, R.id.get_ready));
		// With sound off, no player made since setUp may be left started.
		for (MediaPlayer player : Host.players) {
			assertTrue(shadowOf(player).getState() != ShadowMediaPlayer.State.STARTED);
		}
	}

	@Test
	public void buttonsHandTheSystemRateShareAndMoreApps() {
		// Each button leaves the app, so its intent is read from the started intents rather than
		// followed.
		settings.findViewById(R.id.ratethisapp).performClick();
		Intent rate = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.renlevo.dailyminutesworkout",
				rate.getDataString());

		settings.findViewById(R.id.sharehisapp).performClick();
		// Share goes through a chooser, so the actual send intent is inside its EXTRA_INTENT.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// Only the end of the shared text is fixed: the store link of this package.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.renlevo.dailyminutesworkout"));

		settings.findViewById(R.id.moreapps).performClick();
		Intent more = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// Only the prefix is fixed; the developer id after it is not checked.
		assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
	}
}
