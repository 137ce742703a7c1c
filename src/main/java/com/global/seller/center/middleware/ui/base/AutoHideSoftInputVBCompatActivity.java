/*
 * Combines the ViewBinding compat activity with the soft-input helper. Each touch goes through
 * super.dispatchTouchEvent first and then to the helper, whose touch slop is set up after
 * super.onCreate. hideSoftInput forwards a view to the helper.
 */
package com.global.seller.center.middleware.ui.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.globalui.utils.AutoHideSoftInputHelper;

public class AutoHideSoftInputVBCompatActivity<T extends ViewBinding> extends ViewBindingCompatActivity<T> implements AutoHideSoftInputHelper.AutoHideSoftInputHost {

    /**
     * Public and final: callers share this one helper for the activity's lifetime.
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
