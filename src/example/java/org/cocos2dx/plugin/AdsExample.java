/*
 * Runs the plug-in once the way the game would and prints each stage, so the output reads as one
 * log: the application's start-up lines, an activity resuming and pausing, then init, the load
 * checks, and showing a video and an interstitial. Plug-in and SDK log lines print in between,
 * because Android's log is streamed to standard out.
 */
package org.cocos2dx.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game engine's part for the ads plug-in, under Robolectric as the Android host. It is
 * an example, not a test: `mvn -B test -Dtest=AdsExample` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
	@Test
	public void run() throws Exception {
		System.out.println("== app start: " + RuntimeEnvironment.getApplication().getClass().getName());
		// Replays what was logged during application start-up, before this method ran; only after
		// the stream is set do later log lines print as they happen.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;

		System.out.println("== an activity resumes and pauses");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().pause().get();

		System.out.println("== the game loads the ads plug-in");
		PluginAdmob plugin = new PluginAdmob(activity);
		// Set before init, since init's load results reach the game only through this listener.
		AdsWrapper.setListener((adapter, code, unit) -> System.out.println("game: result " + code + " for " + unit));
		JSONObject params = new JSONObject();
		params.put("Param1", "example-app-id");
		params.put("Param2", "video-unit");
		params.put("Param3", "[\"interstitial-a\", \"interstitial-b\"]");
		plugin.init(params);
		// Loads answer on the main looper, so it must run before the loaded checks can report
		// true.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("game: isVideoAdsLoaded() = " + plugin.isVideoAdsLoaded());
		System.out.println("game: isInternalAdsLoaded(interstitial-b) = " + plugin.isInternalAdsLoaded("interstitial-b"));

		System.out.println("== the game shows the video and interstitial-b");
		plugin.showVideoAds();
		plugin.showInternalAds("interstitial-b");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("game: isVideoAdsLoaded() = " + plugin.isVideoAdsLoaded());
		System.out.println("game: isInternalAdsLoaded(interstitial-b) = " + plugin.isInternalAdsLoaded("interstitial-b"));
	}
}
