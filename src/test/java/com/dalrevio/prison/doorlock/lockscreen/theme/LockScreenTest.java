/*
 * Robolectric tests for the lock screen path. They cover LockScreenService reacting to screen
 * broadcasts, StartActivity's battery display, torch and unlock buttons, and the boot broadcast
 * starting the service. The helpers send a broadcast and then drain the main looper, so receivers
 * have run before each assertion. Preferences live in "SettingPreference". The key "sound"
 * controls the unlock tone, and "checkboxPref" controls whether boot starts the service.
 */
package com.dalrevio.prison.doorlock.lockscreen.theme;

import static com.dalrevio.prison.doorlock.lockscreen.theme.SettingActivityTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApp = shadowOf(app);

	/**
	 * sendBroadcast only queues delivery on the main looper; idle() runs it.
	 */
	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sent as sticky, so a lock screen created afterwards receives this level on registration, and
	 * one already open receives it at once.
	 */
	private void battery(int level, int plugged) {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private StartActivity lockScreen() {
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	@Test
	public void screenOffOpensLockScreenOnlyWhileServiceRuns() {
		// Only create() is needed, because onCreate registers the screen receiver.
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		broadcast(new Intent(Intent.ACTION_SCREEN_ON));
		// SCREEN_ON starts nothing; only SCREEN_OFF opens the lock screen.
		assertNull(shadowApp.getNextStartedActivity());
		broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertEquals(StartActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

		// destroy unregisters the receiver, so a later screen-off reaches nothing.
		service.destroy();
		broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertNull(shadowApp.getNextStartedActivity());
	}

	@Test
	public void lockScreenShowsBatteryAndChargingState() {
		// Sent before the activity exists, so the first reading comes from the sticky intent.
		// Level 55 expects bet_5, and plugged 0 hides the charging view.
		battery(55, 0);
		StartActivity activity = lockScreen();
		View batteryView = activity.findViewById(R.id.battery);
		View charging = activity.findViewById(R.id.charging);
		assertEquals("55%", ((TextView) activity.findViewById(R.id.level)).getText().toString());
		assertEquals(R.drawable.bet_5, background(batteryView));
		assertEquals(View.GONE, charging.getVisibility());

		// While plugged in over USB, the background is a running animation and the charging view
		// shows.
		battery(50, BatteryManager.BATTERY_PLUGGED_USB);
		assertTrue(((AnimationDrawable) batteryView.getBackground()).isRunning());
		assertEquals(View.VISIBLE, charging.getVisibility());

		// At 100 on AC the static bet_10 image is expected, even while plugged in.
		battery(100, BatteryManager.BATTERY_PLUGGED_AC);
		assertEquals(R.drawable.bet_10, background(batteryView));
	}

	@Test
	public void levelImageAtTheEdges() {
		// Together with 55 giving bet_5, these expectations fit level / 10 with bet_1 as the
		// floor: 5 gives 0 raised to 1, 10 gives 1, and 100 gives 10.
		battery(5, 0);
		View batteryView = lockScreen().findViewById(R.id.battery);
		assertEquals(R.drawable.bet_1, background(batteryView));
		battery(10, 0);
		assertEquals(R.drawable.bet_1, background(batteryView));
		battery(100, 0);
		assertEquals(R.drawable.bet_10, background(batteryView));
	}

	@Test
	public void torchOpensFlashActivity() {
		StartActivity activity = lockScreen();
		activity.findViewById(R.id.torch).performClick();
		// The started intent is read from the activity's own shadow.
		assertEquals(FlashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unlockFinishesAndPlaysToneOnlyWhenSoundIsOn() {
		// Preferences start empty in each test, so "sound" defaults to true and one tone plays.
		StartActivity activity = lockScreen();
		activity.findViewById(R.id.unlock).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putBoolean("sound", false).commit();
		activity = lockScreen();
		activity.findViewById(R.id.unlock).performClick();
		assertTrue(activity.isFinishing());
		// Played tones accumulate over the test, so the count staying at 1 shows that no tone
		// played the second time.
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
	}

	@Test
	public void bootStartsServiceUnlessLockScreenIsOff() {
		// With no saved value, boot starts the service, so checkboxPref counts as on by default.
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(LockScreenService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

		// commit writes synchronously, so the next boot already reads false.
		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putBoolean("checkboxPref", false).commit();
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowApp.getNextStartedService());
	}
}
