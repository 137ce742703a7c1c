/*
 * A compound view made of a Lottie basket animation, a count text and an inner focusable view that
 * takes every click, long-click and touch for the whole widget. Listeners set on the widget are
 * attached to the inner view, wrapped so that they receive the BasketButton itself as the source
 * view. The animation restarts when the widget becomes visible or its count is set, unless it is
 * already running.
 */
package com.zalnotra.live.anchor.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sc.lazada.R;

public class BasketButton extends ConstraintLayout {
    public CountableSwitcherFontTextView countTextView;
    public LottieAnimationView animationView;
    public View focusableView;

    public BasketButton(@NonNull Context context) {
        this(context, null);
    }

    public BasketButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_basket_button, this);
        initViews();
    }

    /**
     * Runs after the layout is inflated into this view; all three ids are looked up in
     * view_basket_button.
     */
    public final void initViews() {
        animationView = findViewById(R.id.basketAnimationView);
        countTextView = findViewById(R.id.countTextView);
        focusableView = findViewById(R.id.focusableView);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // animationView is null until initViews assigns it, hence the check.
            if (animationView != null && !animationView.isAnimating()) {
                animationView.playAnimation();
            }
        }
    }

    public void setCount(int count) {
        countTextView.setValue(count);
        if (animationView != null && !animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    @Override
    public boolean performClick() {
        // Forwarded so that programmatic clicks reach the listener installed on the inner view.
        return focusableView.performClick();
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener clickListener) {
        // A null listener still installs a wrapper that does nothing, rather than clearing the
        // inner view's listener.
        focusableView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(BasketButton.this);
                }
            }
        });
    }

    @Override
    public void setOnLongClickListener(@Nullable final OnLongClickListener longClickListener) {
        focusableView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    return longClickListener.onLongClick(BasketButton.this);
                }
                // With no listener, the long click is not consumed.
                return false;
            }
        });
    }

    @Override
    public void setOnTouchListener(final OnTouchListener touchListener) {
        focusableView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (touchListener != null) {
                    touchListener.onTouch(BasketButton.this, event);
                }
                // Always false, whatever the listener returns, so the inner view keeps its own
                // touch handling and its click and long-click listeners still fire.
                return false;
            }
        });
    }
}
