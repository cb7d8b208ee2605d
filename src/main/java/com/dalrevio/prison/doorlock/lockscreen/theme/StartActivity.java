/*
 * Shows the lock screen over the keyguard, with battery readouts, a torch shortcut and an unlock
 * button. A PowerChangeReceiver is registered in onCreate and unregistered in onDestroy, so it
 * updates the level, battery and charging views for exactly the activity's lifetime. The torch
 * button opens FlashActivity. The unlock button may play a short tone, depending on the saved
 * "sound" preference, and then finishes the activity.
 */
package com.dalrevio.prison.doorlock.lockscreen.theme;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * The lock screen: battery level and charging state, a torch shortcut and the unlock control.
 */
public class StartActivity extends Activity {

	PowerChangeReceiver powerReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags let the window appear over the keyguard and dismiss a non-secure keyguard.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		setContentView(R.layout.activity_start);

		// The views only exist after setContentView, so this must follow it.
		powerReceiver = new PowerChangeReceiver(findViewById(R.id.level),
				findViewById(R.id.battery), findViewById(R.id.charging));
		// Battery changes are sticky, so the last battery intent reaches the receiver as soon as
		// it is registered.
		registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		findViewById(R.id.torch).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(StartActivity.this, FlashActivity.class));
			}
		});

		findViewById(R.id.unlock).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "sound" is written by SettingActivity; it defaults to true there as here.
				if (getSharedPreferences("SettingPreference", MODE_PRIVATE).getBoolean("sound", true)) {
					// Plays a 200 ms acknowledgement tone at full volume on the system stream.
					new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME)
							.startTone(ToneGenerator.TONE_PROP_ACK, 200);
				}
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate.
		unregisterReceiver(powerReceiver);
		super.onDestroy();
	}
}
