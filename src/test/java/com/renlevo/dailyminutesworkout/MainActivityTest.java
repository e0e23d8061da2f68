/*
 * Checks the launcher screen: its exercise list, the banner on each screen, the bundled
 * instructions page and the contact action. Each test starts from Host.setUp and Host.launch, so
 * main is resumed and its looper drained before the test body runs. TITLES and IMAGES give the
 * twelve exercises in list order and are shared with the other test classes, which index them from
 * 0.
 */
package com.renlevo.dailyminutesworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * TITLES[i] is exercise i, which the list shows at position i + 1 because of the header.
	 */
	static final String[] TITLES = { "Sit-Up", "Air Bike", "Butt-Ups", "Cocoons", "Elbow to Knee",
			"Jackknife Sit-Up", "Plank", "Suitcase Crunch", "Seated Overhead Stretch", "Spider Crawl",
			"Leg Pull-In", "Side Bridge" };
	static final String[] IMAGES = { "sit_up", "air_bike", "butt_ups", "cocoons", "elbow_knee",
			"jackknife_sit_up", "plank", "suitcase_crunch", "seated_overhead_stretch", "spider_crawl",
			"leg_pull_in", "side_bridge" };

	MainActivity main;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		main = (MainActivity) Host.launch();
	}

	/**
	 * Turns a resource id back into its entry name, so tests compare readable names rather than
	 * generated ids.
	 */
	static String imageOf(int resId, Activity activity) {
		return activity.getResources().getResourceEntryName(resId);
	}

	@Test
	public void launcherShowsTheTwelveExercisesUnderTheHeader() {
		ListView list = main.findViewById(R.id.listViewMain);
		assertEquals(1, list.getHeaderViewsCount());
		// The count of 13 is one header plus twelve exercises, since the adapter counts the header
		// too.
		assertEquals(13, list.getAdapter().getCount());
		for (int i = 0; i < 12; i++) {
			// Position i + 1 skips the header at 0, so position 1 is Sit-Up.
			View row = list.getAdapter().getView(i + 1, null, list);
			assertEquals(TITLES[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
			ImageView img = row.findViewById(R.id.img);
			// getCreatedFromResId gives the resource the drawable was loaded from; each row must
			// use the _small variant of its exercise image.
			assertEquals(IMAGES[i] + "_small",
					imageOf(shadowOf(img.getDrawable()).getCreatedFromResId(), main));
		}
		assertEquals(View.VISIBLE, main.findViewById(R.id.start_work).getVisibility());
		assertEquals("Daily Minutes Workout", main.getTitle().toString());
	}

	@Test
	public void bannerIsAskedForOnEachScreen() {
		// The ads stand-in answers no fill, which AdMobUtils.loadBanner answers by hiding the banner.
		Host.wait(100);
		// After the wait every posted ad answer has run, so the banner must already be hidden.
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
		// Each screen is opened from main in turn and followed straight away. follow consumes the
		// start intents one at a time, so clicks and follows must alternate in this order.
		shadowOf(main).clickMenuItem(R.id.action_settings);
		Activity settings = Host.follow(SettingActivit.class).get();
		main.findViewById(R.id.start_work).performClick();
		Activity workout = Host.follow(WorkOut.class).get();
		ListView list = main.findViewById(R.id.listViewMain);
		// Position 1 is the first exercise row, Sit-Up.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Activity details = Host.follow(SecondActivity.class).get();
		// A second wait lets the three new screens receive their own ad answers before all are
		// checked.
		Host.wait(100);
		for (Activity screen : new Activity[] { settings, workout, details }) {
			assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
		}
	}

	@Test
	public void instructionsShowTheBundledPage() throws Exception {
		shadowOf(main).clickMenuItem(R.id.instruction);
		InstructionActivity page = Host.follow(InstructionActivity.class).get();
		ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview));
		// The page is loaded from the app's assets folder, which the test then reads directly to
		// check the page's content.
		assertEquals("file:///android_asset/instruction.html", web.getLastLoadedUrl());
		try (InputStream in = page.getAssets().open("instruction.html")) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Start Workout"));
		}
	}

	@Test
	public void contactOpensTheSupportPageWithASubject() {
		shadowOf(main).clickMenuItem(R.id.contact);
		// The contact item starts an outside view intent rather than an app screen, so the intent
		// is read from the started intents instead of being followed.
		Intent contact = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, contact.getAction());
		assertEquals("http://support.example/open.php", contact.getDataString());
		assertEquals("We need Support for Daily Minutes Workout",
				contact.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
