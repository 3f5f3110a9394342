/*
 * Declares the calls an ads plug-in answers: developer setup, showing and hiding ads at a
 * position, spending and querying points, version strings and debug mode.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * The ads plug-in as the game engine sees it. Results go back to the game through AdsWrapper.
 */
public interface InterfaceAds {
	public void configDeveloperInfo(Hashtable<String, String> devInfo);

	public void showAds(Hashtable<String, String> adsInfo, int pos);

	public void hideAds(Hashtable<String, String> adsInfo);

	public void spendPoints(int points);

	public void queryPoints();

	public String getSDKVersion();

	public String getPluginVersion();

	public void setDebugMode(boolean debug);
}
