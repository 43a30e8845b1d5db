package com.shenqi.listener;

/** Stand-in for the ad SDK's interstitial callbacks: not the real SDK. */
public interface InterstitialListener {
	void onInterstitialAdShow();
	void onInterstitialAdClick();
	void onInterstitialAdFailed(String errorMessage);
	void onInterstitialAdClose();
	void onInterstitialAdReady();
}
