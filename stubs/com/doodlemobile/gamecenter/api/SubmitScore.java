package com.doodlemobile.gamecenter.api;

import android.content.Context;

/** Stand-in for the game center's score request. */
public class SubmitScore {

	public final int score;

	public SubmitScore(Context context, int score) {
		this.score = score;
	}
}
