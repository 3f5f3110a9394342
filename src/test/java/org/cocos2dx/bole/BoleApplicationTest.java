/*
 * Checks the application that Robolectric creates: at start-up it starts each SDK with its
 * configured key or token, and activity resume and pause reach the Adjust loader. Each check reads
 * the stub SDKs' log lines for one tag.
 */
package org.cocos2dx.bole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BoleApplicationTest {
	private static List<String> messages(String tag) {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	@Test
	public void startStartsEverySdkWithItsResourceAndForwardsResumeAndPause() {
		// The application starts before the test body runs, so its start-up lines are already
		// logged.
		assertTrue(RuntimeEnvironment.getApplication() instanceof BoleApplication);
		assertEquals(List.of("started"), messages("AvidlyAdsSdk"));
		assertEquals(List.of("session started with API key flurry-api-key-placeholder"), messages("FlurryAgent"));

		// setup() ends in resume and pause() follows, which gives the two session lines after
		// tracking started.
		Robolectric.buildActivity(Activity.class).setup().pause();

		assertEquals(List.of("tracking started with app token adjust-app-token-placeholder",
				"session resumed", "session paused"), messages("AdjustLoader"));
	}
}
