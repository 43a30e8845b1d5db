package com.shenqi.sqsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.shenqi.listener.BannerListener;

/** Stand-in for the ad SDK's banner: not the real SDK. It puts a blue placeholder into its container. */
public class SQBanner {
	public SQBanner(Activity activity, String posId, ViewGroup container, BannerListener listener) {
		if (StandIn.noAd) {
			listener.onAdError(StandIn.NO_AD);
			return;
		}
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
		container.addView(StandIn.placeholder(activity, 0xFF1565C0), new ViewGroup.LayoutParams(width, height));
		listener.onAdShow();
	}
}
