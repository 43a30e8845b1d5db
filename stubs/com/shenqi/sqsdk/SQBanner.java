package com.shenqi.sqsdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.shenqi.listener.BannerListener;

/** Stand-in for the ad SDK's banner: not the real SDK. It puts a blue placeholder into its container. */
public class SQBanner {
	public SQBanner(Activity activity, String posId, ViewGroup container, BannerListener listener) {
		if (StandIn.noAd) {
			listener.onAdError(StandIn.NO_AD);
			return;
		}
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		container.addView(StandIn.placeholder(activity, 0xFF1565C0), new ViewGroup.LayoutParams(dm.widthPixels, (int) (50 * dm.density)));
		listener.onAdShow();
	}
}
