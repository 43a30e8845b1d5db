package com.shenqi.listener;

/** Stand-in for the ad SDK's splash callbacks: not the real SDK. */
public interface FullScreenListener {
	void onFullScreenAdShow();
	void onFullScreenAdFailed(String errorMsg);
	void onFullScreenAdDismiss();
}
