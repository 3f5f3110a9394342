// Stand-in for the Google Mobile Ads SDK's rewarded video (see MobileAds). A load answers later on
// the main looper; show() of a loaded video plays it through at once: opened, started, rewarded,
// closed.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean loaded = false;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	/**
	 * The unit id goes unused in this stub; the SDK loads an ad for that unit.
	 */
	public void loadAd(String adUnitId, AdRequest request) {
		MobileAds.answerLoad(() -> {
			loaded = true;
			listener.onRewardedVideoAdLoaded();
		}, code -> listener.onRewardedVideoAdFailedToLoad(code));
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		listener.onRewardedVideoAdOpened();
		listener.onRewardedVideoStarted();
		listener.onRewarded(new RewardItem());
		listener.onRewardedVideoAdClosed();
	}
}
