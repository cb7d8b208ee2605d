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
						"AUTHENTICATION_FILE_NAME",
						Context.MODE_PRIVATE);

		// The default is true, so with no saved value the start is attempted. The setting screen
		// writes this key to a different preferences file, so its value is not read here.
		Boolean isService = prefs.getBoolean("checkboxPref",true);
		if(isService){
		Intent startServiceIntent = new Intent(context, StartActivity.class);
		context.startService(startServiceIntent);
		}

	}
}
