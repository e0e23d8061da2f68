/*
 * Runs a twelve-round interval workout in which a rest countdown (MyCount) and an exercise
 * countdown (MyCount1) take turns, each one's onFinish starting a fresh, full-length instance of
 * the other. The shared index count picks the title, the sounds and the round marker, and goes up
 * once per rest. Durations are milliseconds read from the "rest_value" and "timer_value"
 * preferences. Every tick saves the remaining time in millisLeft; onStop cancels both timers and
 * onResume rebuilds the one that was running from millisLeft behind a resume dialog. When the
 * exercise after count passes 11 ends, the completion screen opens in a cleared task.
 */
package com.renlevo.dailyminutesworkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevo.sevenminuteyoga.util.AdMobUtils;
import com.renlevo.sevenminuteyoga.util.CircularSeekBar;
import com.renlevo.sevenminuteyoga.util.Constants;

public class WorkOut extends AppCompatActivity {

	TextView time, per, get_ready, next_up, round_no;
	Button one, two, three, four, five, six, seven, eight, nine, ten, elevan,
			twelve, therwen, fhatin, sixtin, sevtin, eighting, nighting, twenty;
	/**
	 * The current rest timer; pause, onResume and each finished exercise replace it with a new
	 * instance.
	 */
	MyCount restcount;
	/**
	 * Whole seconds left, rounded down: 10999 ms gives 10.
	 */
	public int secondsLeft;
	CircularSeekBar seekbar;
	ImageView img_exe, pause, pause1;
	long interval;
	LinearLayout linearLayout1, header;
	RelativeLayout background;
	MediaPlayer mp, mp1, takerest, getready, startnow;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	Dialog dialog;
	String restvalue, timervalue;
	Boolean soundvalue, flag = false;
	MyCount1 timecount;
	Context context;
	/**
	 * Pause state of the rest button (flag1) and the exercise button (flag2): 0 means running and
	 * 1 means paused.
	 */
	int flag1 = 0, flag2 = 0;
	/**
	 * Index of the exercise being announced or performed; it runs from 0 to 12 and is incremented
	 * in MyCount.onFinish.
	 */
	int count = 0;
	/**
	 * Placeholders only: onCreate overwrites both from preferences before any timer is built.
	 */
	private long starttime = 11000;
	private long starttime1 = 21000;
	/**
	 * Sound played as each exercise starts, indexed by count before it is incremented, so the
	 * twelve entries match count 0 to 11.
	 */
	public static Integer[] startsound = { R.raw.situp, R.raw.airbile, R.raw.butapp,
			R.raw.cocoons, R.raw.alboto, R.raw.jacknife, R.raw.plank,
			R.raw.suitcase, R.raw.seatedover, R.raw.spider, R.raw.leggpull,
			R.raw.sidebridge };
	/**
	 * Sound played 5 seconds before an exercise ends. During an exercise count is already at least
	 * 1, so the tick reads entries 1 to 11.
	 */
	public static Integer[] nextupsound = { R.raw.situp, R.raw.nextairbike,
			R.raw.nextbutt, R.raw.nextcocoons, R.raw.nextalbo,
			R.raw.nextjackni, R.raw.nextplank, R.raw.nextsuicase,
			R.raw.nextseatover, R.raw.nextspider, R.raw.nextleggpull,
			R.raw.nextsidebridge };
	AdMobUtils ad;
	/**
	 * millisLeft holds the remaining milliseconds of whichever timer ticked last. Pause/resume and
	 * onResume restart from it, and 0 means no timer has ticked yet.
	 */
	long millisLeft = 0, waittime = 0;
	private Activity mActivity;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workout);

		seekbar = findViewById(R.id.circularSeekBar1);
		// The seekbar only displays progress, so touches are turned off.
		seekbar.setClickable(false);
		seekbar.setEnabled(false);
		background = findViewById(R.id.background1);
		context = this;

		ad = new AdMobUtils(this);
		ad.loadBanner(R.id.adView);

		ActionBar actionbar = getSupportActionBar();

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowTitleEnabled(false);

		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A platform one-line list item becomes the custom action bar view showing the activity
		// title.
		View v = inflator.inflate(android.R.layout.simple_list_item_1, null);
		((TextView) v.findViewById(android.R.id.text1)).setText(getTitle());
		((TextView) v.findViewById(android.R.id.text1)).setSingleLine(true);
		((TextView) v.findViewById(android.R.id.text1)).setTextColor(
				getResources().getColor(R.color.white));
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1FA4C7")));
		actionbar.setCustomView(v);

		per = findViewById(R.id.per);
		one = findViewById(R.id.one);
		two = findViewById(R.id.two);
		three = findViewById(R.id.three);
		four = findViewById(R.id.four);
		five = findViewById(R.id.five);
		six = findViewById(R.id.six);
		seven = findViewById(R.id.seven);
		eight = findViewById(R.id.eight);
		nine = findViewById(R.id.nine);
		ten = findViewById(R.id.ten);
		elevan = findViewById(R.id.eleven);
		twelve = findViewById(R.id.twelve);

		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = this.preferences.edit();

		flag = this.preferences.getBoolean("flag", true);
		// Both durations are stored as millisecond strings, with defaults of 11000 for rest and
		// 31000 for exercise, and are parsed below.
		restvalue = preferences.getString("rest_value", "11000");
		timervalue = preferences.getString("timer_value", "31000");

		soundvalue = preferences.getBoolean("sound_value", true);

		getready = MediaPlayer.create(getApplicationContext(), R.raw.getready);
		takerest = MediaPlayer.create(getApplicationContext(), R.raw.takerest);
		mp = MediaPlayer.create(getApplicationContext(), R.raw.situp);
		mp1 = MediaPlayer.create(getApplicationContext(), R.raw.situp);

		// The "get ready" cue plays as soon as the screen is created, before the first rest tick.
		if (soundvalue)
			getready.start();
		else
			getready.pause();

		// Example: "11000" becomes 11000 ms. The first tick comes just under that, at about 10999
		// ms, so the rest shows 10 seconds.
		starttime = Long.parseLong(restvalue);
		starttime1 = Long.parseLong(timervalue);

		// Built here first. The rest timer starts in onResume, and the exercise timer starts from
		// MyCount.onFinish.
		restcount = new MyCount(starttime, 1000);
		timecount = new MyCount1(starttime1, 1000);

		time = findViewById(R.id.tvTimer);
		get_ready = findViewById(R.id.get_ready);
		get_ready.setText("GET READY \nTO Go!");
		next_up = findViewById(R.id.next_up);
		round_no = findViewById(R.id.round_no1);
		round_no.setText("Round 1/12");

		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Medium.ttf");
		get_ready.setTypeface(myTypeface);
		next_up.setTypeface(myTypeface);
		round_no.setTypeface(myTypeface);
		time.setTypeface(myTypeface);

		pause = findViewById(R.id.pause);
		pause1 = findViewById(R.id.pause1);
		pause.setImageResource(R.drawable.pause_btn);
		pause1.setImageResource(R.drawable.pause_btn);

		pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// flag1 toggles 0 (running) and 1 (paused). Pausing cancels both timers. Resuming
				// replaces the rest timer with one of length millisLeft.
				switch (flag1) {
				case 0:
					pause.setImageResource(R.drawable.play);
					restcount.cancel();
					timecount.cancel();
					System.out.println("flag off : " + flag1);
					flag1++;
					break;
				case 1:
					pause.setImageResource(R.drawable.pause_btn);
					restcount.cancel();
					restcount = new MyCount(millisLeft, 1000);
					restcount.start();
					System.out.println("flag on: " + flag1);
					flag1 = 0;
					break;

				default:
					break;
				}
			}
		});
		pause1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// flag2 toggles the same way for the exercise timer, resuming with a new MyCount1
				// of length millisLeft.
				switch (flag2) {
				case 0:
					pause1.setImageResource(R.drawable.play);
					timecount.cancel();
					System.out.println("flag off : " + flag2);
					flag2++;
					break;
				case 1:
					pause1.setImageResource(R.drawable.pause_btn);
					timecount.cancel();
					timecount = new MyCount1(millisLeft, 1000);
					timecount.start();
					System.out.println("flag on: " + flag2);
					flag2 = 0;
					break;

				default:
					break;
				}
			}
		});

	}

	/**
	 * Exercise countdown: drives the seekbar and the seconds label, announces the next exercise at
	 * 5 seconds left, and on finish starts a rest or ends the workout.
	 */
	class MyCount1 extends CountDownTimer {
		public MyCount1(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			secondsLeft = (int) (millisUntilFinished / 1000);
			// The maximum comes from the full configured length, not this timer's own, so a timer
			// resumed from millisLeft keeps the same scale. With 31000 the maximum is 31 and the
			// first progress is 30.
			seekbar.setMax(((int) starttime1 / 1000));
			per.setText("" + secondsLeft);
			seekbar.setProgress(secondsLeft);
			millisLeft = millisUntilFinished;
			time.setVisibility(View.INVISIBLE);
			// While an exercise runs, get_ready cannot be tapped, which blocks the skip-to-next-up
			// action that rest ticks attach.
			get_ready.setClickable(false);
			if (secondsLeft == 5) {
				// Above 11 there is no next exercise, so nothing is announced.
				if (count > 11) {
					next_up.setVisibility(View.INVISIBLE);
				} else {
					if (soundvalue) {
						// The previous player is released before a new one is created for this
						// round's clip.
						mp1.release();
						mp1 = MediaPlayer.create(getApplicationContext(),
								nextupsound[count]);
						mp1.start();
					} else
						mp1.pause();
					next_up.setVisibility(View.VISIBLE);
					next_up.setText("Next Up:\n" + MainActivity.texttitle[count]);
				}
			}
		}

		@Override
		public void onFinish() {
			time.setVisibility(View.VISIBLE);
			seekbar.setProgress(0);
			per.setText("0");
			seekbar.setVisibility(View.INVISIBLE);
			background.setVisibility(View.INVISIBLE);
			per.setVisibility(View.INVISIBLE);
			// After the twelfth exercise count is 12. It resets to 0, and both flags on the intent
			// drop this screen from the back stack.
			if (count > 11) {
				count = 0;
				restcount.cancel();
				timecount.cancel();
				startActivity(new Intent(getApplicationContext(),
						CompleteActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
			} else {
				pause1.setVisibility(View.INVISIBLE);
				pause.setVisibility(View.VISIBLE);
				get_ready.setText("REST!");
				// An interstitial is loaded when textid at count is 1, 5 or 10.
				round_no.setText("Round " + MainActivity.textid[count] + " /12");
					if (MainActivity.textid[count] == 1) {
						ad.setInterestitialVisibleJNI(false);
						ad.loadInterstitial();
					}
					if (MainActivity.textid[count] == 5) {
						ad.setInterestitialVisibleJNI(false);
						ad.loadInterstitial();
					}
					if (MainActivity.textid[count] == 10) {
						ad.setInterestitialVisibleJNI(false);
						ad.loadInterstitial();
					}

				// A new full-length rest. restcount may still hold a shortened timer created from
				// millisLeft by pause or onResume.
				restcount = new MyCount(starttime, 1000);
				restcount.start();
				System.out.println("timer Finish1");
				if (soundvalue)
					takerest.start();
				else
					takerest.pause();
			}
		}
	}

	/**
	 * Rest countdown: shows padded seconds, fills the round markers and lets a tap on get_ready
	 * jump to the next-up screen; on finish it starts the next exercise.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			secondsLeft = (int) (millisUntilFinished / 1000);
			millisLeft = millisUntilFinished;
			// Single digits are padded, so 7 shows as "07".
			if (secondsLeft < 10)
				time.setText("0" + secondsLeft);
			else
				time.setText("" + secondsLeft);

			// The first marker is always filled; at count 1 to 11 the marker for round count+1 is
			// filled too. Markers filled during earlier rests are not cleared, so they build up
			// round by round.
			one.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 1)
				two.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 2)
				three.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 3)
				four.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 4)
				five.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 5)
				six.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 6)
				seven.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 7)
				eight.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 8)
				nine.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 9)
				ten.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 10)
				elevan.setBackgroundResource(R.drawable.rectangleroundfill);
			if (count == 11)
				twelve.setBackgroundResource(R.drawable.rectangleroundfill);

			// The listener is attached again on every tick. A tap cancels the rest and sends count
			// to NextUpActivity under "counte".
			get_ready.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					restcount.cancel();
					startActivity(new Intent(getApplicationContext(),
							NextUpActivity.class).putExtra("counte", count));
				}
			});
			next_up.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onFinish() {
			pause.setVisibility(View.INVISIBLE);
			pause1.setVisibility(View.VISIBLE);
			// The title and the start sound use count before the increment, so the first rest ends
			// by announcing entry 0.
			get_ready.setText(MainActivity.texttitle[count]);
			if (soundvalue) {
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(),
						startsound[count]);
				mp.start();
			} else
				mp.stop();
			count++;
			seekbar.setVisibility(View.VISIBLE);
			background.setVisibility(View.VISIBLE);
			per.setVisibility(View.VISIBLE);
			// A new full-length exercise. timecount may still hold a shortened timer created from
			// millisLeft by pause or onResume.
			timecount = new MyCount1(starttime1, 1000);
			timecount.start();
			// Shows the full length at once, for example 31 for 31000, before the first tick
			// replaces it.
			per.setText("" + starttime1 / 1000);
			System.out.println("timer Finish");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("dsf", "dgd" + millisLeft);
		// A non-zero millisLeft means a countdown already ran. Resuming restarts the timer that was
		// running, with length millisLeft: pause1 shows only during an exercise.
		if (millisLeft != 0) {
			if (pause1.getVisibility() == View.VISIBLE)
				timecount = new MyCount1(millisLeft, 1000);
			else
				restcount = new MyCount(millisLeft, 1000);

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater layoutInflaterAndroid = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflaterAndroid.inflate(R.layout.dialog_layout, null, false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(view);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			Button btnResume = dialog.findViewById(R.id.btn_resume);
			btnResume.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts the timer rebuilt above. The dialog cannot be closed by touching
					// outside it, so either this or Cancel must be pressed.
					if (pause1.getVisibility() == View.VISIBLE)
						timecount.start();
					else
						restcount.start();
					dialog.dismiss();
				}
			});
			Button btnCancel = dialog.findViewById(R.id.btn_cancel);
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancel leaves the workout for the main screen and finishes this activity.
					dialog.dismiss();
					startActivity(new Intent(getApplicationContext(),
							MainActivity.class));
					finish();
					}
			});
			dialog.show();
		}
		// Zero means no tick has happened, as on the first resume after onCreate, so the
		// full-length rest built in onCreate starts.
		if (millisLeft == 0) {
			restcount.start();
		}
	}

	@Override
	protected void onDestroy() {
		// Timers are cancelled before the players are released, because their tick and finish
		// callbacks release and recreate mp and mp1.
		restcount.cancel();
		timecount.cancel();
		getready.release();
		takerest.release();
		mp.release();
		mp1.release();
		super.onDestroy();
		ad.setInterestitialVisibleJNI(true);
		Constants.increment++;

	}

	@Override
	protected void onStop() {
		// Timers stop whenever the screen is hidden. onResume restarts from millisLeft.
		restcount.cancel();
		timecount.cancel();
		super.onStop();
		ad.setInterestitialVisibleJNI(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Besides finishing, back opens the main screen and then closes this activity.
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		finish();
		ad.setInterestitialVisibleJNI(true);
		Constants.increment++;

	}
}
