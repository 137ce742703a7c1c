/*
 * Adds the soft-input helper to ViewBindingActivity. Every dispatched touch is handed to the
 * helper after super has delivered it, and the result from super is returned as is. The helper's
 * touch slop is set up once onCreate has run.
 */
package com.global.seller.center.middleware.ui.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.globalui.utils.AutoHideSoftInputHelper;

public class AutoHideSoftInputVBActivity<T extends ViewBinding> extends ViewBindingActivity<T> implements AutoHideSoftInputHelper.AutoHideSoftInputHost {

    /**
     * One helper per activity, created along with it and reachable from outside.
     */
    public final AutoHideSoftInputHelper softInputHelper = new AutoHideSoftInputHelper(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = super.dispatchTouchEvent(ev);
        softInputHelper.handleTouchEvent(ev);
        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        softInputHelper.initTouchSlop();
    }

    public void hideSoftInput(View view) {
        softInputHelper.hideSoftInput(view);
    }

}
