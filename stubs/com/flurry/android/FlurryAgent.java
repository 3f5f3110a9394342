// Stand-in for the Flurry analytics SDK, which is not served here: nothing is sent anywhere. A
// session starts for a non-empty API key and tells its listener; an empty key is refused.
package com.flurry.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class FlurryAgent {
	public static class Builder {
		private boolean logEnabled = false;
		private FlurryAgentListener listener;

		public Builder withLogEnabled(boolean enabled) {
			logEnabled = enabled;
			return this;
		}

		/**
		 * The flag is ignored in this stub, unlike Flurry, where it decides whether uncaught
		 * exceptions are reported.
		 */
		public Builder withCaptureUncaughtExceptions(boolean capture) {
			return this;
		}

		public Builder withContinueSessionMillis(long millis) {
			return this;
		}

		public Builder withListener(FlurryAgentListener listener) {
			this.listener = listener;
			return this;
		}

		public void build(Context context, String apiKey) {
			if (TextUtils.isEmpty(apiKey)) {
				throw new IllegalArgumentException("API key not specified");
			}
			if (logEnabled) {
				Log.i("FlurryAgent", "session started with API key " + apiKey);
			}
			if (listener != null) {
				listener.onSessionStarted();
			}
		}
	}
}
