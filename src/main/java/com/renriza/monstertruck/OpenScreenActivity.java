/*
 * Splash screen that asks for phone-state and storage permissions on API 23 and above, shows an
 * SQFullScreen ad, then starts AndroidLauncher and finishes. Below API 23 the ad starts directly;
 * otherwise it waits for the permission check or its result. The canIntent flag ties the ad
 * callbacks to the lifecycle so the launcher starts only while this activity is in the foreground:
 * next and onResume each launch when the flag is already true, and otherwise set it.
 */
package com.renriza.monstertruck;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.shenqi.listener.FullScreenListener;
import com.shenqi.sqsdk.SQFullScreen;
import com.mitalia.Constants;
import com.tty.wzsc.mz.R;

import java.util.ArrayList;
import java.util.List;

public class OpenScreenActivity extends Activity{
	private FrameLayout container;
	SQFullScreen sqFullScreen;
	ConstraintLayout view;
	public boolean canIntent=false;
	String[] permissions = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};
	List<String> mPermissionList = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_open_screen);
		container = this.findViewById(R.id.fullscreen_container);
		view=findViewById(R.id.act_open_screen_layout);
		if (Build.VERSION.SDK_INT >= 23){
			getPermission();
		}else {
			initFullScreenAD();
		}
	}

	private void initFullScreenAD(){
		sqFullScreen=new SQFullScreen(this, container, Constants.AD_SPLASH_POS_ID, new FullScreenListener() {
			@Override
			public void onFullScreenAdShow() {

			}

			@Override
			public void onFullScreenAdFailed(String errorMsg) {
				next();
				Toast.makeText(OpenScreenActivity.this,"onFullScreenAdFailed,errorMessage="+errorMsg,Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFullScreenAdDismiss() {
				next();
			}
		}, 5000);
	}
	/**
	 * Trace: onResume has set canIntent true, the ad is dismissed and next sees true, so the
	 * launcher starts. If the user left first, onPause cleared the flag, next only sets it, and
	 * the following onResume launches.
	 */
	private void next(){
		if (canIntent){
			startActivity(new Intent(this,AndroidLauncher.class));

			finish();
		}else {
			canIntent=true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		canIntent=false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (canIntent){
			intentNext();
		}

		// Arms the flag so the next ad callback launches at once.
		canIntent=true;
	}

	private void intentNext(){
		if (canIntent){
			startActivity(new Intent(this,AndroidLauncher.class));

			finish();
		}else {
			canIntent=true;
		}
	}

	//获取权限的方法
	private void getPermission() {
		// 逐个判断是否还有未通过的权限
		mPermissionList.clear();
		// Collects only permissions not yet granted; if none remain, the ad starts without a
		// prompt.
		for (int i = 0; i < permissions.length; i++) {
			if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
				mPermissionList.add(permissions[i]);
			}
		}
		// 申请权限
		if (mPermissionList.isEmpty()) {
			//未授予的权限为empty，表示所有权限都已授予
			initFullScreenAD();
		} else {
			String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
			ActivityCompat.requestPermissions(this, permissions, 101);
		}

	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 101:
				// A denial that can still show a rationale repeats the request; a denial marked
				// "don't ask again", or full approval, falls through to the ad, so the game starts
				// either way.
				for (int i = 0; i < grantResults.length; i++) {
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
						//判断是否勾选禁止后不再询问
						boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
						if (showRequestPermission) {
							getPermission();
							return;
						}
					}
				}
				initFullScreenAD();
				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// sqFullScreen stays null until initFullScreenAD runs, for example while the permission
		// prompt is open, so default key handling applies until then.
		if (sqFullScreen == null) {
			return super.onKeyDown(keyCode, event);
		}
		return sqFullScreen.onKeyDown(keyCode,event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sqFullScreen != null) {
			sqFullScreen.onDestory();
		}
	}

}
