/*
 * ViewPager that reports a ViewPager2 with user input disabled as unable to scroll, so a drag
 * starting over it can turn this pager's pages instead of being left to that child. Every other
 * view gets the stock scroll check.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager 解決viewPager子rv橫滑問題
 */
public class FixedViewPager extends ViewPager {
    public FixedViewPager(@NonNull Context context) {
        super(context);
    }

    public FixedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        boolean returnValue;
        // The base check calls this method on each child under the touch point, so a disabled
        // ViewPager2 nested deeper is also caught.
        if (v instanceof ViewPager2 && !((ViewPager2) v).isUserInputEnabled()) {
            returnValue = false;
        } else {
            returnValue = super.canScroll(v, checkV, dx, x, y);
        }
        return returnValue;
    }
}
