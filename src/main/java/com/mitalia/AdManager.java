/*
 * Central bridge between the game and two SDKs: it shows SQInterstitial ads and an SQBanner, and
 * runs single payments through MzGameCenterPlatform. init must be called first with the host
 * activity, which is kept in mAct and used for UI-thread work, toasts, preferences and SDK calls.
 * showAd stores the requested index and listener, then on the UI thread picks an interstitial, a
 * payment or the exit path by index. Later SDK callbacks read those same two fields to decide
 * whether to reward, exit or reload, so each new showAd call redirects the results of any
 * still-pending one.
 */
package com.mitalia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;
import com.shenqi.listener.BannerListener;
import com.shenqi.listener.InterstitialListener;
import com.shenqi.sqsdk.SQBanner;
import com.shenqi.sqsdk.SQInterstitial;

import java.util.Timer;
import java.util.TimerTask;

public class AdManager  {
	private static AdManager mAdManager;
	private Activity mAct;

	/**
	 * Lazily creates the shared instance on first call; later calls return the same object.
	 */
	public static AdManager getInstance(){
		if(mAdManager==null){
			mAdManager = new AdManager();
		}
		return mAdManager;
	}


	/**
	 * 广告初始化
	 */
	public void init(Activity act){
		// Stored before the SDK calls below because initBanner and initInterstitial build their
		// views and ads against mAct.
		mAct =act;
		Log.i("AdManager", "AdManager.init");
		MzGameCenterPlatform.onActivityCreate(mAct);
		initBanner();
		initInterstitial();

	}

