/*
 * Shows one banner ad: onCreate builds an AdwoAdView, registers the activity as its listener and
 * adds the view to the layout from R.layout.main. The two callbacks only log whether an ad arrived
 * or failed.
 */
package com.calvidor.sample;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvidor.adsdk.AdListener;
import com.calvidor.adsdk.AdwoAdView;
import com.calvidor.adsdk.ErrorCode;

public class AdwoSampleActivity extends Activity implements AdListener {

	LinearLayout layout=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 

		setContentView(R.layout.main);
		// R.layout.main must contain a LinearLayout with id layout, or the cast or the addView
		// call below fails.
		layout = (LinearLayout)findViewById(R.id.layout);

		String Adwo_PID="YOUR_ADWO_PID";
		AdwoAdView adView = new AdwoAdView(this, Adwo_PID, false, 30);

		adView.setListener(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, params);
	}

	@Override
	public void onFailedToReceiveAd(AdwoAdView adView, ErrorCode errorCode) {
		Log.e("AdwoSampleActivity", "onFailedToReceiveAd");

	}

	@Override
	public void onReceiveAd(AdwoAdView adView) {
		Log.e("AdwoSampleActivity", "onReceiveAd");

	}
}
