package com.doodlemobile.gamecenter.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.SubmitScore;

/**
 * Stand-in for the game center's network client. There is no game-center server here: with a
 * connected network the score is taken (logged), without one the call fails as unreachable.
 */
public class Client {

	static int errorCode = APICode.SUCCESS;

	public static boolean connect(Context context, SubmitScore request) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			errorCode = APICode.NETWORK_UNREACHABLE;
			return false;
		}
		errorCode = APICode.SUCCESS;
		Log.i("DoodleMobile", "score submitted: " + request.score);
		return true;
	}

	public static int getErrorCode() {
		return errorCode;
	}
}
