/*
 * Shows the battery level in views handed to it by whoever creates it. On each battery-changed
 * broadcast it writes the percentage as text. While the power check reports a connection it shows
 * the charging icon and either the full image or a frame animation; otherwise it hides the icon
 * and picks one of ten still images by level.
 */
package com.dalrevio.prison.doorlock.lockscreen.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PowerChangeReceiver extends BroadcastReceiver {
    private TextView tvPower;
    private RelativeLayout batteryLayout;
    private ImageView chargingImage;
    CountDownTimer object;
    Context context;
    /**
     * Index 0 is the emptiest image and index 9 the full one.
     */
    private int[] imageArray = {R.drawable.bet_1,R.drawable.bet_2,
            R.drawable.bet_3,R.drawable.bet_4,
            R.drawable.bet_5,R.drawable.bet_6,
            R.drawable.bet_7,R.drawable.bet_8,
            R.drawable.bet_9,R.drawable.bet_10};

    /**
     * A receiver declared in the manifest needs a no-argument constructor, so this one only works
     * when registered at runtime with these views.
     */
    public PowerChangeReceiver(TextView tvPower, RelativeLayout batteryLayout , ImageView chargingImage) {
        this.tvPower = tvPower;
        this.batteryLayout = batteryLayout;
        this.chargingImage = chargingImage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
       this.context = context;
        String action = intent.getAction();

        if(action.equals(Intent.ACTION_BATTERY_CHANGED)) {

            // Reads 0 when the broadcast carries no level.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            String power = level + "%";

                    tvPower.setText(power);


            // Maps the level to an image index: levels 0 to 9 give 0, and from 10 on it is level /
            // 10 - 1, so 57 gives 4 and 100 gives 9.
            int i = level / 10;
            if(level >= 10){
                i = (level / 10) - 1;
            }
            if(PowerUtil.isConnected(context)) {
                chargingImage.setVisibility(View.VISIBLE);
                if(level == 100){
                    batteryLayout.setBackgroundResource(R.drawable.bet_10);
                }
              else
               {
                    animationFunction();
                }
            } else {
                chargingImage.setVisibility(View.GONE);

              batteryLayout.setBackgroundResource(imageArray[i]);
                } 
            }
        }
    void animationFunction(){
    	// Each call resets the background and restarts the animation from its first frame. The
    	// cast only succeeds if this resource is a frame animation.
    	batteryLayout.setBackgroundResource(R.anim.movie);
    	// Get the background, which has been compiled to an AnimationDrawable object.
    	AnimationDrawable frameAnimation = (AnimationDrawable) batteryLayout.getBackground();
    	// Start the animation.
    	frameAnimation.start();
    }
    
}
