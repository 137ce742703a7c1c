package com.global.seller.center.middleware.ucrop.util;

import android.view.MotionEvent;

/** Reports the turn of a two-finger gesture: the angle (degrees) between the fingers' line now and at the last event. */
public class RotationGestureDetector {

    public interface OnRotationGestureListener {
        boolean onRotation(RotationGestureDetector detector);
    }

    public static class SimpleOnRotationGestureListener implements OnRotationGestureListener {
        @Override
        public boolean onRotation(RotationGestureDetector detector) {
            return false;
        }
    }

    private final OnRotationGestureListener listener;
    private float fx, fy, sx, sy;
    private float angle;
    private boolean tracking;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    sx = event.getX(0);
                    sy = event.getY(0);
                    fx = event.getX(1);
                    fy = event.getY(1);
                    tracking = true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking || event.getPointerCount() < 2) {
                    return false;
                }
                float nsx = event.getX(0), nsy = event.getY(0), nfx = event.getX(1), nfy = event.getY(1);
                double before = Math.atan2(fy - sy, fx - sx);
                double now = Math.atan2(nfy - nsy, nfx - nsx);
                angle = (float) Math.toDegrees(now - before);
                sx = nsx;
                sy = nsy;
                fx = nfx;
                fy = nfy;
                return listener != null && listener.onRotation(this);
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return false;
        }
    }
}
