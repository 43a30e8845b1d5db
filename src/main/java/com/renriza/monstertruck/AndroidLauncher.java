/*
 * Hosts the libGDX game Main inside the main layout and acts as its InterfaceListener, forwarding
 * ad, payment, message, level and string requests to the AdManager singleton. onCreate builds the
 * game view first and then calls AdManager.init with this activity, which every forwarded ad and
 * message call depends on. Pause, resume and destroy are passed on so the interstitial follows the
 * activity lifecycle, and destroy also ends the process. Leaderboard and sign-in hooks are empty,
 * and saveScore only keeps the score in a field.
 */
package com.renriza.monstertruck;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.renriza.InterfaceListener;
import com.renriza.Main;
import com.mitalia.AdListener;
import com.mitalia.AdManager;
import com.mitalia.Core_AdListener;
import com.tty.wzsc.mz.R;

public class AndroidLauncher extends AndroidApplication implements InterfaceListener {

	Main app;
	boolean showLeaderboard;
	int score = 0;
	AndroidInput input = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		app = new Main(this);

		// Called from onCreate, already on the UI thread, so this runs at once and the game view
		// is in place before AdManager.init adds its banner over the content.
		runOnUiThread(new Runnable() {
			public void run() {
				AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
				config.useImmersiveMode = true;
				ViewGroup layout = findViewById(R.id.app);
				layout.addView(initializeForView(app, config));

			}
		});
		AdManager.getInstance().init(this);
	}

	@Override
	public void onAttachedToWindow () {
		super.onAttachedToWindow();
		MzGameCenterPlatform.onActivityCreate(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}


	@Override
	protected void onPause(){
		super.onPause();
		AdManager.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdManager.getInstance().onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// AdManager.onDestory calls System.exit, so it has to stay the last step.
		AdManager.getInstance().onDestory();
	}

	void log(Object obj){
		Log.d("@", String.valueOf(obj));
	}




	@Override
	public void admobInterstitial() {


	}


	@Override
	public void saveScore(int score) {
		this.score = score;

	}

	@Override
	public void signIn() {

	}

	@Override
	public void signOut() {

	}

	@Override
	public void showLeaders() {

	}

	@Override
	public void showAd(int index, final Core_AdListener adLis) {
		// Adapts the core listener to AdManager's AdListener and drops callbacks when the game
		// passes null.
		AdManager.getInstance().showAd(index, new AdListener(){

			@Override
			public void AdSucceed() {
				if(adLis!=null)
					adLis.AdSucceed();
			}

			@Override
			public void AdFailed() {
				if(adLis!=null)
					adLis.AdFailed();
			}
		});
	}

	@Override
	public void followLevel(String event) {
		AdManager.getInstance().followLevel(event);
	}

	@Override
	public void showMeassage(String message) {
		AdManager.getInstance().showMessage(message);
	}

	@Override
	public String getPasswordString() {
		return AdManager.getInstance().getPassword();
	}

	@Override
	public String getSignString() {
		return AdManager.getInstance().getSign();
	}

	@Override
	public String getPackageString() {
		return AdManager.getInstance().getPackageString();
	}
	@Override
	public String getFileString() {
		return AdManager.getInstance().getFileS();
	}

	@Override
	public String getYuHuoString() {
		return AdManager.getInstance().getYuHuo();	}

}
