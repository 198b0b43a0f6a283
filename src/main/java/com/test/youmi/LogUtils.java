/*
 * Static helpers for debug logging and for a mobile ad SDK. initAd reads two manifest meta-data
 * strings into the shared static appId and appSecret fields and initializes the SDK with them.
 * showBannerAd adds a bottom-centred banner to an activity, and showSpotAd shows an interstitial.
 */
package com.test.youmi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;
import net.youmi.android.spot.SpotDialogListener;
import net.youmi.android.spot.SpotManager;

public class LogUtils {

	public static String TAG = "logutil";

	static String appId = "1";
	static String appSecret = "1";
	static int isAdTop = 1;

	// 打印当前的调用栈
	public static void printCallStack() {

		// The exception is never thrown; it only captures the stack at this point, and its message
		// heads the logged trace.
		Exception e = new Exception("================callstack===============");
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		e.printStackTrace(printWriter);
		// StringWriter collects the whole printed trace, so it goes out as a single debug message
		// under TAG.
		String st = writer.toString();
		Log.d(TAG, st);
	}

	// 从 meta-data 读取游米 appid、appsecret 来初始化广告
	public static void initAd(Activity ctx) {
		// If the lookup fails, or the manifest has no meta-data, the exception is caught and logged,
		// and AdManager.init is never called.
		try {
			ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			// Overwrites the static fields, so after a successful read they hold the manifest
			// values; getString gives null for a missing key.
			appId = appInfo.metaData.getString("youmi_appid");
			appSecret = appInfo.metaData.getString("youmi_appsecret");

			AdManager.getInstance(ctx).init(appId, appSecret, false);
		} catch (Exception e) {
			Log.e(TAG, "initAd failed", e);
		}

	}

	// 显示横幅
	public static void showBannerAd(final Activity ctx) {
		// The banner is sized to wrap its content, and the gravity set below pins it to the bottom
		// centre of the content frame.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// 底部居中
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		AdView adView = new AdView(ctx, AdSize.FIT_SCREEN);
		adView.setAdListener(new AdViewListener() {
			
			@Override
			public void onSwitchedAd(AdView adView) {
				Log.i("YoumiAdDemo", "onSwitchedAd");
			}
			
			@Override
			public void onReceivedAd(AdView adView) {
				Log.i("YoumiAdDemo", "onReceivedAd");
			}
			
			@Override
			public void onFailedToReceivedAd(AdView adView) {
				Log.i("YoumiAdDemo", "onFailedToReceivedAd");
				((ViewGroup) adView.getParent()).removeView(adView);
				// Each retry builds a fresh AdView with its own listener, so this repeats on every
				// failure.
				LogUtils.showBannerAd(ctx);//重试
			}
		});
		// addContentView places the banner over the activity's existing layout instead of
		// replacing it.
		ctx.addContentView(adView, layoutParams);
	}

	// 显示插屏
	public static void showSpotAd(final Context ctx) {

		// The listener only logs the show success, failure and close events.
		SpotManager.getInstance(ctx).showSpotAds(ctx, new SpotDialogListener() {
			/**
			 * 插屏 展示成功
			 * 
			 */
			@Override
			public void onShowSuccess() {
				Log.i("YoumiAdDemo", "展示成功");
			}

			/**
			 * 插屏 展示失败
			 * 
			 */
			@Override
			public void onShowFailed() {
				Log.i("YoumiAdDemo", "展示失败");
			}

			/**
			 * 插屏 关闭
			 */
			@Override
			public void onSpotClosed() {
				Log.i("YoumiAdDemo", "展示关闭");
			}
		});

	}

	public static void test() {
	}

}
