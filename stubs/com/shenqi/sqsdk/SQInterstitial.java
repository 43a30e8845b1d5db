package com.shenqi.sqsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.shenqi.listener.InterstitialListener;

/**
 * Stand-in for the ad SDK's interstitial: not the real SDK. A loaded ad shows as a dialog
 * holding a purple placeholder; a tap on it is a click, closing the dialog closes the ad.
 */
public class SQInterstitial {
	private final InterstitialListener listener;
	private boolean ready;
	private Dialog dialog;
	public boolean paused;

	public SQInterstitial(Activity activity, String posId, String extra, InterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitialAd() {
		ready = !StandIn.noAd;
		if (ready) {
			listener.onInterstitialAdReady();
		} else {
			listener.onInterstitialAdFailed(StandIn.NO_AD);
		}
	}

	public boolean isInterstitialAdReady() {
		return ready;
	}

	public void showInterstitialAd(Activity activity) {
		if (!ready) {
			listener.onInterstitialAdFailed(StandIn.NO_AD);
			return;
		}
		ready = false;
		View ad = StandIn.placeholder(activity, 0xFF6A1B9A);
		ad.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onInterstitialAdClick();
			}
		});
		dialog = new Dialog(activity);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				dialog = null;
				listener.onInterstitialAdClose();
			}
		});
		dialog.show();
		listener.onInterstitialAdShow();
	}

	public void onResume() {
		paused = false;
	}

	public void onPause() {
		paused = true;
	}

	public void onDestory() {
		ready = false;
		if (dialog != null) {
			dialog.setOnDismissListener(null);
			dialog.dismiss();
		}
	}
}
