// Stand-in for the Google Mobile Ads SDK, which is not served here: no ads are fetched. Loads
// answer later on the main looper, as the real SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.IntConsumer;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
	/** Set by tests only: -1 lets loads succeed, any other value makes them fail with that code. */
	public static int loadErrorCode = -1;

	/**
	 * Only logs here; the SDK's initialize sets itself up for the app id.
	 */
	public static void initialize(Context context, String appId) {
		Log.i("MobileAds", "initialized with app id " + appId);
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd();
	}

	/** Answers a load started now, later on the main looper: loaded, or failed with the switch's code. */
	public static void answerLoad(Runnable loaded, IntConsumer failed) {
		final int error = loadErrorCode;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (error != -1) {
				failed.accept(error);
			} else {
				loaded.run();
			}
		});
	}
}
