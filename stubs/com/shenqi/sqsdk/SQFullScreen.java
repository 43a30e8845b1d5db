package com.shenqi.sqsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.shenqi.listener.FullScreenListener;

/**
 * Stand-in for the ad SDK's splash ad: not the real SDK. A green placeholder fills its container
 * for the given milliseconds.
 */
public class SQFullScreen {
	private final ViewGroup container;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private View ad;

	public SQFullScreen(Activity activity, ViewGroup container, String posId, final FullScreenListener listener, int millis) {
		this.container = container;
		if (StandIn.noAd) {
			listener.onFullScreenAdFailed(StandIn.NO_AD);
			return;
		}
		ad = StandIn.placeholder(activity, 0xFF2E7D32);
		container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listener.onFullScreenAdShow();
		handler.postDelayed(new Runnable() {
			public void run() {
				onDestory();
				listener.onFullScreenAdDismiss();
			}
		}, millis);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK && ad != null;
	}

	public void onDestory() {
		handler.removeCallbacksAndMessages(null);
		if (ad != null) {
			container.removeView(ad);
			ad = null;
		}
	}
}
