/*
 * The text of a send-code button that cycles between a send label, a resend label and a disabled
 * one-minute countdown. setState drives the cycle. INIT and IDLE cancel any running timer and
 * re-enable the view. COUNTING disables the view and starts a new CountDownTick, which writes the
 * seconds left on each tick and sets the view back to IDLE when it finishes. The tick holds the
 * view through a WeakReference, so callbacks that arrive after the view has been collected do
 * nothing.
 */
package com.sc.lazada.me.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sc.lazada.R;

import java.lang.ref.WeakReference;

@SuppressLint("AppCompatCustomView")
public class LazProfileCountDownView extends TextView {

    /**
     * The countdown runs 60 000 ms in 1 000 ms steps.
     */
    public static final int COUNT_DOWN_DURATION = 60 * 1000;
    public static final int COUNT_DOWN_INTERVAL = 1000;

    private CountDownTick countDown;

    public enum State {
        INIT,
        IDLE,
        COUNTING
    }

    public LazProfileCountDownView(Context context) {
        this(context, null);
    }

    public LazProfileCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazProfileCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cancels the current timer but keeps the reference. The next COUNTING call replaces it.
     */
    private void clearTimer() {
        if (countDown != null) {
            countDown.cancel();
        }
    }

    public void setState(@NonNull State state) {
        switch (state) {
            case INIT:
                clearTimer();
                setText(R.string.laz_profile_send);
                setTextColor(getContext().getResources()
                        .getColor(R.color.laz_login_color_light_blue));
                setEnabled(true);
                break;
            case IDLE:
                clearTimer();
                setText(R.string.laz_profile_resend);
                setTextColor(getContext().getResources()
                        .getColor(R.color.laz_login_color_light_blue));
                setEnabled(true);
                break;
            case COUNTING:
                clearTimer();
                setEnabled(false);
                // The old timer is cancelled first, so calling COUNTING again restarts the full
                // minute instead of running two timers.
                countDown = new CountDownTick(this, COUNT_DOWN_DURATION, COUNT_DOWN_INTERVAL);
                countDown.start();
                break;
            default:
                break;
        }
    }

    public static class CountDownTick extends CountDownTimer {

        @NonNull
        public final WeakReference<LazProfileCountDownView> viewRef;
        public final String resendText;

        public CountDownTick(@NonNull LazProfileCountDownView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(view);
            // The resend text is read once here and reused on every tick.
            resendText = view.getResources().getString(R.string.laz_profile_resend);
        }

        public final void updateCountText(LazProfileCountDownView view, long time) {
            view.setText(resendText + " (" + time + ")");
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.lazada_profile_resend));
        }

        @Override
        public void onTick(long l) {
            LazProfileCountDownView view = viewRef.get();
            if (view != null) {
                // Milliseconds left are cut to whole seconds, so 59 400 shows 59. Under 1000 ms
                // the result is 0, and the countdown ends at once through cancel and a direct
                // onFinish, so "(0)" is never shown.
                long t = l / 1000;
                if (t > 0) {
                    updateCountText(view, t);
                } else {
                    cancel();
                    onFinish();
                }
            }
        }

        @Override
        public void onFinish() {
            LazProfileCountDownView view = viewRef.get();
            // If the view has been collected, finishing does nothing.
            if (view != null) {
                view.setState(State.IDLE);
            }
        }
    }
}
