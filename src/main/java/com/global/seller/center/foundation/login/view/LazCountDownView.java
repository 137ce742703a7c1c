/*
 * A text view that starts a 60-second countdown as soon as it is constructed. While counting it is
 * disabled and shows the remaining seconds on each tick; when the countdown ends it becomes
 * enabled and shows a resend label. setState is the single switch between the two states: COUNTING
 * cancels any running timer and starts a fresh ViewCountDownTimer, and IDLE cancels it and shows
 * the resend text. The timer holds the view weakly and calls setState(IDLE) when it ends, which
 * closes the loop.
 */
package com.global.seller.center.foundation.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.global.seller.center.foundation.login.LoginResources;

import java.lang.ref.WeakReference;

@SuppressLint("AppCompatCustomView")
public class LazCountDownView extends TextView {

    /**
     * Tick period and total length in milliseconds; together they give one tick per second for 60
     * seconds.
     */
    public static final int COUNT_DOWN_INTERVAL = 1000;   //ms
    public static final int COUNT_DOWN_DURATION = 60000;

    private ViewCountDownTimer countDown;
    /**
     * Set to true whenever counting starts and not cleared in this class; since the constructor
     * enters COUNTING, isSendHasClicked returns true for any constructed view.
     */
    private boolean isResend = false;

    public LazCountDownView(Context context) {
        this(context, null);
    }

    public LazCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setState(State.COUNTING);
    }

    /**
     * Leaves countDown pointing at the cancelled timer; each COUNTING call replaces it with a new
     * one.
     */
    private void clearTimer() {
        if (countDown != null) {
            countDown.cancel();
        }
    }

    public void setState(@NonNull State state) {
        switch (state) {
            case IDLE:
                clearTimer();
                setText(LoginResources.StringRes2.lazada_im_btn_resend);
                setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes2.laz_login_color_light_blue));
                setEnabled(true);
                break;
            case COUNTING:
                clearTimer();
                setEnabled(false);
                isResend = true;
                // A new timer is built each time because a cancelled CountDownTimer is not
                // restarted here; the view is disabled first so it cannot be tapped mid-countdown.
                countDown = new ViewCountDownTimer(this, COUNT_DOWN_DURATION, COUNT_DOWN_INTERVAL);
                countDown.start();
                break;
            default:
                break;
        }
    }


    public enum State {
        IDLE,
        COUNTING,
    }

    public static class ViewCountDownTimer extends CountDownTimer {
        public final String resendText;
        @NonNull
        public final WeakReference<LazCountDownView> viewRef;

        public ViewCountDownTimer(@NonNull LazCountDownView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

            // Weak reference so a pending timer does not keep the view alive; every callback
            // checks for null and does nothing once the view is gone.
            viewRef = new WeakReference<>(view);
            resendText = view.getResources().getString(LoginResources.StringRes2.laz_login_codeverify_Resend);
        }

        public final void showRemaining(LazCountDownView view, long second) {
            view.setText(String.format(view.getContext().getString(LoginResources.StringRes2.ssu_signup_resend), second));
            view.setTextColor(ContextCompat.getColor(view.getContext(), LoginResources.ColorRes2.oblaren_seller_theme_color));
        }

        @Override
        public void onFinish() {
            LazCountDownView view = viewRef.get();
            if (view != null) {
                view.setState(State.IDLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LazCountDownView view = viewRef.get();
            if (view != null) {
                // Integer division truncates, so 59999 ms left shows 59, and anything under 1000
                // ms gives 0, which ends the countdown here rather than waiting for onFinish.
                long second = millisUntilFinished / 1000;
                if (second > 0) {
                    showRemaining(view, second);
                } else {
                    // Cancelling first removes the pending final callback, so onFinish runs once
                    // and the view switches to IDLE.
                    cancel();
                    onFinish();
                }
            }
        }
    }

    public boolean isSendHasClicked() {
        return isResend;
    }
}
