/*
 * Copies the int "style" extra of the starting intent into the static GameStyle.mCurrentStyle,
 * keeping the old value when the intent has no such extra.
 */
package com.ixvirix.bubbledexlue;

import android.app.Activity;
import android.os.Bundle;

/** The Episode 1 screen: the season the launcher chose becomes the current style. */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameStyle.mCurrentStyle = getIntent().getIntExtra("style", GameStyle.mCurrentStyle);
	}
}
