/*
 * Sends every touch the activity dispatches to its own AutoHideSoftInputHelper, after the view
 * hierarchy has handled it. The result from super is returned unchanged. hideSoftInput forwards to
 * the helper.
 */
package com.global.seller.center.middleware.ui.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.seller.center.globalui.utils.AutoHideSoftInputHelper;

public class AutoHideSoftInputActivity extends AbsBaseActivity implements AutoHideSoftInputHelper.AutoHideSoftInputHost {

    private final AutoHideSoftInputHelper mHelper = new AutoHideSoftInputHelper(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = super.dispatchTouchEvent(ev);
        mHelper.handleTouchEvent(ev);
        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The touch slop is set up only after super.onCreate has run.
        mHelper.initTouchSlop();
    }

    public void hideSoftInput(View view) {
        mHelper.hideSoftInput(view);
    }
}
