/*
 * A WebView whose measured height can be capped. setMaxHeight stores a pixel limit, and onMeasure
 * lowers the height spec to that limit, so a taller page is measured no taller than the limit.
 */
package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.Nullable;

public class MaxSizeWebView extends WebView {


    private int maxHeight;

    public MaxSizeWebView(Context context) {
        super(context);
    }

    public MaxSizeWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxSizeWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap applies only when maxHeight is positive and below the size the parent offers,
        // and the spec's mode is kept. For example, AT_MOST 2000 with maxHeight 900 becomes
        // AT_MOST 900, while an offer of 600 is left unchanged.
        if (maxHeight > 0 && maxHeight < MeasureSpec.getSize(heightMeasureSpec)) {
            int newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
            super.onMeasure(widthMeasureSpec, newHeightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
