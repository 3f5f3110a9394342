// Stand-in for the Adjust attribution loader, which is not served here: nothing is sent anywhere.
// Tracking starts for a non-empty app token; while it runs, resume and pause are logged.
package com.bolegames;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

public class AdjustLoader {
	private static final String TAG = "AdjustLoader";
	private static boolean started = false;

	public static void onApplicationCreate(Application application, String appToken, boolean sandbox, boolean verbose) {
		if (TextUtils.isEmpty(appToken)) {
			Log.e(TAG, "no app token, tracking not started");
			return;
		}
		started = true;
		Log.i(TAG, "tracking started with app token " + appToken);
	}

	public static void onResume() {
		if (started) {
			Log.i(TAG, "session resumed");
		}
	}

	public static void onPause() {
		if (started) {
			Log.i(TAG, "session paused");
		}
	}
}
