/*
 * Keeps a single static listener, so each setListener replaces the one before it; results reported
 * while none is set are dropped.
 */
package org.cocos2dx.plugin;

/**
 * Hands each ad result (plug-in, code, unit) on to the game, which registers one listener here.
 */
public class AdsWrapper {
	public interface AdsResultListener {
		public void onAdsResult(InterfaceAds adapter, int code, String msg);
	}

	private static AdsResultListener sListener = null;

	public static void setListener(AdsResultListener listener)
	{
		sListener = listener;
	}

	public static void onAdsResult(InterfaceAds adapter, int code, String msg)
	{
		if (sListener != null) {
			sListener.onAdsResult(adapter, code, msg);
		}
	}
}
