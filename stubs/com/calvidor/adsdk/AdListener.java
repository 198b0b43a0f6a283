package com.calvidor.adsdk;

/** Stand-in for the Adwo ad SDK: what a banner tells its host. */
public interface AdListener {
	void onReceiveAd(AdwoAdView adView);

	void onFailedToReceiveAd(AdwoAdView adView, ErrorCode errorCode);
}
