/*
 * Robolectric tests for SettingActivity, always opened through the package's launcher intent. They
 * check how it restores and saves the "SettingPreference" keys checkboxPref, sound and firstvalue.
 * They also check that ticking and unticking the box starts and stops LockScreenService, and that
 * the two store buttons send view intents. The file also holds the background helper that the
 * other test classes import.
 */
package com.dalrevio.prison.doorlock.lockscreen.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	/** Opens the activity that the launcher's intent names. */
	private SettingActivity launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the launcher entry is not SettingActivity.
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
	}

	/**
	 * Returns the drawable resource id that the view's background was created from, so tests can
	 * compare it with R.drawable ids. It is package-private and static so other test classes can
	 * import it.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void launcherRestoresSavedCheckboxAndSoundImage() {
		// A saved sound value of false is expected to show the on image.
		prefs.edit().putBoolean("checkboxPref", true).putBoolean("sound", false).commit();
		SettingActivity activity = launch();
		assertTrue(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
		assertEquals(R.drawable.on, background(activity.findViewById(R.id.sound)));
	}

	@Test
	public void restoreRecordsFirstChangeThenTicksStartAndStopService() {
		ShadowApplication shadowApp = shadowOf(app);
		CheckBox checkBox = launch().findViewById(R.id.checkBox1);
		// Opening the screen alone sets firstvalue to true and stops no service.
		assertTrue(prefs.getBoolean("firstvalue", false));
		assertNull(shadowApp.getNextStoppedService());

		// With fresh preferences the box starts unticked. The first tap saves true and starts the
		// service, and the second saves false and stops it.
		checkBox.performClick();
		assertTrue(prefs.getBoolean("checkboxPref", false));
		assertEquals(LockScreenService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

		checkBox.performClick();
		assertFalse(prefs.getBoolean("checkboxPref", true));
		assertEquals(LockScreenService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void soundToggleSavesPrefAndFlipsImage() {
		View sound = launch().findViewById(R.id.sound);
		// With no saved value, sound counts as true and shows the off image.
		assertEquals(R.drawable.off, background(sound));

		// Each tap inverts the saved value and swaps the image: true becomes false with on, then
		// false becomes true with off.
		sound.performClick();
		assertFalse(prefs.getBoolean("sound", true));
		assertEquals(R.drawable.on, background(sound));

		sound.performClick();
		assertTrue(prefs.getBoolean("sound", false));
		assertEquals(R.drawable.off, background(sound));
	}

	@Test
	public void moreAppsAndRateUsOpenTheirLinks() {
		SettingActivity activity = launch();
		activity.findViewById(R.id.playicon).performClick();
		Intent moreApps = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals("https://play.google.com/store/search?q=dalrevio", moreApps.getDataString());

		// The rate-us address is built from the app's own package name.
		activity.findViewById(R.id.rateus).performClick();
		Intent rateUs = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rateUs.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rateUs.getDataString());
	}
}
