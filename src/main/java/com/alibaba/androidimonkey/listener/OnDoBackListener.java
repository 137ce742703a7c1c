/*
 * Declares one method, doBack, which is passed an Activity.
 */
package com.alibaba.androidimonkey.listener;

import android.app.Activity;

public interface OnDoBackListener {
    void doBack(Activity activity);
}
