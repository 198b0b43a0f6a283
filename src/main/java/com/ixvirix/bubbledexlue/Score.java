/*
 * A single static lookup that other code calls with any Context to read the stored score; nothing
 * here writes it.
 */
package com.ixvirix.bubbledexlue;

import android.content.Context;
import android.preference.PreferenceManager;

public class Score {

	/** The player's score as the game keeps it in the app's default preferences; 0 before any. */
	public static int getScore(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("score", 0);
	}
}
