package com.calvidor.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Adwo ad SDK's full-screen ads: one instance, whose callbacks are posted on the
 * main thread. The ad it shows is a plain placeholder that fills the host's layout.
 */
public class AdDisplayer {

	static AdDisplayer instance;

	final Handler handler = new Handler(Looper.getMainLooper());
	Context context;
	FullScreenAdListener listener;
	TextView ad;

	public static AdDisplayer getInstance(Context context) {
		if (instance == null) {
			instance = new AdDisplayer();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	static boolean isOnline(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public void initParems(String pid, boolean testing, FullScreenAdListener listener) {
		this.listener = listener;
	}

	public void requestFullScreenAd() {
		final boolean online = isOnline(context);
		handler.post(new Runnable() {
			public void run() {
				if (online) {
					listener.onReceiveAd();
				} else {
					listener.onFailedToReceiveAd(ErrorCode.NETWORK_UNAVAILABLE);
				}
			}
		});
	}

	public void preLoadFullScreenAd() {
		handler.post(new Runnable() {
			public void run() {
				listener.onLoadAdComplete();
			}
		});
	}

	public void displayFullScreenAd(ViewGroup layout) {
		ad = new TextView(layout.getContext());
		ad.setText("Ad");
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xFF3949AB);
		layout.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void dismissDisplayer() {
		if (ad != null) {
			((ViewGroup) ad.getParent()).removeView(ad);
			ad = null;
		}
		handler.post(new Runnable() {
			public void run() {
				listener.onAdDismiss();
			}
		});
	}
}
