// Stand-in for the Flurry analytics SDK, which is not served here (see FlurryAgent).
package com.flurry.android;

public interface FlurryAgentListener {
	void onSessionStarted();
}
