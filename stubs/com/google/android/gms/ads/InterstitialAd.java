// Stand-in for the Google Mobile Ads SDK's interstitial (see MobileAds). A load answers later on
// the main looper; show() of a loaded ad opens and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener = new AdListener() {};
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	/**
	 * This stub drops the unit id; the SDK loads ads for it.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		MobileAds.answerLoad(() -> {
			loaded = true;
			listener.onAdLoaded();
		}, code -> listener.onAdFailedToLoad(code));
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
