// Stand-in for AdColony's mediation extras builder, which is not served here: it gathers the
// options set on it into the Bundle that goes with an ad request.
package com.jirbo.adcolony;

import android.os.Bundle;

public class AdColonyBundleBuilder {
	private static String userId;
	private static boolean showPrePopup;
	private static boolean showPostPopup;

	public static void setUserId(String id) {
		userId = id;
	}

	public static void setShowPrePopup(boolean show) {
		showPrePopup = show;
	}

	public static void setShowPostPopup(boolean show) {
		showPostPopup = show;
	}

	public static Bundle build() {
		Bundle extras = new Bundle();
		extras.putString("user_id", userId);
		extras.putBoolean("show_pre_popup", showPrePopup);
		extras.putBoolean("show_post_popup", showPostPopup);
		return extras;
	}
}
