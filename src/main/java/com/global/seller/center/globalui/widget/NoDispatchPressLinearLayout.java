/*
 * A LinearLayout whose pressed state stays on itself. dispatchSetPressed is overridden with an
 * empty body, so when the layout is pressed its children do not receive the pressed state, and
 * their pressed drawables do not follow the parent. The four constructors only forward to
 * LinearLayout.
 */
package com.global.seller.center.globalui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 父级被按下时，不将按下状态分发给内部的 child。
 */
public class NoDispatchPressLinearLayout extends LinearLayout {
    public NoDispatchPressLinearLayout(Context context) {
        super(context);
    }

    public NoDispatchPressLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDispatchPressLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoDispatchPressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        // 不向子 View 分发按下状态
    }
}
