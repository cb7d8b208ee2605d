/* Stand-in for the StartApp ad SDK, which no registry here serves: it loads and shows nothing. */
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme {
		BLAZE
	}

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}
}
