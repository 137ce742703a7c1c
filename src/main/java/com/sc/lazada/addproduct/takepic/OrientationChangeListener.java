/*
 * Turns raw sensor angles into three coarse rotation buckets and notifies a registered callback
 * only when the bucket changes. currentRotation keeps the last bucket in degrees, but the callback
 * receives the ROTATION_* index constants instead. Angles outside the three ranges leave the state
 * untouched. These include 96–229, 311–329 and -1, which the platform reports when orientation is
 * unknown.
 */
package com.sc.lazada.addproduct.takepic;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationChangeListener extends OrientationEventListener {
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_270 = 2;
    public OnChangeOrientationListener orientationListener;
    // Last reported rotation in degrees (0, 90 or 270)
    public int currentRotation = 0;

    /**
     * Receives ROTATION_0, ROTATION_90 or ROTATION_270, not degrees.
     */
    public interface OnChangeOrientationListener{
        void onChange(int oriention);
    }


    public OrientationChangeListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int rotation;

        // The 0 bucket wraps around north, so 345 and 20 both map here, while 31 does not.
        if (orientation >= 0 && orientation <= 30 || orientation >= 330) {
            rotation = 0;
            // currentRotation starts at 0, so a first reading near 0 fires no callback.
            if (currentRotation != rotation){
                currentRotation = rotation;
                if (this.orientationListener != null)
                    orientationListener.onChange(ROTATION_0);
            }
        } else if (orientation >= 230 && orientation <= 310) {
            // A sensor angle of 230–310 is stored as 90 degrees.
            rotation = 90;
            if (currentRotation != rotation){
                currentRotation = rotation;
                if (this.orientationListener != null)
                    orientationListener.onChange(ROTATION_90);
            }
        } else if (orientation > 30 && orientation < 95) {
            // A sensor angle of 31–94 is stored as 270 degrees, so the degree value and the sensor
            // range do not match numerically.
            rotation = 270;
            if (currentRotation != rotation){
                currentRotation = rotation;
                if (this.orientationListener != null)
                    orientationListener.onChange(ROTATION_270);
            }
        }
    }

    public void setOrientationListener(OnChangeOrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }
}
