package com.calvidor.sample;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;

import com.calvidor.adsdk.AdDisplayer;
import com.calvidor.adsdk.ErrorCode;
import com.calvidor.adsdk.FullScreenAdListener;

public class FullScreenActivity extends Activity implements FullScreenAdListener {

	RelativeLayout layout;
	static AdDisplayer displayer;
	SharedPreferences sharedRecords = null;
	// after a failed request, retrying is allowed only once 48 hours have passed
	int permitDuration = 172800000;
	long interval = 0;
	long recordedStamp = 0;
	String ADWO_TAG = "ADWO_FAILED_RECORD";
	String SHARED_PREFERENCES_NAME = "ADWO_FULLSCREEN_AD";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置屏幕方向
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_show);
		layout = (RelativeLayout) findViewById(R.id.layout);

		//下面的代码判断时间间隔
		long timeStamp = System.currentTimeMillis();
		sharedRecords = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
		recordedStamp = sharedRecords.getLong(ADWO_TAG, 0);
		interval = timeStamp - recordedStamp;
		// No stored stamp (getLong returns its default 0) means no failure was recorded. In that
		// case the ad is requested after 3000 ms. A stamp 48 hours old or less requests nothing.
		// displayer is static, so a live one suppresses a second request.
		if(recordedStamp<=0){
			if(displayer==null){
				handler.sendEmptyMessageDelayed(0, 3000);
			}
		}else if(interval>permitDuration){
			if(displayer==null){
				handler.sendEmptyMessageDelayed(0, 3000);
			}
			// Once the window has passed, the stamp is dropped, so a new failure is recorded again;
			// clear() also empties every other key in this preferences file.
			recordedStamp = 0;
			SharedPreferences.Editor editor = sharedRecords.edit();
			editor.remove(ADWO_TAG);
			editor.clear();
			editor.commit();
		}
	}

	/**
	 * Runs on the main thread after the delay and fills the static field that onCreate and
	 * onDestroy check.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			displayer = AdDisplayer.getInstance(FullScreenActivity.this);
			displayer.initParems("YOUR_ADWO_PID", true, FullScreenActivity.this);
			displayer.requestFullScreenAd();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A request not yet made is dropped; nulling the static field lets the next onCreate
		// schedule a fresh request.
		handler.removeMessages(0);
		if (displayer != null) {
			displayer.dismissDisplayer();
			displayer = null;
		}
	}

	@Override
	public void onReceiveAd() {
		Log.e("FullScreenActivity", "onReceiveAd");
		displayer.preLoadFullScreenAd();
		displayer.displayFullScreenAd(layout);
	}

	@Override
	public void onFailedToReceiveAd(ErrorCode errorCode) {
			Log.e("FullScreenActivity", "onFailedToReceiveAd"+recordedStamp);
		// A stamp is written only when onCreate found none or dropped an expired one, so the 48-hour
		// window counts from the first failure.
		if(recordedStamp==0){
			SharedPreferences sharedRecords = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedRecords.edit();
			editor.putLong(ADWO_TAG, System.currentTimeMillis());
			editor.commit();
		}
	}

	@Override
	public void onAdDismiss() {
		Log.e("FullScreenActivity", "onAdDismiss");
	}

	@Override
	public void onLoadAdComplete() {
		Log.e("FullScreenActivity", "onLoadAdComplete");
	}
}
