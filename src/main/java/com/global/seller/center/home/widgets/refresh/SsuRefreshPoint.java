/*
 * Builds and controls a looping scale animation on the circles inflated from one layout. The
 * animator set is created on the first startAnim call and reused afterwards. stopAnim, pauseAnim
 * and resumeAnim do nothing until it exists.
 */
package com.global.seller.center.home.widgets.refresh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.global.seller.center.home.HomeResources;

/**
 * One pulse point made of circles: the center and outer circles scale together.
 */
public class SsuRefreshPoint extends FrameLayout {

    private View outCir;
    private View centerCir;
    private View innerCir;
    /**
     * Null until startAnim first runs; once built it is never rebuilt.
     */
    private AnimatorSet mAnimatorSet;

    public SsuRefreshPoint(Context context) {
        this(context, null);
    }

    public SsuRefreshPoint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SsuRefreshPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.ssu_refresh_point, this);
        initView();
    }

    private void initView() {
        outCir = findViewById(HomeResources.Id.ssu_refresh_point_out);
        centerCir = findViewById(HomeResources.Id.ssu_refresh_point_center);
        innerCir = findViewById(HomeResources.Id.ssu_refresh_point_inner);
    }

    public void startAnim(boolean needStart) {
        if (mAnimatorSet == null) {
            AnimatorSet innerSet = new AnimatorSet();
            // Keyframes are spread evenly over each cycle. The center circle grows to 2x, dips to
            // 1.7x, returns to 2x and shrinks back to 1x, and the outer circle follows the same
            // shape at 3x and 2.5x.
            float[] centerScaleValue = new float[]{1, 2, 1.7f, 2, 1};
            float[] outerScaleValue = new float[]{1, 3, 2.5f, 3, 1};
            ValueAnimator centerScaleXAnim = ObjectAnimator.ofFloat(centerCir, "scaleX", centerScaleValue);
            // Each axis repeats forever, restarting at the first keyframe, so the set as a whole
            // never ends on its own.
            centerScaleXAnim.setRepeatMode(ValueAnimator.RESTART);
            centerScaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
            ValueAnimator centerScaleYAnim = ObjectAnimator.ofFloat(centerCir, "scaleY", centerScaleValue);
            centerScaleYAnim.setRepeatMode(ValueAnimator.RESTART);
            centerScaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
            innerSet.playTogether(centerScaleYAnim, centerScaleXAnim);

            AnimatorSet outerSet = new AnimatorSet();
            ValueAnimator outerScaleXAnim = ObjectAnimator.ofFloat(outCir, "scaleX", outerScaleValue);
            outerScaleXAnim.setRepeatMode(ValueAnimator.RESTART);
            outerScaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
            ValueAnimator outerScaleYAnim = ObjectAnimator.ofFloat(outCir, "scaleY", outerScaleValue);
            outerScaleYAnim.setRepeatMode(ValueAnimator.RESTART);
            outerScaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
            outerSet.playTogether(outerScaleXAnim, outerScaleYAnim);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(innerSet, outerSet);
            // The duration applies to every child animator, so one cycle lasts 3000 ms on both
            // circles at once.
            animatorSet.setDuration(3000);

            mAnimatorSet = animatorSet;
        }
        // With false, the animators are built but not started; the parent view's
        // onAttachedToWindow relies on this for the paused state.
        if (needStart) {
            mAnimatorSet.start();
        }
    }

    public void startAnim() {
        startAnim(true);
    }

    public void stopAnim() {
        if (mAnimatorSet != null) {
            // end() stops the set at its end values, and a later startAnim(true) starts it again
            // from the first keyframe.
            mAnimatorSet.end();
        }
    }

    public void pauseAnim() {
        if (mAnimatorSet != null) {
            mAnimatorSet.pause();
        }
    }

    public void resumeAnim() {
        if (mAnimatorSet != null) {
            mAnimatorSet.resume();
        }
    }
}
