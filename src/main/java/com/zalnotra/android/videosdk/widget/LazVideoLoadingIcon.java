/*
 * Shows a spinning loading indicator. Each constructor inflates a layout holding one image and
 * starts an endless rotation of it; the rotation is restarted on attach and cleared on detach.
 */
package com.zalnotra.android.videosdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalnotra.android.videosdk.R;

public class LazVideoLoadingIcon extends FrameLayout {

    ImageView imageView;
    RotateAnimation rotateAnimation;
    private Context context;

    /**
     * One full turn every 700ms at constant speed. Pivot values of 0.5 relative to self rotate the
     * image about its own center.
     */
    private void initView() {
        View.inflate(context, R.layout.video_loading_layout, this);
        imageView = (ImageView) findViewById(R.id.loading_bar_circle);

        rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue)
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(700);
        imageView.startAnimation(rotateAnimation);

    }
    public LazVideoLoadingIcon(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public LazVideoLoadingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public LazVideoLoadingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the same animation object, because onDetachedFromWindow clears it from the
        // image.
        imageView.startAnimation(rotateAnimation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        imageView.clearAnimation();
    }
}
