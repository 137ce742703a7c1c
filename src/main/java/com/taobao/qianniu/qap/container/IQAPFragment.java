package com.taobao.qianniu.qap.container;

import android.view.KeyEvent;
import android.view.MotionEvent;

/** A plugin page's fragment: the page stack hands it the host activity's touch, key, back and new-intent events. */
public interface IQAPFragment {
    boolean dispatchTouchEvent(MotionEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);

    boolean onBackPressed();

    void onNewIntent();
}
