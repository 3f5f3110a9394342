// Stand-in for the Avidly ads SDK, which is not served here: no ads are fetched.
package com.avidly.ads;

import android.content.Context;
import android.util.Log;

public class AvidlyAdsSdk {
	public static void init(Context context) {
		Log.i("AvidlyAdsSdk", "started");
	}
}
