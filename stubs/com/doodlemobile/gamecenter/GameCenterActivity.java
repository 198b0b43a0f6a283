package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.doodlemobile.gamecenter.model.GameCenterPrefences;

/** Stand-in for the game center's screens: it names the screen its "classname" extra asks for. */
public class GameCenterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String screen = getIntent().getStringExtra("classname");
		TextView text = new TextView(this);
		text.setText(screen);
		setContentView(text);
		if ("com.doodlemobile.gamecenter.ProfileActivity".equals(screen)) {
			GameCenterPrefences.setIsFirstOpen(false);
		}
	}
}
