/*
 * Draws a pulsing point: the constructor inflates a layout into this RelativeLayout, looks up its
 * circle views and starts an endlessly repeating scale animation. The running set is kept in
 * pointAnim so that attaching to and detaching from the window can restart or stop it, and
 * startAnim replaces it when called again.
 */
package com.global.seller.center.home.advisor.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.global.seller.center.home.HomeResources;

public class RealtimePoint extends RelativeLayout {
    public RealtimePoint(Context context) {
        this(context, null);
    }

    public RealtimePoint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealtimePoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.realtime_point, this);
        initView();
        startAnim();
    }

    private View outCir, centerCir, innerCir;

    private AnimatorSet pointAnim;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling on detach leaves the set not started, so reattaching starts it again; a set
        // that is already running is left alone.
        if (pointAnim != null && !pointAnim.isStarted()) {
            pointAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The child animators repeat forever, so without this cancel the animation would keep
        // running after the view leaves the window.
        if (pointAnim != null) {
            pointAnim.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void initView(){
        outCir = findViewById(HomeResources.Id.realtime_point_out);
        centerCir = findViewById(HomeResources.Id.realtime_point_center);
        innerCir = findViewById(HomeResources.Id.realtime_point_inner);
    }

    public void startAnim(){
        AnimatorSet animatorSet = new AnimatorSet();
        // Keyframes 1.0, 2.0, 1.7, 2.0, 1.0 grow the middle circle to double size, dip slightly,
        // swell again and return to normal.
        ObjectAnimator centerXAnime = ObjectAnimator.ofFloat(centerCir,"scaleX",1.0f,2.0f, 1.7f,2f, 1.0f);
        centerXAnime.setRepeatMode(ObjectAnimator.RESTART);
        centerXAnime.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator centerYAnime = ObjectAnimator.ofFloat(centerCir, "scaleY", 1.0f, 2.0f, 1.7f, 2f, 1.0f);
        centerYAnime.setRepeatMode(ObjectAnimator.RESTART);
        centerYAnime.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.playTogether(centerYAnime, centerXAnime);

        AnimatorSet animatorSet2 = new AnimatorSet();
        // Same shape with a larger range, peaking at three times its size so it spreads beyond the
        // middle circle.
        ObjectAnimator outCirXAnime = ObjectAnimator.ofFloat(outCir,"scaleX",1.0f,3.0f, 2.5f,3f, 1.0f);
        outCirXAnime.setRepeatMode(ObjectAnimator.RESTART);
        outCirXAnime.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator outCirYAnime = ObjectAnimator.ofFloat(outCir, "scaleY", 1.0f, 3.0f, 2.5f, 3f, 1.0f);
        outCirYAnime.setRepeatMode(ObjectAnimator.RESTART);
        outCirYAnime.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet2.playTogether(outCirXAnime, outCirYAnime);

        AnimatorSet animatorSet3 = new AnimatorSet();
        // The center and outer circle sets run together inside one parent set.
        animatorSet3.playTogether(animatorSet, animatorSet2);
        // Setting the duration on the parent applies it to the child animations, so both circles
        // share one 3000 ms cycle and stay in step.
        animatorSet3.setDuration(3000);
        // Cancelling the previous set keeps two infinite animations from driving the same views
        // when startAnim is called again.
        if (pointAnim != null) {
            pointAnim.cancel();
        }
        pointAnim = animatorSet3;
        animatorSet3.start();
    }
}
