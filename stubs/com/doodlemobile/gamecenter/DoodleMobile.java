package com.doodlemobile.gamecenter;

import android.content.Context;
import android.util.Log;

import com.doodlemobile.gamecenter.model.GameCenterPrefences;

/** Stand-in for the DoodleMobile game-center service: a session keeps the app's context for its preferences. */
public class DoodleMobile {

	public static void onStartSession(Context context, String appId) {
		GameCenterPrefences.init(context);
		Log.i("DoodleMobile", "session started for " + appId);
	}
}
