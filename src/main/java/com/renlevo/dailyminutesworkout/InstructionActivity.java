/*
 * Shows a static help page: it sets a custom single-line title bar, then loads an HTML page
 * bundled in the app's assets into a WebView on a themed background. On creation it builds an ad
 * helper, passes false to its visibility flag and loads an interstitial. On leaving, by back press
 * or destruction, it raises the shared Constants.increment counter and passes true to the flag.
 */
package com.renlevo.dailyminutesworkout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renlevo.sevenminuteyoga.util.AdMobUtils;
import com.renlevo.sevenminuteyoga.util.Constants;

public class InstructionActivity extends AppCompatActivity {
	AdMobUtils ad;


	@SuppressLint({ "ResourceAsColor", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instruction);
		
		ad=new AdMobUtils(InstructionActivity.this);
		ad.setInterestitialVisibleJNI(false);
    	ad.loadInterstitial();
		/*
		 * Set Action bar Layout
		 */
		ActionBar actionbar=getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator=(LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v=inflator.inflate(android.R.layout.simple_list_item_1, null);
		
		((TextView) v.findViewById(android.R.id.text1)).setText(InstructionActivity.this.getTitle());
		((TextView) v.findViewById(android.R.id.text1)).setSingleLine(true);
		((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.white));
		actionbar.setCustomView(v);
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0E6F88")));
		
		WebView webview=findViewById(R.id.webview);
		webview.loadUrl("file:///android_asset/instruction.html");
		webview.setBackgroundColor(getResources().getColor(R.color.instruc_bg));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// MainActivity starts its advertisement fetch only while this counter is zero, so any
		// MainActivity created after this screen closes skips that fetch while the counter stays
		// nonzero.
		Constants.increment++;
		ad.setInterestitialVisibleJNI(true);
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();		//Enable Interstitial always when onBackPressed call
		// A back press that finishes the activity also reaches onDestroy, so one visit can raise
		// the counter by two.
		Constants.increment++;
		ad.setInterestitialVisibleJNI(true);
	}
	
	
}
