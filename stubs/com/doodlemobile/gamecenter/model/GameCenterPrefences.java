package com.doodlemobile.gamecenter.model;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the game center's preferences: whether its profile screen is still to be shown. */
public class GameCenterPrefences {

	static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = context.getSharedPreferences("doodlemobile_gamecenter", Context.MODE_PRIVATE);
	}

	public static boolean getIsFirstOpen() {
		return prefs.getBoolean("is_first_open", true);
	}

	public static void setIsFirstOpen(boolean firstOpen) {
		prefs.edit().putBoolean("is_first_open", firstOpen).commit();
	}
}
