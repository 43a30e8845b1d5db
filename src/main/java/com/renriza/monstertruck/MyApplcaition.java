/*
 * Application subclass that initializes MzGameCenterPlatform with the app ID and key once per
 * process, before any activity is created.
 */
package com.renriza.monstertruck;

import com.meizu.gamesdk.offline.core.MzGameApplication;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.mitalia.Constants;

public class MyApplcaition  extends MzGameApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		MzGameCenterPlatform.init(this, Constants.APP_ID, Constants.APP_KEY);
	}
}
