// Stand-in for the Google Mobile Ads SDK's reward (see MobileAds): the plug-in reads nothing of it.
package com.google.android.gms.ads.reward;

/**
 * Carries no type or amount, unlike the SDK's reward.
 */
public class RewardItem {
}
