package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;

/**
 * Stand-in for the game-center and billing SDK: not the real SDK. It keeps the last order it is
 * given, and every payment answers unpaid unless a test's own call sets another answer.
 */
public class MzGameCenterPlatform {
	public static Bundle lastPayInfo;
	public static int payCode = 1;
	public static String payMsg = "未支付";

	public static void init(Context context, String appId, String appKey) {
	}

	public static void onActivityCreate(Activity activity) {
	}

	public static void singlePay(Activity activity, Bundle payInfo, MzPayListener listener) {
		lastPayInfo = payInfo;
		Bundle info = new Bundle();
		info.putString("orderId", payInfo.getString("orderId"));
		listener.onPayResult(payCode, info, payMsg);
	}
}
