/*
 * Stand-in for Google Mobile Ads' AdListener: the callbacks the ads stand-in answers through.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
