/*
 * Calls the game makes on its host, which AndroidLauncher implements: ads reported through a
 * Core_AdListener, scores, sign-in, leaderboards, level events, toasts and the five GameInfo
 * strings.
 */
package com.renriza;

import com.mitalia.Core_AdListener;

/**
 * 游戏向平台请求的功能
 */
public interface InterfaceListener {
	void admobInterstitial();
	void saveScore(int score);
	void signIn();
	void signOut();
	void showLeaders();
	void showAd(int index, Core_AdListener adLis);
	void followLevel(String event);
	void showMeassage(String message);
	String getPasswordString();
	String getSignString();
	String getPackageString();
	String getFileString();
	String getYuHuoString();
}