	private AdListener mAdListener;
	private int mAdIndex = 0;
	/**
	 * 展示广告
	 */
	public boolean showAd(final int index, AdListener adListener){
		mAdIndex = index;
		mAdListener =adListener;
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (index){
					case 5:
						// Indices 5 and 6 show the interstitial if it is loaded; otherwise a fresh
						// one is created and starts loading, with no message and no listener call.
						if(mInterstitial.isInterstitialAdReady()){
							mInterstitial.showInterstitialAd(mAct);
						}else{
							initInterstitial();
						}
						break;
					case 6:
						if(mInterstitial.isInterstitialAdReady()){
							mInterstitial.showInterstitialAd(mAct);
						}else{
							initInterstitial();
						}
						break;
					// For 14 and 15 the reward is given only when the ad is clicked, in
					// onInterstitialAdClick; a display alone pays nothing.
					case 14://点击广告奖励金币
					case 15:
						if(mInterstitial.isInterstitialAdReady()){
							mInterstitial.showInterstitialAd(mAct);
						}else {
							showMessage("广告还没准备好，请稍后再试");
							initInterstitial();
						}
						break;
					case 22://支付
					case 23:
						doPay(index,adListener);
						break;
					// For 24 the exit callback runs after the ad closes (onInterstitialAdClose
					// checks mAdIndex == 24), or at once when no ad is ready.
					case 24://退出
						if(mInterstitial.isInterstitialAdReady()){
							mInterstitial.showInterstitialAd(mAct);
						}else{
							doExit(adListener);
						}
						break;
					default:break;
				}

			}
		});
		return true;
	}
	/**
	 * 关卡数据统计
	 */
	public void followLevel(String levelDesc){
	}

	/**
	 * 广告展示结果回调
	 * @param isSuccess
	 */
	public void AdResult(boolean isSuccess, String params){
		if(isSuccess){
			showMessage("+500K");
		}
	}

	/**
	 * 通用消息提示
	 * @param message
	 */
	public void showMessage(final String message){
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mAct, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 做支付
	 * @param index
	 * @param adListener
	 */
	public void doPay(int index, AdListener adListener){
		// The price is looked up through mAdIndex, not the index parameter, so showAd must have
		// set mAdIndex first; showAd(22, l) leads to an order of 100 named by getNameByIndex(22).
		mAdListener = adListener;
		final Bundle payInfo = generatePayInfo();
		// A null bundle means the index has no price or name; generatePayInfo has already shown an
		// error toast and no payment starts.
		if(payInfo!=null){
			mAct.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					MzGameCenterPlatform.singlePay(mAct, payInfo, mMzPayListener);
				}
			});
		}
	}
	MzPayListener mMzPayListener = new MzPayListener() {
		@Override
		public void onPayResult(int code, Bundle info, String msg) {
			String orderid = null;
			if (info != null){
				orderid = info.getString("orderId");
			}
			if (code == 0) {
				showMessage("支付成功:" + orderid);
				mAdListener.AdSucceed();
			} else if (code == -1) {
				showMessage("短信支付:" + orderid);
			} else if (code == 2) {
				showMessage("用户取消:" + orderid);
			} else if (code == 6) {
				showMessage("重复支付:" + orderid);
			} else if (code == 5) {
				showMessage(msg);
			} else {
				showMessage("支付失败:" + code + "," + msg);
			}
			Log.i("MzGameSDK", msg + code);
		}
	};
	/**
	 * 生成订单
	 * @return
	 */
	private Bundle generatePayInfo(){
		double amount = 0.0;
		String order_name = getDescByIndex(mAdIndex);
		try{
			amount = getAmountByIndex(mAdIndex);
			order_name = getNameByIndex(mAdIndex);
		}catch(Exception e){

		}
		// Rejects every index other than 22 and 23, where getAmountByIndex returns 0 and the name
		// is empty.
		if(amount<=0||TextUtils.isEmpty(order_name)){
			showMessage("订单信息错误");
			return null;
		}
		// Keeps the last order amount and name in the local_history preferences; apply writes them
		// asynchronously.
		setRecord("amount", amount+"");
		setRecord("order_name", order_name);

		String app_id = Constants.APP_ID;
		String cp_userinfo = "";
		// The int price widens to double, so 100 becomes the text "100.0", and that exact text is
		// both signed and sent.
		String total_price = String.valueOf(amount);
		String cp_order_id = ""+System.currentTimeMillis();
		String product_id = "0";
		String product_subject = order_name;
		String product_body = "";
		int pay_type = 0;
		long createtime = System.currentTimeMillis();
		// The signed text lists the fields as key=value pairs in alphabetical key order joined by
		// &, then ':' and the secret; changing any of these values after this line would make the
		// bundle disagree with the signature.
		String sign = MD5Utils.sign(
				"app_id=" + app_id + "&" +
						"cp_order_id=" + cp_order_id + "&" +
						"create_time=" + createtime + "&" +
						"pay_type=" + pay_type + "&" +
						"product_body=" + product_body + "&" +
						"product_id=" + product_id + "&" +
						"product_subject=" + product_subject + "&" +
						"total_price=" + total_price + "&" +
						"user_info=" + cp_userinfo + ":" +
						Constants.APP_Secret);
		String sign_type = "md5";

		Bundle payInfo = new Bundle();
		// Apart from sign, signType and dis_sms, each entry carries a value that went into the
		// signature.
		payInfo.putString("orderAppid", app_id);
		payInfo.putString("cpInfo", cp_userinfo);
		payInfo.putString("amount", total_price);
		payInfo.putString("orderId", cp_order_id);
		payInfo.putString("productBody", product_body);
		payInfo.putString("productId", product_id);
		payInfo.putString("productSubject", product_subject);
		payInfo.putInt("payType", pay_type);
		payInfo.putString("sign", sign);
		payInfo.putString("signType", sign_type);
		payInfo.putBoolean("dis_sms", true);
		payInfo.putLong("createTime",createtime);
		return payInfo;
	}
	private void setRecord(String key, String value){
		SharedPreferences sp = mAct.getSharedPreferences("local_history", Activity.MODE_PRIVATE);
		sp.edit().putString(key, value).apply();
	}
	private String getRecord(String key){
		SharedPreferences sp = mAct.getSharedPreferences("local_history", Activity.MODE_PRIVATE);
		return sp.getString(key, null);
	}
	/**
	 * 退出
	 * @param adListener
	 */
	private void doExit(AdListener adListener){
		adListener.AdSucceed();
	}
	/**
	 * Both pay indices cost 100; any other index gives 0, which generatePayInfo treats as invalid.
	 */
	private int getAmountByIndex(int index){
		int amount = 0;
		switch (index){
			case 22:
				amount = 100;
				break;
			case 23:
				amount = 100;
				break;
			default:break;
		}
		return amount;
	}
	private String getNameByIndex(int index){
		String name = "";
		switch (index){
			case 22:
				name = "5000金币";
				break;
			case 23:
				name = "500金币+跑车";
				break;
			default:break;
		}
		return name;
	}
	private String getDescByIndex(int index){
		String name = "";
		switch (index){
			case 22:
				name = "金币购买";
				break;
			case 23:
				name = "超值礼包";
				break;
			default:break;
		}
		return name;
	}
	SQBanner mSqBanner = null;
	private void initBanner(){
		// The banner renders into this container, which is added over the activity content and
		// placed bottom-centre.
		final FrameLayout fl = new FrameLayout(mAct);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		mSqBanner = new SQBanner(mAct,Constants.AD_BANNER_POS_ID, fl, new BannerListener() {
			@Override
			public void onAdShow() {

			}

			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdError(String errorMessage) {

			}

			@Override
			public void onAdClose() {

			}
		});
		int measuredHeight = 0;
		if(fl != null){
			// 获取屏幕尺寸，以计算适合的View大小
			DisplayMetrics dm = new DisplayMetrics();
			mAct.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int height = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			fl.measure(width, height);
			int h = fl.getMeasuredHeight();
			int w = fl.getMeasuredWidth();
			measuredHeight = h;
			// Zero sizes fall back to 113 and 720 pixels for placement only; on a 1080x1920 screen
			// x = 540 - 360 = 180 and y = 1920 - 113 = 1807.
			if(h==0)h=113;
			if(w==0)w=720;
			fl.setX(dm.widthPixels/2-w/2);
			fl.setY(dm.heightPixels-h);
			fl.setVisibility(View.VISIBLE);
			mAct.addContentView(fl, flp);
		}
		// A zero raw height schedules one re-measure and re-placement 10 seconds later.
		if(measuredHeight==0){
			final Timer timer = new Timer();
			TimerTask task = new TimerTask(){
				public void run() {
					// Cancelling inside the task ends the Timer thread after this single run; view
					// changes are posted to the UI thread because TimerTask runs off it.
					timer.cancel();
					mAct.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							DisplayMetrics dm = new DisplayMetrics();
							mAct.getWindowManager().getDefaultDisplay().getMetrics(dm);
							int width = View.MeasureSpec.makeMeasureSpec(0,
									View.MeasureSpec.UNSPECIFIED);
							int height = View.MeasureSpec.makeMeasureSpec(0,
									View.MeasureSpec.UNSPECIFIED);
							fl.measure(width, height);
							int h = fl.getMeasuredHeight();
							int w = fl.getMeasuredWidth();
							if(h==0)h=113;
							if(w==0)w=720;
							fl.setX(dm.widthPixels/2-w/2);
							fl.setY(dm.heightPixels-h);
							fl.setVisibility(View.VISIBLE);
						}
					});
				}};
			timer.schedule(task, 10*1000);//延迟10秒执行
		}

	}
	public void onResume(){

		mInterstitial.onResume();
	}
	public void onPause(){

		mInterstitial.onPause();
	}
	public void onDestory(){

		mInterstitial.onDestory();
		// Ends the whole process after releasing the interstitial, so nothing runs after the
		// activity's onDestroy.
		System.exit(0);
	}
	void initInterstitial(){
		// Each call replaces mInterstitial with a new gift-position ad and starts loading it, so
		// showAd's readiness checks always see the latest object.
		mInterstitial = new SQInterstitial(mAct, getPosIdByIndex(AD_GIFT),"", new InterstitialListener() {
			@Override
			public void onInterstitialAdShow() {
				if(mAdIndex==14||mAdIndex==15){
					showMessage("亲，点击广告可以获取500金币哦");
				}

			}

			@Override
			public void onInterstitialAdClick() {
				if(mAdIndex==14||mAdIndex==15){
					mAdListener.AdSucceed();
					showMessage("获得500金币");
				}

			}

			@Override
			public void onInterstitialAdFailed(String errorMessage) {

			}

			@Override
			public void onInterstitialAdClose() {
				// After an exit ad closes the exit callback runs; otherwise the same ad reloads so
				// the next showAd can find it ready.
				if(mAdIndex==24){
					doExit(mAdListener);
				}else{
					mInterstitial.loadInterstitialAd();
				}
			}

			@Override
			public void onInterstitialAdReady() {

			}
		});
		mInterstitial.loadInterstitialAd();
	}
	SQInterstitial mInterstitial;
	private final int AD_PAUSE = 0;//暂停
	private final int AD_FINISH = 1;//结束
	private final int AD_EXIT = 2;//退出
	private final int AD_GIFT = 3;//礼包
	/**
	 * Maps the four AD_ keys to interstitial position IDs; any other key gives an empty string.
	 */
	private String getPosIdByIndex(int key){
		String posId ="";
		switch (key){
			case AD_PAUSE:
				posId = Constants.INTERSTITIAL_POS_ID_PAUSE;
				break;
			case AD_FINISH:
				posId = Constants.INTERSTITIAL_POS_ID_FINISH;
				break;
			case AD_EXIT:
				posId = Constants.INTERSTITIAL_POS_ID_EXIT;
				break;
			case AD_GIFT:
				posId=Constants.INTERSTITIAL_POS_ID_GIFT;
				break;
			default:break;

		}
		return posId;
	}

	/**
	 * These getters pass GameInfo values through to AndroidLauncher's InterfaceListener methods.
	 */
	public String getPassword(){
		return GameInfo.getPasswordString();
	}
	public String getFileS(){
		return GameInfo.getFileString();
	}
	public String getPackageString(){
		return GameInfo.getPackageString();
	}
	public String getSign(){
		return GameInfo.getSignString();
	}
	public String getYuHuo(){
		return GameInfo.getYuHuoString();
	}
}
