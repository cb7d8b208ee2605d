/*
 * Shows a full-screen torch that lights the camera flash while it is on and closes when it is
 * switched off. On creation it measures the screen, then sizes the shell image and the on/off
 * button as percentages of that size. The button switches the torch through the camera's flash
 * mode and preview. A hidden SurfaceView gives the camera a preview display, and its callbacks
 * attach and release the static camera, which onResume reopens.
 */
package com.dalrevio.prison.doorlock.lockscreen.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

@SuppressWarnings("deprecation")
@SuppressLint("Wakelock")
public class FlashActivity extends Activity implements
		SurfaceHolder.Callback {

	/**
	 * Hidden surface that only serves as the camera's preview target; its holder callbacks drive
	 * surfaceCreated and surfaceDestroyed below.
	 */
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;

	ImageView  on_off_btn;
	RelativeLayout rl;
	/**
	 * Shared by every instance of this activity; null means the camera has been released and must
	 * be opened again before use.
	 */
	static Camera cam = null;
	boolean lite_switch = false;
	private PublisherInterstitialAd interstitialAd;
	/**
	 * Flash mode in effect before the torch was lit, kept so turnOff can put it back.
	 */
	private String mFlashMode;
	StartAppAd startappad = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.flash_xml);
		checkSize();

		// Opens the camera once per creation and keeps it in a static field; surfaceDestroyed
		// releases it and sets it to null, and onResume opens it again when the screen returns.
		cam = Camera.open();
	ImageView lite_shell = findViewById(R.id.lite_shell);
		// Full width and 71% of the height, pinned to the bottom; on a 1080x1920 screen this is
		// 1080 by 1363 pixels.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				getSize("w",100), getSize("h",71));
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lite_shell.setLayoutParams(params1);



		rl = findViewById(R.id.myScreen);
		rl.setBackgroundResource(R.drawable.flash_bg);
		on_off_btn = findViewById(R.id.btn);

		// 28% of the width by 21% of the height, centred horizontally; on 1080x1920 that is 302 by
		// 403 pixels.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				getSize("w",28), getSize("h",21));
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		on_off_btn.setLayoutParams(params);
		params.setMargins(0, getSize("h",66), 20, 0);

		on_off_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// lite_switch true means the torch is lit. Switching off also closes the activity.
				if (lite_switch) {
					lite_switch = false;
					on_off_btn.setBackgroundResource(R.drawable.flash_off);
					rl.setBackgroundResource(R.drawable.flash_bg);
					turnOff();
					finish();

				} else{
					lite_switch = true;
					on_off_btn.setBackgroundResource(R.drawable.flash_on);
					rl.setBackgroundResource(R.drawable.flash_bg_on);
					turnOn();
				}
			}
		});


		try {
			surfaceView = findViewById(R.id.hiddenSurfaceView);
			surfaceHolder = surfaceView.getHolder();
			// Push-buffer surfaces are what camera previews need on older Android releases; newer
			// releases set the type themselves and ignore this call.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			// Once the surface exists, surfaceCreated hands it to the camera as the preview
			// display.
			surfaceHolder.addCallback(this);

		} catch (Exception ignore) {}

	}


	/**
	 * Restores the flash mode saved by turnOn. If turnOn never saved one, mFlashMode is null
	 * when it is passed on.
	 */
	private void turnOff() {
		try {
			cam.stopPreview();
			Camera.Parameters params = cam.getParameters();

			params.setFlashMode(mFlashMode);
			cam.setParameters(params);
			}

		catch (Exception e) {
			e.printStackTrace();
		}

	}


	private void turnOn() {
		try {
		Camera.Parameters params = cam.getParameters();
		// The torch is set only where the camera lists torch mode; otherwise nothing changes and
		// mFlashMode keeps its earlier value.
		if (params.getSupportedFlashModes().contains(
				Camera.Parameters.FLASH_MODE_TORCH)) {


			mFlashMode=params.getFlashMode();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			cam.setParameters(params);
			// The preview is started after the parameters are set, and turnOff stops it again
			// before restoring the old mode.
			cam.startPreview();
			}
		}

		catch (Exception e) {

			e.printStackTrace();
		}


	}
	/**
	 * Each call builds and loads a new interstitial, and the listener shows it only after loading
	 * finishes, so the ad appears after this method has returned.
	 */
	public void InterstitialAdmob() {
		// create new interstitial ad (admob)
				interstitialAd = new PublisherInterstitialAd(this);
				interstitialAd
						.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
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

	/**
	 * Must run before any getSize call, or both dimensions are still 0 and every computed size is
	 * 0.
	 */
	public void checkSize() {
		DisplayMetrics dm = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(dm);

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
	private int screenWidth;
	private int screenHeight;

	/**
	 * Any string other than "w" selects the height. With 28 and a width of 1080, 28 / 100 * 1080 =
	 * 302.4, which the cast cuts to 302.
	 */
	public int getSize(String widthHeight, float expectedSize)

	{
		if (widthHeight.equals("w")) {

			return (int) (expectedSize / 100 * screenWidth);

		} else {

			return (int) (expectedSize / 100 * screenHeight);
		}

	}

	@Override
	public void onResume(){
		super.onResume();
		startappad.onResume();
		// cam is null only after surfaceDestroyed released it, and that method also removed this
		// callback, so both are restored to let surfaceCreated attach the new camera.
		if (cam == null) {
			cam = Camera.open();
			surfaceHolder.addCallback(this);
		}
	}


	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	 	@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try{
		// If attaching fails, the IOException is dropped and the camera runs without a preview
		// display.
		cam.setPreviewDisplay(holder);

		}catch (IOException exception){
		}

	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try
		{

			// Removing the callback first stops later surface events from reaching a camera that
			// is about to be released.
			surfaceView.getHolder().removeCallback(this);
			cam.stopPreview();
			cam.release();
			cam = null;

		}
		 catch (Exception e) {

			e.printStackTrace();

		}

	}

	@Override
	public void onBackPressed(){
		// The ad request starts before the activity closes; the ad can only appear later, once
		// onAdLoaded runs.
		InterstitialAdmob();
		super.onBackPressed();
		finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
