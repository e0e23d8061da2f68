/*
 * Shared helpers for every Robolectric test here. setUp resets shared state, launch starts the
 * launcher activity, follow turns the next started intent into a running activity, and wait
 * advances the paused main looper's clock. Tests call setUp first, then launch, then follow and
 * wait in the order the screens open. Each helper drains the main looper, so posted work such as
 * ad answers has run before assertions.
 */
package com.renlevo.dailyminutesworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renlevo.sevenminuteyoga.util.Constants;
import com.renlevo.sevenminuteyoga.util.MobyiUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a phone under Robolectric, done before the app starts: the raw sounds can be
 * prepared (every player made is kept in players), the app's static counters start as in a new
 * process, and the phone is offline unless it is given a promo server on this machine (the system
 * property promo.url for the start), so that the promo check never asks the real promo host.
 */
final class Host {
	/**
	 * This list is static, so it is shared across tests in one JVM; setUp clears it so a test sees
	 * only players made after its own setUp.
	 */
	static final List<MediaPlayer> players = new ArrayList<>();

	static void setUp() {
		setUp(System.getProperty("promo.url"));
	}

	static void setUp(String promoUrl) {
		players.clear();
		// Animations off, as a phone's developer settings allow: they would move the test's clock.
		ValueAnimator.setDurationScale(0);
		// Long enough that a sound that was started still plays when a test looks.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Statics survive between tests in one process, so these counters are reset by hand. A
		// leftover arrowClicks would shift which arrow tap asks for the interstitial.
		Constants.increment = 0;
		SecondActivity.arrowClicks = 0;
		// A given url redirects the promo fetch and leaves the network on. A null active network
		// makes the phone offline instead.
		if (promoUrl != null) {
			MobyiUtils.WEB_URL = promoUrl;
		} else {
			shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
	}

	/** The launcher's part: creates and resumes the manifest's MAIN/LAUNCHER activity. */
	static Activity launch() throws ClassNotFoundException {
		// The activity is resolved from the manifest's launch intent, so renaming the main
		// activity needs no change here.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		// Draining the looper lets work posted during creation finish before the caller looks, for
		// example ad answers and, in PromoTest, the promo dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * The system's part of startActivity: once the screen that asked has run what it had queued
	 * (its animations too), starts the activity it asked for last.
	 */
	static <T extends Activity> ActivityController<T> follow(Class<T> activity) {
		// Idling first lets a click's posted work run, so the start request exists.
		// getNextStartedActivity removes the intent it returns, so each start can be followed only
		// once. If nothing was started, the intent is null and getComponent throws.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The test fails here if the started activity is not the one expected.
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** Lets the given time pass on the main looper. */
	static void wait(int millis) {
		// idleFor moves the looper's clock forward, running every post and timer tick that falls
		// due within the span, in time order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
