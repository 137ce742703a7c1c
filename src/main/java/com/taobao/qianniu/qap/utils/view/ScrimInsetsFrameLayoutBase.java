/*
 * A FrameLayout that records the left, top and right system-window insets it is given and hides
 * them from the normal fitting, so subclasses can place content under those areas themselves. Each
 * constructor ends by calling init, and getInsets exposes the recorded values.
 */
package com.taobao.qianniu.qap.utils.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public class ScrimInsetsFrameLayoutBase extends FrameLayout {

    protected int[] mInsets = new int[4];

    public ScrimInsetsFrameLayoutBase(@NonNull Context context) {
        super(context);
        init();
    }

    public ScrimInsetsFrameLayoutBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrimInsetsFrameLayoutBase(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrimInsetsFrameLayoutBase(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Empty hook run by every constructor. An override runs before the subclass's own field
     * initializers, so it must not rely on them.
     */
    public void init() { }
    
    // Keeps the left, top and right insets and consumes them; the bottom inset passes on.
    @Override
    public final boolean fitSystemWindows(Rect insets) {
        mInsets[0] = insets.left;
        mInsets[1] = insets.top;
        mInsets[2] = insets.right;

        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        return super.fitSystemWindows(insets);
    }

    /**
     * Returns the live array, not a copy. Index 0 holds left, 1 top and 2 right; index 3 is never
     * written and stays 0.
     */
    public final int[] getInsets() {
        return mInsets;
    }
}
