/*
 * Single-method callback, onFinish, taking no arguments and returning nothing.
 */
package com.zalnotra.android.apm;

public interface RealStartupFinishListener {
    void onFinish();
}
