// Stand-in for the Google Mobile Ads SDK's ad request (see MobileAds): it carries nothing, as no
// ad is fetched.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		/**
		 * Ignores the device here; the SDK records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
