package com.calvidor.adsdk;

/** Stand-in for the Adwo ad SDK: what a full-screen ad tells its host. */
public interface FullScreenAdListener {
	void onReceiveAd();

	void onFailedToReceiveAd(ErrorCode errorCode);

	void onAdDismiss();

	void onLoadAdComplete();
}
