package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The FixedViewPager of pages that hold horizontally scrolling lists.
 */
public class TempFixedViewPager extends FixedViewPager {
    public TempFixedViewPager(@NonNull Context context) {
        super(context);
    }

    public TempFixedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
