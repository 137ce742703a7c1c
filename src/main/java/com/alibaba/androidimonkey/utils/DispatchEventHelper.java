/*
 * Turns a touch sequence into at most one click and a back-key release into a back callback, both
 * sent to the single registered OnEventListener. ACTION_DOWN records the start point, sets
 * waitingForUp and posts upTimeoutTask. Moving or lifting more than MOVE_THRESHOLD pixels from
 * that point on either axis cancels the gesture, while an ACTION_UP within it fires onClick. The
 * flag, coordinates and handler are shared with the timeout task, so one helper tracks one gesture
 * at a time.
 */
package com.alibaba.androidimonkey.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.microsoft.clarity.z3.j;

public class DispatchEventHelper {
    public static final int MOVE_THRESHOLD = 100;

    /**
     * If the finger stays down longer than this, upTimeoutTask clears waitingForUp and the later
     * ACTION_UP is dropped by the check at the top of dispatchTouchEvent.
     */
    public static final int CLICK_TIMEOUT_MS = 250;
    public boolean waitingForUp = false;

    public int downX = 0;
    public int downY = 0;

    public int lastX = 0;
    public int lastY = 0;

    public Handler handler = new Handler(Looper.myLooper());

    public Runnable upTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (waitingForUp) {
                j.f("dispatchTouchEvent：The mTimerForUpEvent has executed, so set the mIsWaitUpEvent as false");
                waitingForUp = false;
            } else {
                j.f("dispatchTouchEvent：The mTimerForUpEvent has executed, mIsWaitUpEvent is false,so do nothing");
            }
        }
    };

    public OnEventListener listener;

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == MotionEvent.ACTION_UP) {
            j.f("dispatchKeyEvent：" + event);
            if (listener != null) {
                listener.onBack(event);
            }
        }
        return false;
    }

    public boolean dispatchTouchEvent(View view, MotionEvent event) {
        // Unless a gesture is in progress, only ACTION_DOWN gets through, so moves, ups and
        // cancels after a timeout or cancellation are ignored.
        if (!waitingForUp && event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                waitingForUp = false;
                handler.removeCallbacks(upTimeoutTask);
                j.f("dispatchTouchEvent：The touch cancel state:cancel the click");
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();

                waitingForUp = true;
                handler.postDelayed(upTimeoutTask, CLICK_TIMEOUT_MS);
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                // Example: down at (100, 200) and a move to (250, 210) differs by 150 on x, over
                // 100, so the click is dropped even if the finger comes back.
                if (Math.abs(lastX - downX) > MOVE_THRESHOLD ||
                        Math.abs(lastY - downY) > MOVE_THRESHOLD) {
                    waitingForUp = false;
                    handler.removeCallbacks(upTimeoutTask);
                    j.f("dispatchTouchEvent：The move distance too far:cancel the click");
                }
                break;
            case MotionEvent.ACTION_UP:

                lastX = (int) event.getX();
                lastY = (int) event.getY();

                // Example: down at (100, 200) and up at (180, 260) differ by 80 and 60, both
                // within 100, so onClick receives (180, 260), the up point rather than the down
                // point.
                if (Math.abs(lastX - downX) <= MOVE_THRESHOLD &&
                        Math.abs(lastY - downY) <= MOVE_THRESHOLD) {
                    waitingForUp = false;
                    handler.removeCallbacks(upTimeoutTask);
                    j.f("dispatchTouchEvent：" + event);
                    if (listener != null) {
                        listener.onClick(lastX, lastY, view);
                    }
                } else {
                    waitingForUp = false;
                    handler.removeCallbacks(upTimeoutTask);
                    j.f("dispatchTouchEvent：The touch down and up distance too far:cancel the click");
                }
                break;
            default:
                j.f("dispatchTouchEvent：irrelevant MotionEvent state:" + event.getAction());
        }
        return false;
    }

    public interface OnEventListener {
        void onClick(int screenX, int screenY, View view);

        void onBack(KeyEvent event);
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

}
