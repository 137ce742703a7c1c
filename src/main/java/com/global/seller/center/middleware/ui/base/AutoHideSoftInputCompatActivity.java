/*
 * Same soft-input handling as AutoHideSoftInputActivity, here on the compat base activity. Each
 * dispatched touch reaches the views first and then the helper, whose touch slop is set up after
 * super.onCreate.
 */
package com.global.seller.center.middleware.ui.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.seller.center.globalui.utils.AutoHideSoftInputHelper;

public class AutoHideSoftInputCompatActivity extends AbsBaseCompatActivity implements AutoHideSoftInputHelper.AutoHideSoftInputHost {

    /**
     * Public, so code outside the class uses this same helper instance.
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
