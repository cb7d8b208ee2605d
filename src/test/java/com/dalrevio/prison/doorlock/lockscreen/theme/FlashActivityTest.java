/*
 * Robolectric tests for FlashActivity's single button, read through the shared static camera
 * FlashActivity.cam. One test checks a full cycle: the first tap switches to torch mode and shows
 * flash_bg_on, and the second tap restores the earlier flash mode and finishes the activity. The
 * other test takes the activity through stop and restart with its surface torn down, then checks
 * that a tap still lights the torch.
 */
package com.dalrevio.prison.doorlock.lockscreen.theme;

import static com.dalrevio.prison.doorlock.lockscreen.theme.SettingActivityTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

	@SuppressWarnings("deprecation")
	@Test
	public void tapLightsTorchThenRestoresModeAndCloses() {
		FlashActivity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
		Camera.Parameters params = FlashActivity.cam.getParameters();
		// Marks off and torch as supported on the camera's shadow parameters before the first tap.
		shadowOf(params).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
		// The mode before any tap is kept so the second tap can be checked against it.
		String savedMode = params.getFlashMode();
		View btn = activity.findViewById(R.id.btn);

		btn.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, FlashActivity.cam.getParameters().getFlashMode());
		assertEquals(R.drawable.flash_bg_on, background(activity.findViewById(R.id.myScreen)));

		btn.performClick();
		assertEquals(savedMode, FlashActivity.cam.getParameters().getFlashMode());
		assertTrue(activity.isFinishing());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void torchStillLightsAfterLeavingAndReturning() {
		ActivityController<FlashActivity> controller = Robolectric.buildActivity(FlashActivity.class).setup();
		FlashActivity activity = controller.get();
		controller.pause().stop();
		// Invokes the surface callback directly, simulating the preview surface going away while
		// the activity is stopped.
		activity.surfaceDestroyed(null);
		controller.restart().resume();

		// Supported modes are set after resume, on whatever camera FlashActivity.cam holds at that
		// point.
		shadowOf(FlashActivity.cam.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_TORCH);
		activity.findViewById(R.id.btn).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, FlashActivity.cam.getParameters().getFlashMode());
	}
}
