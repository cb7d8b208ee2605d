package com.dalrevio.prison.doorlock.lockscreen.theme;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps ScreenStateReceiver registered while it runs, so the lock screen opens whenever the screen
 * turns off.
 */
public class LockScreenService extends Service {

	ScreenStateReceiver receiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Screen on and off broadcasts reach only receivers registered at runtime, so the lock
		// screen opens only while this service is alive.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		receiver = new ScreenStateReceiver();
		registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate; without it the destroyed service leaks its
		// receiver.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
