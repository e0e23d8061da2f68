/*
 * Keeps the app's package name and two URL strings, and reports whether the device has a usable
 * network connection.
 */
package com.renlevo.sevenminuteyoga.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MobyiUtils {
	public static final String PACKAGE_NAME = "com.renlevo.dailyminutesworkout";
	public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.renlevo.dailyminutesworkout";
	/**
	 * Unlike the two fields above, this one is not final, so it can be reassigned at runtime.
	 */
	public static String 		WEB_URL = "http://ads.example/advt/json/advertiseAll?id=com.renlevo.dailyminutesworkout&device=p";
	
	public static boolean isNetworkConnection(Context context){
		ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, so that case returns
        // false; otherwise the network must be both available and connected.
        if (networkInfo != null && networkInfo.isAvailable()
				&& networkInfo.isConnected()){
        	return true;
        }
        return false;
	}	
}
