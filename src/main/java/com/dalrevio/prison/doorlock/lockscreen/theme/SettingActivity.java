/*
 * Settings screen that loads its ads, then shows a lock-screen checkbox and a sound toggle. Both
 * are stored in the "SettingPreference" file that BootCompleteReceiver also reads. Checkbox
 * changes are written and, after the first one, start or stop LockScreenService. The sound toggle
 * only flips its stored value and its image.
 */
package com.dalrevio.prison.doorlock.lockscreen.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

public class SettingActivity extends Activity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener {

	CheckBox openscreenlock;
	int againCheck = 0;
	SharedPreferences prefs;
	ImageView sound;
	RelativeLayout playico,rateus;
	private PublisherInterstitialAd interstitialAd;
	Boolean mLockScreenOn;
	StartAppAd startappad = new StartAppAd(this);
	Boolean showSplash = true;

	@SuppressLint("CommitPrefEdits")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_setting);

		// Banner ad in the layout, requested once for each creation.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		StartAppAd.showSlider(this);
		startappad.showAd();
		startappad.loadAd();

		// showSplash is an instance field that starts as true each time, so the splash shows on every
		// onCreate.
		if (showSplash) {
			StartAppAd.showSplash(this, savedInstanceState,
					new SplashConfig().setTheme(SplashConfig.Theme.BLAZE)
							.setLogo(R.drawable.logo)
							.setAppName("Prison Door Lock"));
		}
		// Cleared after use, but the field is created true again with every new instance.
		showSplash = false;

		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		openscreenlock = findViewById(R.id.checkBox1);
		sound=findViewById(R.id.sound);
		sound.setOnClickListener(this);

		openscreenlock.setOnCheckedChangeListener(this);
		// Defaults to false here, while BootCompleteReceiver reads the same key with a default of
		// true.
		mLockScreenOn = prefs.getBoolean("checkboxPref", false);

		openscreenlock.setChecked(mLockScreenOn);

		// setChecked calls the listener only when the state actually changes, so this repeat fires
		// nothing once the box already matches.
		if (!prefs.getBoolean("checkboxPref", false)) {
			openscreenlock.setChecked(false);
		} else {
			openscreenlock.setChecked(true);
		}
		// A stored false shows the "on" image and a stored or default true shows "off"; onClick
		// keeps the same mapping.
		if (!prefs.getBoolean("sound", true)) {
			sound.setBackgroundResource(R.drawable.on);
		} else {
			sound.setBackgroundResource(R.drawable.off);
		}
		
		
		playico=findViewById(R.id.playicon);
			rateus=findViewById(R.id.rateus);

		
		// Opens a store search page with ACTION_VIEW in whatever app handles the link.
		playico.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {      
         Intent intent = new Intent(Intent.ACTION_VIEW);
			 intent.setData(Uri.parse("https://play.google.com/store/search?q=dalrevio"));
			startActivity(intent);
                    
                }
            });
		
		// Opens this app's store page the same way.
		rateus.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {      
         Intent intent = new Intent(Intent.ACTION_VIEW);
			 intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalrevio.prison.doorlock.lockscreen.theme"));
			startActivity(intent);
                    
                }
            });
	

	}

	@SuppressWarnings("deprecation")
	public void InterstitialAdmob() {
		// create new interstitial ad (admob)
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		// load an ad to interstitial
		interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		});
	}
	
	@SuppressLint("CommitPrefEdits")
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {

		case R.id.checkBox1:

			// The first change only records the value and sets firstvalue; the service is not
			// started or stopped. From the second change on, the service follows the checkbox. On a
			// fresh install the layout's box starts checked, so the first change comes from the
			// setChecked calls in onCreate and each tick by the user reaches the service.
			if (prefs.getBoolean("firstvalue", false)) {

				// commit writes at once, so turnOnOffLockScreen reads the new value back.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("checkboxPref", isChecked);
				editor.commit();
				turnOnOffLockScreen();
			}

			else {

				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("checkboxPref", isChecked);
				editor.commit();

				SharedPreferences.Editor editor1 = prefs.edit();
				editor1.putBoolean("firstvalue", true);
				editor1.commit();

			}

			break;

		}

	}

	public void turnOnOffLockScreen() {
		// Starting a running service sends it one more start request, and stopping one that is not
		// running does nothing.
		if (prefs.getBoolean("checkboxPref", false)) {
			startService(new Intent(this,LockScreenService.class));
		} else {
			stopService(new Intent(this,LockScreenService.class));
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		startappad.onResume();
	}

	@Override
	public void onBackPressed() {
		// Closes the screen before the default back handling runs.
		finish();
		super.onBackPressed();
	}
	@SuppressLint("CommitPrefEdits")
	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		
		case R.id.sound:
			// Flips the stored value and swaps the image to match, so each tap alternates between
			// the two states.
			if (prefs.getBoolean("sound", true)) {
				sound.setBackgroundResource(R.drawable.on);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("sound", false);
				editor.commit();
			} else {
				sound.setBackgroundResource(R.drawable.off);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("sound", true);
				editor.commit();
			}

			break;
						
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
