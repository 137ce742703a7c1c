package com.global.seller.center.foundation.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.global.seller.center.foundation.login.LoginResources;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

/**
 * LinearLayout whose width is capped at a fraction of the value from DisplayMetricsUtil.getScreenWidth(). Both ratios default to
 * 0.5 when the attribute is unset.
 */
public class RadioLinearLayout extends LinearLayout {
    private float widthScreenRadio;//宽度比例
    private float widthHeightRadio;

    public RadioLinearLayout(Context context) {
        this(context, null);
    }

    public RadioLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, LoginResources.StyleableRes.radio);
        widthScreenRadio = typedArray.getFloat(LoginResources.StyleableRes.radio_widthScreenRadio, 0.5f);
        widthHeightRadio = typedArray.getFloat(LoginResources.StyleableRes.radio_widthHeightRadio, 0.5f);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthScreenRadio > 0 || widthHeightRadio > 0) {
            int parentSizeW = MeasureSpec.getSize(widthMeasureSpec);
            int parentModeW = MeasureSpec.getMode(widthMeasureSpec);
            // Example: DisplayMetricsUtil.getScreenWidth() = 1080 with widthScreenRadio 0.5 gives an AT_MOST cap of 540. This
            // replaces the parent's width spec; the height spec passes through unchanged.
            if (widthScreenRadio > 0) {
                int w = DisplayMetricsUtil.getScreenWidth();
                int length = (int) (w * 1f * widthScreenRadio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(length, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
