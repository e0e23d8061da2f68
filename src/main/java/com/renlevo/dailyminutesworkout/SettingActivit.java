/*
 * Shows a preference screen built from an XML resource, with a banner ad, and keeps copies of the
 * user's timer, rest and sound choices. Whenever any shared preference changes,
 * onSharedPreferenceChanged re-reads the "timer", "rest" and "soundtest" entries into the static
 * fields and writes them back under "timer_value", "rest_value" and "sound_value", the keys the
 * workout screen reads when it starts. Interstitial visibility is turned off in onCreate and
 * turned back on by each button action in onAllClick, by back and by onDestroy.
 */
package com.renlevo.dailyminutesworkout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renlevo.sevenminuteyoga.util.AdMobUtils;

public class SettingActivit extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	public static String myListPreferencetimer, myListPreferencerest;
	public static boolean soundPreference;
	AdMobUtils ad;

	@Override
	protected void onCreate(Bundle icicle) {
		// Window features must be requested before any content is added, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(icicle);
		addPreferencesFromResource(R.xml.wallpaper_settings);

		setContentView(R.layout.setting_activity);

		getListView().setBackgroundColor(Color.WHITE);
		getListView().setCacheColorHint(Color.GREEN);

		// After this registration, every edit made on this screen calls onSharedPreferenceChanged.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		// ////////// ADMOB
		ad = new AdMobUtils(this);
		ad.loadBanner(R.id.adView);
		ad.setInterestitialVisibleJNI(false);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// The key argument is ignored: each change rewrites all three mirrored keys from the
		// current values, so they stay in step whichever entry was edited.
		SharedPreferences myPreference = PreferenceManager
				.getDefaultSharedPreferences(this);

		// The given default is returned only when the preference has never been set.
		myListPreferencetimer = myPreference.getString("timer",
				"default choice");
		myListPreferencerest = myPreference.getString("rest", "default choice");
		soundPreference = myPreference.getBoolean("soundtest", true);

		SharedPreferences.Editor editor = myPreference.edit();
		editor.putString("timer_value", myListPreferencetimer);
		editor.putString("rest_value", myListPreferencerest);
		editor.putBoolean("sound_value", soundPreference);
		// commit writes to storage before returning, so the mirrored values are saved when the
		// listener ends.
		editor.commit();
	}

	/**
	 * Chooses the action by the tapped view's id; any other id falls to the empty default and does
	 * nothing.
	 */
	public void onAllClick(View v) {
		switch (v.getId()) {
		case R.id.ratethisapp:
			ad.setInterestitialVisibleJNI(true);
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.renlevo.dailyminutesworkout"));
			startActivity(intent);
			break;

		case R.id.sharehisapp:
			ad.setInterestitialVisibleJNI(true);
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_TEXT,
					"7 Min Abs Workout has many exercises and workouts for training at your home "
							+ ":-  "
							+ "https://play.google.com/store/apps/details?id=com.renlevo.dailyminutesworkout");
			i.putExtra(Intent.EXTRA_SUBJECT, "Check it out Daily 7 Minutes Workout App! ");
			// Wrapping the send intent in a chooser asks the user to pick the target app on every
			// share.
			startActivity(Intent.createChooser(i, "Share with.."));
			break;

		case R.id.moreapps:
			ad.setInterestitialVisibleJNI(true);
			// If no installed app handles the direct view intent, the caught exception falls back
			// to offering the same link through a chooser.
			try {
				Intent intent1 = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en"));
				startActivity(intent1);
			} catch (ActivityNotFoundException e) {
				Intent intent1 = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en"));
				startActivity(Intent.createChooser(intent1, "Open with.."));

			}
			break;

		default:
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the screen has begun closing, so interstitials are enabled again for the
		// screen the user returns to.
		ad.setInterestitialVisibleJNI(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ad.setInterestitialVisibleJNI(true);
	}
}
