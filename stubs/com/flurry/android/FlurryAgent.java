package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Flurry analytics SDK: it logs the events the app reports. */
public class FlurryAgent {

	static final String TAG = "FlurryAgent";

	/**
	 * Only logs, unlike Flurry, whose call starts a reported analytics session.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started for " + apiKey);
	}

	public static void onPageView() {
		Log.i(TAG, "page view");
	}
}
