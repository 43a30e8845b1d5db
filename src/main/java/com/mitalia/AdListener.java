/*
 * Two-method callback for a result: AdSucceed on success, AdFailed on failure.
 */
package com.mitalia;

/**
 * 广告/支付结果回调
 */
public interface AdListener {
	void AdSucceed();
	void AdFailed();
}
