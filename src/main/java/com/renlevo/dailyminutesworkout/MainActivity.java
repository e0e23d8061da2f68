/*
 * Builds the home screen: a parallax list of twelve exercises drawn from parallel static arrays, a
 * Start Workout button and an options menu. Tapping a row opens SecondActivity with the tapped
 * list position; the start button launches WorkOut with the last tapped position and closes this
 * screen. On creation, when the network is up and the shared Constants.increment counter is still
 * zero, a background task fetches a JSON advertisement. If its error field is "0", a yes/no dialog
 * appears that can open the advertised link. The ad helper's visibility flag is passed false on
 * creation and true whenever the screen is paused, backed out of or destroyed.
 */
package com.renlevo.dailyminutesworkout;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlevo.dailyminutesworkout.adpter.CategoryClass;
import com.renlevo.sevenminuteyoga.util.AdMobUtils;
import com.renlevo.sevenminuteyoga.util.Constants;
import com.renlevo.sevenminuteyoga.util.MobyiUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{
	
	/**
	 * The last tapped list position, header row included; it stays 0 until a row is tapped, and it
	 * is what the Start Workout button sends as "pos".
	 */
	int position1;
	LinearLayout lin;

	/*
	 * 	Set Image for Category Icon from drawable
	 */
		public static Integer[] postionimageId = {									// Bigger Image for SeconfActivity
			R.drawable.sit_up, R.drawable.air_bike, R.drawable.butt_ups, R.drawable.cocoons,
		    R.drawable.elbow_knee,R.drawable.jackknife_sit_up, R.drawable.plank,
		    R.drawable.suitcase_crunch,R.drawable.seated_overhead_stretch,R.drawable.spider_crawl,
		    R.drawable.leg_pull_in,R.drawable.side_bridge
};	
		/**
		 * The onCreate loop reads these arrays by the same index, so each needs at least as many
		 * entries as textid, in the same exercise order; SecondActivity indexes postionimageId and
		 * texttitle by list position minus one.
		 */
		public static Integer[] imageId = {												// small Image for Category
			R.drawable.sit_up_small, R.drawable.air_bike_small, R.drawable.butt_ups_small, R.drawable.cocoons_small,
		    R.drawable.elbow_knee_small,R.drawable.jackknife_sit_up_small, R.drawable.plank_small,
		    R.drawable.suitcase_crunch_small,R.drawable.seated_overhead_stretch_small,R.drawable.spider_crawl_small,
		    R.drawable.leg_pull_in_small,R.drawable.side_bridge_small
};
		
		/**
		 * Its length, twelve, sets how many rows onCreate builds.
		 */
		public static final Integer[] textid = {1,2,3,4,5,6,7,8,9,10,11,12}; 				// Category Id
		public static String[] texttitle = {"Sit-Up", "Air Bike", "Butt-Ups", "Cocoons",
		    	"Elbow to Knee","Jackknife Sit-Up", "Plank",
		    	"Suitcase Crunch","Seated Overhead Stretch","Spider Crawl",
		    	"Leg Pull-In","Side Bridge"};		// Category Title/Name
		
		public static final String[] colorCode = {"#136f66","#1a7970","#178076","#198a7f",
												"#289086","#32988e","#47a49b","#54aca3", "#47AD9F", "#47AD9F",
												"#47AD9F", "#47AD9F"};					// Category Color Code
	
	ImageView iv;
	ParallaxListView listViewMain;
	MainListAdpter adpter;
	List<CategoryClass> categoryClasses;				// CategoryClass for Store value into Structure
	TextView appname, appdesc;

	AdMobUtils ad;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ad = new AdMobUtils(MainActivity.this);				// AdMobUtils Class Object for all ads purpose
		ad.loadBanner(R.id.adView);
		ad.setInterestitialVisibleJNI(false);

		/*
		 * Set Action bar Layout
		 */
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(android.R.layout.simple_list_item_1, null);
		((TextView) v.findViewById(android.R.id.text1))
				.setText(MainActivity.this.getTitle());
		((TextView) v.findViewById(android.R.id.text1)).setSingleLine(true);
		((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.white));
		actionbar.setCustomView(v);
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1FA4C7")));
		actionbar.setHomeAsUpIndicator(getResources().getDrawable(
				R.drawable.ic_launcher));
		
		iv = findViewById(R.id.imageView1);

		/*
		 * 	call inner AsyncTask
		 */

		if (MobyiUtils.isNetworkConnection(getApplicationContext())
				&& Constants.increment == 0) {
			// Other screens raise Constants.increment when they close, so coming back here after
			// visiting one skips this fetch.
			new HttpAsyncTask().execute();
		}

		categoryClasses = new ArrayList<CategoryClass>();
		/*
		 * For dynamic define CategoryClass Object using loop 
		 */
		for (int i = 0; i < textid.length; i++) {
			// Row i pairs textid[i] with the entry at the same index in the title, colour and
			// small-image arrays.
			CategoryClass item = new CategoryClass(textid[i], texttitle[i],
					colorCode[i], imageId[i]);
			categoryClasses.add(item);
		}

		listViewMain = findViewById(R.id.listViewMain);	
		View header = View.inflate(this, R.layout.test, null);
		// The header takes list position 0, so exercise rows reach onItemClick at positions 1 to
		// 12, and SecondActivity subtracts one to get back to an array index.
		listViewMain.addParallaxedHeaderView(header);
		
		// The adapter is handed this same list, not a copy.
		adpter = new MainListAdpter(MainActivity.this, categoryClasses);
		listViewMain.setAdapter(adpter);
		listViewMain.setOnItemClickListener(this);
		
	final	Button stratwork=findViewById(R.id.start_work);
	
	/*
	 * Design and give diffrent different action type in button 
	 */
		YoYo.with(Techniques.RotateInDownRight)
        .duration(1000)
        .playOn(stratwork);
		
		// The button found again by id; stratwork is final so that the listener can animate it.
		findViewById(R.id.start_work).setOnClickListener(new View.OnClickListener()  {
			
			@Override
			public void onClick(View v) {
				
				YoYo.with(Techniques.FadeIn)
		        .duration(1000)
		        .playOn(stratwork);
				
				// If no row has been tapped, position1 is still 0. finish() removes the home
				// screen, so backing out of WorkOut does not return here.
				startActivity(new Intent(MainActivity.this.getApplicationContext(),WorkOut.class).putExtra("pos", position1));
				finish();
			}
		});
		
	}
	/**
	 * call event on click on Slider Content Position
	 */
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,long id) {
		
		YoYo.with(Techniques.Flash)
        .duration(100)
        .playOn(v);
		
		// Remembered for the Start Workout button; the raw list position is sent with the header
		// offset left in.
		position1=position;
		Intent intent=new Intent(MainActivity.this,SecondActivity.class);
		intent.putExtra("pos", position);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			// The action bar home icon behaves like the system back key, which also passes true to
			// the ad flag.
			onBackPressed();
			return true;

		case R.id.action_settings:
			startActivity(new Intent(MainActivity.this,SettingActivit.class));
			return true;
		case R.id.contact:
			// Opens the support page in whatever app handles the link; the subject extra matters
			// only to a receiver that reads it.
			Intent emailEvent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://support.example/open.php"));
			emailEvent.putExtra(Intent.EXTRA_SUBJECT,
					"We need Support for " + getString(R.string.app_name));
			startActivity(emailEvent);
			return true;
		case R.id.instruction:
			startActivity(new Intent(MainActivity.this,
					InstructionActivity.class));
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	/*
	 * Call method when activity will be destroy and when come back on previous screen 
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ad.setInterestitialVisibleJNI(true);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ad.setInterestitialVisibleJNI(true);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// A back press that finishes the screen also leads to onPause and onDestroy, so one exit
		// can pass true up to three times.
		ad.setInterestitialVisibleJNI(true);
	}
	
	/**
	 * Fetches one advertisement off the main thread: doInBackground fills the public fields and
	 * returns the response's error code, and onPostExecute reads them on the UI thread.
	 */
	class HttpAsyncTask extends AsyncTask<String, Void, String> {
		public String appName, app_desc, small_img, big_img, url;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... urls) {
			/*
			 * Make HTTP Request
			 */
			StringBuilder builder = new StringBuilder();
			// A new client is made for each run and shut down in the finally block, whether the
			// request succeeds or throws.
			HttpClient client = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(MobyiUtils.WEB_URL);

			try {
				HttpResponse response = client.execute(httpGet);
				StatusLine statusLine = response.getStatusLine();
				int statusCode = statusLine.getStatusCode();
				// Any status other than 200 falls through to return an empty string, which
				// onPostExecute ignores.
				if (statusCode == HttpStatus.SC_OK) {

					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
					String line;
					// Lines are joined without their line breaks; JSON needs none between tokens.
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
					/*
					 * Parse the response as JSON
					 */
					JSONObject jObject = new JSONObject(builder.toString());
					// This is read before error is checked, so a response with no "message" array
					// throws JSONException and returns "", whatever error holds.
					JSONArray jArr = jObject.getJSONArray("message");

					String error = jObject.getString("error");
					if (error.equals("0")) {

						// Only the first array entry is used; an empty array throws JSONException,
						// and the task then returns "".
						JSONObject jsonObj = jArr.getJSONObject(0);
						JSONObject jObj = jsonObj.getJSONObject("Advertisement");
						appName = jObj.getString("app_name");
						System.out.println("App name:" + appName);
						app_desc = jObj.getString("app_desc");
						url = jObj.getString("url");
					}

					// Example: {"error":"0","message":[{"Advertisement":{...}}]} fills the three
					// fields and returns "0"; any other error value is returned as is, with the
					// fields left null and no dialog shown.
					return error;
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();

				Log.e("Test", "Not Response");
				Log.e("Timer Start", "90 sec from now");

			} finally {
				client.getConnectionManager().shutdown();
			}
			// Reached after any caught exception or a non-200 status.
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			// result is never null here, because doInBackground returns either the error string or
			// "". A screen that Start Workout has finished shows no dialog.
			if (result.equals("0") && !isFinishing()) {
				System.out.println("Result:" + result);

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity.this);
				// Setting Dialog Title
				alertDialog.setCancelable(false);
				alertDialog.setTitle(appName);

				// Setting Dialog Message
				alertDialog.setMessage(app_desc);

				// Setting Positive "Yes" Button
				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent rate = new Intent(Intent.ACTION_VIEW);
								rate.setData(Uri.parse(url));
								startActivity(rate);
								dialog.cancel();
							}
						});

				// Setting Negative "NO" Button
				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});

				final AlertDialog dialog = alertDialog.create();

				dialog.show();
				// This listener is set after show(). Because the dialog is not cancelable, this is
				// what lets the back key close it. Returning true for every key consumes all key
				// events while the dialog has focus.
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface,
							int keyCode, KeyEvent event) {

						if (keyCode == KeyEvent.KEYCODE_BACK) {
							Log.e("sd", "sdasd");
							dialog.dismiss();
						}
						return true;
					}
				});
			}

		}
	}
	
}
