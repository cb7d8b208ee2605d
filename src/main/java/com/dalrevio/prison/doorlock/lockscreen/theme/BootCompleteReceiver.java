package com.dalrevio.prison.doorlock.lockscreen.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {

		SharedPreferences prefs = context
				.getSharedPreferences(
						"SettingPreference",
						Context.MODE_PRIVATE);

		// The default is true, so with no saved value the start is attempted. The setting screen
		// writes this key to the same preferences file.
		Boolean isService = prefs.getBoolean("checkboxPref",true);
		if(isService){
		Intent startServiceIntent = new Intent(context, LockScreenService.class);
		context.startService(startServiceIntent);
		}

	}
}
