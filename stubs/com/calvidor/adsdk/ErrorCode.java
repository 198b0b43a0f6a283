package com.calvidor.adsdk;

/** Stand-in for the Adwo ad SDK: why an ad could not be had. */
public enum ErrorCode {
	NETWORK_UNAVAILABLE
}
