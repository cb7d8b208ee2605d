/*
 * Reacts to screen and boot broadcasts by opening StartActivity when the screen turns off and
 * after boot, and records the screen state in a static flag.
 */
package com.dalrevio.prison.doorlock.lockscreen.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver to detect screen off/on state. When screen is off, we start our
 * StartActivity to show lock screen.
 */
public class ScreenStateReceiver extends BroadcastReceiver {

	/**
	 * Static, so it is shared by all instances and readable from other classes; it stays true
	 * until the first screen-off broadcast.
	 */
	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			wasScreenOn = false;
			Intent start = new Intent(context, StartActivity.class);
			// A receiver's context is not an activity, so starting an activity from here needs a
			// new task.
			start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(start);

		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

			wasScreenOn = true;

			Intent start = new Intent(context, StartActivity.class);
			start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent myIntent = new Intent(context, StartActivity.class);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(myIntent);
		}
	}

}
