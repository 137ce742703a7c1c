/*
 * Shows one text label that pops in with a bouncing scale and then shrinks away in a loop. The
 * animator set is built on the first startAnim call and reused, and stop, pause and resume have no
 * effect before that. setText only changes the label and does not touch the animation.
 */
package com.global.seller.center.home.widgets.refresh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;

public class SsuRefreshText extends LinearLayout {

    private TextView mCountryRefresh;

    /**
     * Null until the first startAnim call; once built it is never rebuilt.
     */
    private AnimatorSet animatorSetFinal;

    public SsuRefreshText(Context context) {
        this(context, null);
    }

    public SsuRefreshText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SsuRefreshText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.layout_refresh_country, this);
        mCountryRefresh = findViewById(HomeResources.Id.country_refresh_text);
    }

    public void startAnim(boolean needStart) {

        if (animatorSetFinal == null) {
            // The grow keyframes overshoot and settle (0 to 1.15, 0.9, 1.08, 0.95 and finally 1)
            // and play once.
            ValueAnimator scaleGrowX = ObjectAnimator.ofFloat(mCountryRefresh, "scaleX", 0f, 1.15f, 0.9f, 1.08f, 0.95f, 1f);
            scaleGrowX.setRepeatMode(ValueAnimator.RESTART);
            scaleGrowX.setRepeatCount(0);
            ValueAnimator scaleGrowY = ObjectAnimator.ofFloat(mCountryRefresh, "scaleY", 0f, 1.15f, 0.9f, 1.08f, 0.95f, 1f);
            scaleGrowY.setRepeatMode(ValueAnimator.RESTART);
            scaleGrowY.setRepeatCount(0);

            // The shrink keyframes go from 1 to 0 in steps of 0.2 and repeat forever.
            ValueAnimator scaleShrinkX = ObjectAnimator.ofFloat(mCountryRefresh, "scaleX", 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f);
            scaleShrinkX.setRepeatMode(ValueAnimator.RESTART);
            scaleShrinkX.setRepeatCount(ValueAnimator.INFINITE);
            ValueAnimator scaleShrinkY = ObjectAnimator.ofFloat(mCountryRefresh, "scaleY", 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f);
            scaleShrinkY.setRepeatMode(ValueAnimator.RESTART);
            scaleShrinkY.setRepeatCount(ValueAnimator.INFINITE);

            animatorSetFinal = new AnimatorSet();
            // X and Y run together in each phase, and the grow phase must finish before the shrink
            // phase starts. Once shrinking begins, the set never ends by itself.
            animatorSetFinal.play(scaleGrowX).with(scaleGrowY);
            animatorSetFinal.play(scaleGrowX).before(scaleShrinkX);
            animatorSetFinal.play(scaleShrinkX).with(scaleShrinkY);
            // Applies 3000 ms to each child, so the grow phase lasts 3 s and each shrink cycle
            // another 3 s.
            animatorSetFinal.setDuration(3000);
        }

        if (needStart) {
            animatorSetFinal.start();
        }
    }

    public void startAnim() {
        startAnim(true);
    }

    public void stopAnim() {
        if (animatorSetFinal != null) {
            animatorSetFinal.end();
        }
    }

    public void pauseAnim() {
        if (animatorSetFinal != null) {
            animatorSetFinal.pause();
        }
    }

    public void resumeAnim() {
        if (animatorSetFinal != null) {
            animatorSetFinal.resume();
        }
    }

    public void setText(String text) {
        mCountryRefresh.setText(text);
    }
}
