package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

/** Stand-in for the billing SDK's payment callback: not the real SDK. */
public interface MzPayListener {
	void onPayResult(int code, Bundle info, String msg);
}
