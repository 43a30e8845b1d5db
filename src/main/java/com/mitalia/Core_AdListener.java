/*
 * Passed to showAd; AdSucceed follows a rewarded tap, a paid order or index 24.
 */
package com.mitalia;

/**
 * 游戏一侧的广告/支付结果回调
 */
public interface Core_AdListener {
	void AdSucceed();
	void AdFailed();
}
