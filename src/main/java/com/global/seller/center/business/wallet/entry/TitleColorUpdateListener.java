/*
 * Applies each frame of the title fade-in to the hosting activity. The animated value becomes the
 * alpha of black and is sent with the chosen title to OnTextColorAnimation.
 */
package com.global.seller.center.business.wallet.entry;

import android.animation.ValueAnimator;
import android.graphics.Color;

public class TitleColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TitleColorAnimatorListener titleListener;
    public final ValueAnimator valueAnimator;

    public TitleColorUpdateListener(TitleColorAnimatorListener titleListener, ValueAnimator valueAnimator) {
        this.titleListener = titleListener;
        this.valueAnimator = valueAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Stops the animator once the activity is gone or finishing, so no colour is pushed to it.
        if (null == titleListener.fragment.getActivity() || titleListener.fragment.getActivity().isFinishing()) {
            valueAnimator.cancel();
            return;
        }
        int value = (Integer)animation.getAnimatedValue();
        // Value 127 gives argb(127, 0, 0, 0), which is half-transparent black; 255 is opaque.
        int textColor = Color.argb(value, 0, 0, 0);
        // An activity that does not implement OnTextColorAnimation gets no update.
        if (titleListener.fragment.getActivity() instanceof OnTextColorAnimation) {
            OnTextColorAnimation colorAnimation = (OnTextColorAnimation)titleListener.fragment.getActivity();
            colorAnimation.onTextAnimation(textColor, titleListener.showTransactionTitle ? titleListener.transactionTitle : titleListener.financeTitle);
        }
    }
}
