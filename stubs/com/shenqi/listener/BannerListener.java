package com.shenqi.listener;

/** Stand-in for the ad SDK's banner callbacks: not the real SDK. */
public interface BannerListener {
	void onAdShow();
	void onAdClick();
	void onAdError(String errorMessage);
	void onAdClose();
}
