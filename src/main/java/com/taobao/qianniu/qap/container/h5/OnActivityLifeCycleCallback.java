package com.taobao.qianniu.qap.container.h5;

import android.content.Intent;

/** Hears the page's activity for what it started: its result, and its end. */
public interface OnActivityLifeCycleCallback {
    void whenActivityDestroy();

    void whenActivityResult(int resultCode, Intent intent);
}
