/*
 * Loads Google Mobile Ads banner and interstitial ads for the Activity passed to the constructor.
 * loadBanner looks up an AdView by id, requests an ad, and shows the view only once the ad loads,
 * hiding it on failure. loadInterstitial builds a fresh InterstitialAd from the full_admob_id
 * string resource and shows it as soon as it loads, unless interestialVisible is true. On a load
 * failure or after the ad closes, it re-enables SecondActivity's static arrow views. adsFlag is
 * shared state: each loadInterstitial clears it, and it is set once an ad shows, fails, or is
 * found loaded by isLoadAds.
 */
package com.renlevo.sevenminuteyoga.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.renlevo.dailyminutesworkout.R;
import com.renlevo.dailyminutesworkout.SecondActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtils{

	  private InterstitialAd mInterstitial;
	  boolean adsFlag=false;
      /**
       * Null until setInterestitialVisibleJNI runs; onAdLoaded unboxes it, so it must be set
       * before an interstitial finishes loading or that callback throws NullPointerException.
       */
      Boolean  interestialVisible;
      private Activity mActivity;
 
    private AdView adview;
    public AdMobUtils(Activity mActivity) {
        super();
        this.mActivity = mActivity;
    }

    //load banner ad
    public void loadBanner(int  id){
        // If the current layout has no view with this id, the lookup yields null and no banner is
        // requested.
        adview = mActivity.findViewById(id);
        if (adview != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adview.setAdListener(new AdListener() {
               @Override
                public void onAdLoaded() {
                    // The banner appears only after a successful load; on failure, GONE also frees
                    // its layout space.
                    adview.setVisibility(View.VISIBLE);
                }

                public void onAdFailedToLoad(int errorCode) {
                    adview.setVisibility(View.GONE);
                }
            });
            adview.loadAd(adRequest);
        }

    }

    //load interstitial add
    public void loadInterstitial() {
        // Create an ad.
        mInterstitial = new InterstitialAd(mActivity);
        mInterstitial.setAdUnitId(mActivity.getResources().getString(R.string.full_admob_id));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitial.loadAd(adRequest);
        // Cleared so isLoadAds reports false for this new ad until it shows, fails or is seen
        // loaded.
        adsFlag=false;
        // Set the ad listener.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("loaded", "onAdLoaded");

                if(mInterstitial.isLoaded()) {
                	// When interestialVisible is true, the loaded ad is not shown and adsFlag
                	// stays false until isLoadAds sees it loaded.
                	if(!interestialVisible) {
                		adsFlag=true;
                		mInterstitial.show();
                      }
                } else {
                    Log.d("Not show", "Interstitial ad was not ready to be shown.");
                }
            }

            public void onAdFailedToLoad(int errorCode) {
                // For ERROR_CODE_NO_FILL the message reads "onAdFailedToLoad (No fill)"; an
                // unlisted code yields "onAdFailedToLoad ()".
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
              
                adsFlag=true;
                // A failure also sets adsFlag; each arrow is re-enabled only if SecondActivity has
                // assigned it.
                if(SecondActivity.rightarrow!=null){
                	SecondActivity.rightarrow.setEnabled(true);
                }
       		 if(SecondActivity.leftarrow!=null){
       			 SecondActivity.leftarrow.setEnabled(true);
                }

                Log.d("Loaded", message);
            }
         
            public void onAdClosed(){
            	super.onAdClosed();
            	// Closing resets SecondActivity.arrowClicks to 0, as getErrorReason does for each known
            	// failure code.
            	SecondActivity.arrowClicks=0;
            	if(SecondActivity.rightarrow!=null){
                	SecondActivity.rightarrow.setEnabled(true);
                }
       		 if(SecondActivity.leftarrow!=null){
       			 SecondActivity.leftarrow.setEnabled(true);
                }
            }
        });
    }

    //error reason for ad 
    private String getErrorReason(int errorCode) {
        // Codes not listed below return an empty reason and leave SecondActivity.arrowClicks unchanged.
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                SecondActivity.arrowClicks = 0;
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                SecondActivity.arrowClicks = 0;
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                SecondActivity.arrowClicks = 0;
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                SecondActivity.arrowClicks = 0;
                break;
        }
        return errorReason;
    }

    //set interestiualvisible or not
    public void setInterestitialVisibleJNI(boolean paramBoolean) {
   	 this.interestialVisible = paramBoolean;
   }

    //check ad loaded or not
    public boolean isLoadAds(){
        // Once true, the flag stays true until the next loadInterstitial, even after the ad has
        // been shown and closed.
        if(mInterstitial!=null && mInterstitial.isLoaded()){
            adsFlag =  true;
        }
        return adsFlag;
    }
}
