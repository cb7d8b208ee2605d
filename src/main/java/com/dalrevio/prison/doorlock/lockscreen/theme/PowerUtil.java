package com.dalrevio.prison.doorlock.lockscreen.theme;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class PowerUtil {

	/** Reads the sticky battery intent: true while the device is plugged into AC, USB or wireless. */
	public static boolean isConnected(Context context) {
		// A null receiver registers nothing and only returns the last sticky battery intent.
		Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// -1 when the extra is absent, which matches no case and gives false.
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
		return plugged == BatteryManager.BATTERY_PLUGGED_AC
				|| plugged == BatteryManager.BATTERY_PLUGGED_USB
				|| plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
	}
}
