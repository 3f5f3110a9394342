/*
 * Drives PluginAdmob through init, showing, preloading and changes of unit, recording each result
 * reported through AdsWrapper as a "code unit" string. The stub SDK answers loads only when the
 * main looper runs, so each step calls idle() or pass() before results are read. takeResults()
 * empties the list, so each assertion sees only its own step.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drives the plug-in as the game engine does, with the main looper run as Android runs it. */
@RunWith(RobolectricTestRunner.class)
public class PluginAdmobTest {
	/**
	 * Every reported adapter is kept so a test can check that each result names the plug-in
	 * itself.
	 */
	private final List<String> results = new ArrayList<String>();
	private final List<InterfaceAds> adapters = new ArrayList<InterfaceAds>();
	private PluginAdmob plugin;

	@Before
	public void setUp() {
		AdsWrapper.setListener((adapter, code, unit) -> {
			adapters.add(adapter);
			results.add(code + " " + unit);
		});
		// A fresh plug-in and activity for each test; the listener is set first so that no result
		// is missed.
		plugin = new PluginAdmob(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@After
	public void tearDown() {
		// The switch is static, so it is reset here; otherwise a test that failed midway would
		// leave later tests' loads failing.
		MobileAds.loadErrorCode = -1;
		AdsWrapper.setListener(null);
	}

	/**
	 * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on the
	 * last key.
	 */
	private static JSONObject params(String... keysAndValues) throws Exception {
		JSONObject o = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			o.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return o;
	}

	private void init() throws Exception {
		plugin.init(params("Param1", "app-id", "Param2", "video-a", "Param3", "[\"unit-a\", \"unit-b\"]"));
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * idle() runs only tasks that are due now; pass() moves the looper's clock forward, which is
	 * what lets delayed reloads and retries run.
	 */
	private static void pass(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private List<String> takeResults() {
		List<String> taken = new ArrayList<String>(results);
		results.clear();
		return taken;
	}

	@Test
	public void initLoadsVideoAndEveryInterstitialAndReportsToTheGame() throws Exception {
		init();

		// The video comes first, then the interstitials in array order; the second interstitial's
		// code is 1000 above the first's, 10 for unit-a and 1010 for unit-b.
		assertEquals(List.of("0 video-a", "10 unit-a", "1010 unit-b"), takeResults());
		for (InterfaceAds adapter : adapters) {
			assertSame(plugin, adapter);
		}
		assertTrue(plugin.isVideoAdsLoaded());
		assertTrue(plugin.isInternalAdsLoaded("unit-b"));
		assertFalse(plugin.isInternalAdsLoaded("unit-x"));
	}

	@Test
	public void videoRewardsClosesAndReloadsFifteenSecondsLater() throws Exception {
		init();
		takeResults();

		plugin.showVideoAds();
		idle();
		// The stub plays the video through at once, so both results arrive in one idle, and the
		// video stays unloaded until it reloads.
		assertEquals(List.of("3 video-a", "2 video-a"), takeResults());
		assertFalse(plugin.isVideoAdsLoaded());

		// The reload waits fifteen seconds: there is nothing after 14 and the load result arrives
		// at 15.
		pass(14);
		assertEquals(List.of(), takeResults());
		pass(1);
		assertEquals(List.of("0 video-a"), takeResults());
		assertTrue(plugin.isVideoAdsLoaded());
	}

	@Test
	public void interstitialClosesAndReloadsAndPreloadsByUnit() throws Exception {
		init();
		takeResults();

		plugin.showInternalAds("unit-b");
		// This result arrives before any idle, so showing an interstitial does not wait for the
		// looper; the reload answers only once the looper runs.
		assertEquals(List.of("1012 unit-b"), takeResults());
		assertFalse(plugin.isInternalAdsLoaded("unit-b"));
		idle();
		assertEquals(List.of("1010 unit-b"), takeResults());
		assertTrue(plugin.isInternalAdsLoaded("unit-b"));

		plugin.preLoadAds("unit-a");
		idle();
		assertEquals(List.of("10 unit-a"), takeResults());
	}

	@Test
	public void setAdsUnitIDReplacesVideoAndInterstitials() throws Exception {
		init();
		takeResults();

		// Here Param1 is the video unit and Param2 the interstitial array, one key lower than in
		// init.
		plugin.setAdsUnitID(params("Param1", "video-b", "Param2", "[\"unit-c\"]"));
		idle();

		assertEquals(List.of("0 video-b", "10 unit-c"), takeResults());
		assertFalse(plugin.isInternalAdsLoaded("unit-a"));
		assertTrue(plugin.isInternalAdsLoaded("unit-c"));
		assertTrue(plugin.isVideoAdsLoaded("video-b"));
	}

	@Test
	public void preLoadVideoAdsRebuildsForAnotherUnitOnly() throws Exception {
		init();
		takeResults();

		plugin.preLoadVideoAds("video-b");
		idle();
		assertEquals(List.of("0 video-b"), takeResults());
		assertTrue(plugin.isVideoAdsLoaded("video-b"));
		assertFalse(plugin.isVideoAdsLoaded("video-a"));

		// Asking again for the unit already held starts no load and reports nothing.
		plugin.preLoadVideoAds("video-b");
		idle();
		assertEquals(List.of(), takeResults());
	}

	@Test
	public void initWithoutAppIdLeavesThePluginUninitialised() throws Exception {
		plugin.init(params("Param2", "video-a", "Param3", "[\"unit-a\"]"));
		idle();
		plugin.showVideoAds();
		plugin.showInternalAds("unit-a");
		idle();

		assertEquals(List.of(), takeResults());
		assertFalse(plugin.isVideoAdsLoaded());
		assertFalse(plugin.isVideoAdsLoaded("video-a"));
		assertFalse(plugin.isInternalAdsLoaded("unit-a"));
	}

	@Test
	public void badOrMissingUnitsFailSeparately() throws Exception {
		// Param3 is a plain string, not a JSON array: the video still loads, but no interstitial
		// does.
		plugin.init(params("Param1", "app-id", "Param2", "video-a", "Param3", "unit-a"));
		idle();
		assertEquals(List.of("0 video-a"), takeResults());
		assertFalse(plugin.isInternalAdsLoaded("unit-a"));

		plugin = new PluginAdmob(Robolectric.buildActivity(Activity.class).setup().get());
		// With no Param2 the interstitials still load, and showing the video does nothing.
		plugin.init(params("Param1", "app-id", "Param3", "[\"unit-a\"]"));
		idle();
		assertEquals(List.of("10 unit-a"), takeResults());
		assertFalse(plugin.isVideoAdsLoaded());
		plugin.showVideoAds();
		idle();
		assertEquals(List.of(), takeResults());
		// With no video ad, the first check only starts loading one for the unit.
		assertFalse(plugin.isVideoAdsLoaded("video-b"));
		idle();
		assertEquals(List.of("0 video-b"), takeResults());
		assertTrue(plugin.isVideoAdsLoaded("video-b"));
	}

	@Test
	public void noFillRetriesInterstitialsAfterTwentySecondsButNotTheVideo() throws Exception {
		// Every load fails with no fill; the switch is restored before any retry so that the
		// retries succeed.
		MobileAds.loadErrorCode = AdRequest.ERROR_CODE_NO_FILL;
		init();
		MobileAds.loadErrorCode = -1;
		assertEquals(List.of(), takeResults());

		pass(19);
		assertEquals(List.of(), takeResults());
		pass(1);
		// The interstitials retry after twenty seconds; the video is not retried after no fill, as
		// the further minute shows.
		assertEquals(List.of("10 unit-a", "1010 unit-b"), takeResults());
		pass(60);
		assertEquals(List.of(), takeResults());
		assertFalse(plugin.isVideoAdsLoaded());
	}

	@Test
	public void otherLoadErrorRetriesTheVideoAfterFifteenSeconds() throws Exception {
		// Error code 0 is not no fill, so the video is retried fifteen seconds later.
		MobileAds.loadErrorCode = 0;
		init();
		MobileAds.loadErrorCode = -1;
		assertEquals(List.of(), takeResults());

		pass(14);
		assertEquals(List.of(), takeResults());
		pass(1);
		assertEquals(List.of("0 video-a"), takeResults());
	}
}
