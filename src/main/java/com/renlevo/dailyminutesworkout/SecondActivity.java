package com.renlevo.dailyminutesworkout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevo.dailyminutesworkout.adpter.Description;
import com.renlevo.sevenminuteyoga.util.AdMobUtils;
import com.renlevo.sevenminuteyoga.util.Constants;

/**
 * Pages through the twelve exercises with arrows, starting at the one tapped in the list.
 */
public class SecondActivity extends AppCompatActivity {
	AdMobUtils ad;
	ViewPager viewPager;
	PagerAdapter adapter;
	int intentpos;
	TextView title, desc;
	/**
	 * arrowClicks is static, so the arrow-click count carries across instances of this screen.
	 */
	public static int arrowClicks = 0;
	public static ImageView imagepassid;
	public static ImageView rightarrow, leftarrow;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secondlayout);
		ad = new AdMobUtils(SecondActivity.this);
		ad.loadBanner(R.id.adView);
		/*
		 * Set Action bar Layout
		 */
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(android.R.layout.simple_list_item_1, null);
		((TextView) v.findViewById(android.R.id.text1)).setText(SecondActivity.this.getTitle());
		((TextView) v.findViewById(android.R.id.text1))
				.setSingleLine(true);
		((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.white));
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1FA4C7")));
		actionBar.setCustomView(v);

		// List positions count the header row, so shift to a zero-based index
		intentpos = getIntent().getExtras().getInt("pos") - 1;

		/*
		 * Decrlerartion for imageView and textview and find from id
		 */
		title = findViewById(R.id.title_text);
		desc = findViewById(R.id.title_desc);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/ROBOTO-LIGHT.TTF");
		desc.setTypeface(tf);
		title.setTypeface(tf);
		imagepassid = findViewById(R.id.imagepassid);
		rightarrow = findViewById(R.id.nextarrow);
		leftarrow = findViewById(R.id.prevarrow);
		setBacks();
		/*
		 * Show the interstitial ad on the seventh click of the left or right
		 * arrow
		 */

		leftarrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Every click counts toward arrowClicks, even at an edge where nothing moves.
				arrowClicks++;
				// Exactly the seventh click swaps navigation for an interstitial and disables both
				// arrows; this class only ever increments arrowClicks, so later clicks, even in a new
				// instance, never match again.
				if (arrowClicks == 7) {

					ad.setInterestitialVisibleJNI(false);
					ad.loadInterstitial();

					rightarrow.setEnabled(false);
					leftarrow.setEnabled(false);
				} else {
					rightarrow.setVisibility(View.VISIBLE);
					// At index 0 the left arrow is hidden instead of moving.
					if (intentpos == 0) {
						leftarrow.setVisibility(View.INVISIBLE);

					} else {
						intentpos--;
						imagepassid
								.setBackgroundResource(MainActivity.postionimageId[intentpos]);
						title.setText("" + MainActivity.texttitle[intentpos]);
						desc.setText("" + Description.text_desc[intentpos]);

					}
				}
			}

		});

		rightarrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				arrowClicks++;
				if (arrowClicks == 7) {
					ad.setInterestitialVisibleJNI(false);
					ad.loadInterstitial();

					rightarrow.setEnabled(false);
					leftarrow.setEnabled(false);
				} else {
					leftarrow.setVisibility(View.VISIBLE);
					// 11 is the last index of the 12-entry arrays in MainActivity.
					if (intentpos == 11) {
						rightarrow.setVisibility(View.INVISIBLE);
					} else {
						intentpos++;
						imagepassid
								.setBackgroundResource(MainActivity.postionimageId[intentpos]);
						title.setText("" + MainActivity.texttitle[intentpos]);
						desc.setText("" + Description.text_desc[intentpos]);

					}
				}
			}
		});

		// Expects pos from 1 to 12; pos 3 gives intentpos 2, Butt-Ups, while pos 0 would index -1
		// and throw.
		imagepassid
				.setBackgroundResource(MainActivity.postionimageId[intentpos]);

		/*
		 * Initialization all value and getting by intent
		 */

		title.setText("" + MainActivity.texttitle[intentpos]);
		desc.setText("" + Description.text_desc[intentpos]);
	}

	/**
	 * Go back to the previous screen when the action bar home button is
	 * pressed
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/*
	 * Call method when activity will be destroy and when come back on previous
	 * screen
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ad.setInterestitialVisibleJNI(true);
		// The counter also rises here, which keeps MainActivity from repeating its promo check.
		Constants.increment++;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ad.setInterestitialVisibleJNI(true);
	}

	private void setBacks() {

		// SRC_ATOP keeps the arrow's alpha but paints every visible pixel white for the home-as-up
		// icon.
		final Drawable upArrow = getResources().getDrawable(
				R.drawable.prev_arrow);
		upArrow.setColorFilter(Color.WHITE,
				PorterDuff.Mode.SRC_ATOP);
		getSupportActionBar().setHomeAsUpIndicator(upArrow);

	}
}
