package com.shenqi.sqsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's shared parts: not the real SDK. Its ads are plain placeholders;
 * noAd, a switch that only tests turn, makes it have no ad.
 */
public class StandIn {
	public static boolean noAd;
	static final String NO_AD = "no ad";

	static TextView placeholder(Context context, int color) {
		TextView view = new TextView(context);
		view.setText("广告");
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(color);
		return view;
	}
}
