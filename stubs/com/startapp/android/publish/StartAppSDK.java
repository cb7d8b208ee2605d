/* Stand-in for the StartApp ad SDK, which no registry here serves: it loads and shows nothing. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
