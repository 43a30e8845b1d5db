/*
 * Robolectric tests that drive AndroidLauncher.showAd with index codes and check what AdManager
 * does: interstitial dialogs, rewarded taps, signed orders handed to
 * MzGameCenterPlatform.singlePay, ads on index 24, toasts and lifecycle forwarding. Each test
 * builds a fresh started activity. The succeeded counter records AdSucceed calls from the game
 * callback. MzGameCenterPlatform keeps its last order and its payment answer in static fields, so
 * @Before and @After reset them around every test.
 */
package com.mitalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;
import com.renriza.monstertruck.AndroidLauncher;
import com.shenqi.sqsdk.SQInterstitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The game's calls, made as the game makes them on the started AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	private ActivityController<AndroidLauncher> controller;
	private AndroidLauncher launcher;
	/**
	 * JUnit makes a new test instance per test, so this count starts at 0 each time.
	 */
	private int succeeded;
	private final Core_AdListener game = new Core_AdListener() {
		public void AdSucceed() {
			succeeded++;
		}

		public void AdFailed() {
		}
	};

	@Before
	public void start() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		// lastPayInfo is static and would otherwise carry an earlier test's order into
		// orderWithoutPriceIsNotSent's null check.
		MzGameCenterPlatform.lastPayInfo = null;
	}

	@After
	public void unpaid() {
		// payCode is static; putting back 1 (unpaid) keeps a test that set 0 from making later
		// tests' payments succeed.
		MzGameCenterPlatform.payCode = 1;
	}

	private static Dialog shownAd() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog that is still showing counts, since the latest dialog may already be
		// dismissed.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void interstitialShowsWhenReadyElseLoads() {
		// Index 5 shows the loaded interstitial as a dialog.
		launcher.showAd(5, game);
		Dialog shown = shownAd();
		assertNotNull(shown);
		SQInterstitial used = AdManager.getInstance().mInterstitial;
		// Index 6 opens no new dialog but swaps mInterstitial for a new, loaded one.
		launcher.showAd(6, game);
		assertSame(shown, ShadowDialog.getLatestDialog());
		assertNotSame(used, AdManager.getInstance().mInterstitial);
		assertTrue(AdManager.getInstance().mInterstitial.isInterstitialAdReady());
	}

	@Test
	public void rewardAdPaysOnTapElseAsksToWait() {
		// Index 14 toasts the 500-coin offer and shows the interstitial; tapping its content view
		// is an ad click, which calls AdSucceed once and toasts the reward.
		launcher.showAd(14, game);
		assertEquals("亲，点击广告可以获取500金币哦", toast());
		((ViewGroup) shownAd().findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(1, succeeded);
		assertEquals("获得500金币", toast());

		// The interstitial was used up, so index 15 finds none ready: it toasts a wait message,
		// leaves a newly loaded one ready and pays nothing.
		launcher.showAd(15, game);
		assertEquals("广告还没准备好，请稍后再试", toast());
		assertTrue(AdManager.getInstance().mInterstitial.isInterstitialAdReady());
		assertEquals(1, succeeded);
	}

	@Test
	public void purchaseSendsSignedOrderAndDeliversOnlyWhenPaid() {
		// Index 22 builds an order for 100.0 and "5000金币" and passes it to singlePay.
		launcher.showAd(22, game);
		Bundle order = MzGameCenterPlatform.lastPayInfo;
		assertEquals("100.0", order.getString("amount"));
		assertEquals("5000金币", order.getString("productSubject"));
		// The sign is MD5Utils.sign of the fields in name order as key=value joined by &, empty
		// product_body and user_info and zero pay_type and product_id included, then ":" and the
		// app secret.
		assertEquals(MD5Utils.sign("app_id=" + Constants.APP_ID + "&cp_order_id=" + order.getString("orderId")
				+ "&create_time=" + order.getLong("createTime") + "&pay_type=0&product_body=&product_id=0"
				+ "&product_subject=5000金币&total_price=100.0&user_info=:" + Constants.APP_Secret), order.getString("sign"));
		// The order's amount and name are also stored in the "local_history" preferences.
		SharedPreferences history = launcher.getSharedPreferences("local_history", 0);
		assertEquals("100.0", history.getString("amount", null));
		assertEquals("5000金币", history.getString("order_name", null));
		// payCode 1 with the answer "未支付" gives this failure toast, and AdSucceed is not called.
		assertEquals("支付失败:1,未支付", toast());
		assertEquals(0, succeeded);

		// With payCode 0 the payment succeeds: index 23 orders "500金币+跑车", the toast shows the
		// order id echoed back in the result bundle, and AdSucceed runs once.
		MzGameCenterPlatform.payCode = 0;
		launcher.showAd(23, game);
		order = MzGameCenterPlatform.lastPayInfo;
		assertEquals("500金币+跑车", order.getString("productSubject"));
		assertEquals("支付成功:" + order.getString("orderId"), toast());
		assertEquals(1, succeeded);
	}

	@Test
	public void orderWithoutPriceIsNotSent() {
		launcher.showAd(7, game);
		// doPay for index 7 with a null second argument sends nothing: it toasts an order error
		// and singlePay never receives an order.
		AdManager.getInstance().doPay(7, null);
		assertEquals("订单信息错误", toast());
		assertNull(MzGameCenterPlatform.lastPayInfo);
	}

	@Test
	public void exitShowsAdFirstWhenReady() {
		// With an ad ready, index 24 shows it and waits; AdSucceed comes only once the dialog
		// closes and the main looper runs the posted dismiss message.
		launcher.showAd(24, game);
		assertEquals(0, succeeded);
		shownAd().dismiss();
		ShadowLooper.idleMainLooper();
		assertEquals(1, succeeded);
		// The second index 24 calls AdSucceed straight away.
		launcher.showAd(24, game);
		assertEquals(2, succeeded);
	}

	@Test
	public void messagesAndGameInfo() {
		// showMeassage toasts its text unchanged, and AdResult(true, ...) toasts "+500K".
		launcher.showMeassage("加油");
		assertEquals("加油", toast());
		AdManager.getInstance().AdResult(true, "");
		assertEquals("+500K", toast());
		// Each launcher getter passes on GameInfo's value.
		assertEquals(GameInfo.getPasswordString(), launcher.getPasswordString());
		assertEquals(GameInfo.getSignString(), launcher.getSignString());
		assertEquals(GameInfo.getPackageString(), launcher.getPackageString());
		assertEquals(GameInfo.getFileString(), launcher.getFileString());
		assertEquals(GameInfo.getYuHuoString(), launcher.getYuHuoString());
	}

	@Test
	public void pauseAndResumeReachTheInterstitial() {
		// Activity pause and resume reach the interstitial's onPause and onResume.
		controller.pause();
		assertTrue(AdManager.getInstance().mInterstitial.paused);
		controller.resume();
		assertFalse(AdManager.getInstance().mInterstitial.paused);
	}
}
