/*
 * Forwards LiveData values to a weakly held ToastHost: a CharSequence is shown as text, a non-zero
 * Integer is shown as a string resource id, and anything else, including null and 0, shows
 * nothing.
 */
package com.global.seller.center.globalui.base;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * 供{@link androidx.lifecycle.LiveData} 监听
 */
public class ToastObserver implements Observer<Object> {
    public final WeakReference<ToastHost> hostRef;

    public ToastObserver(ToastHost host) {
        hostRef = new WeakReference<>(host);
    }

    @Override
    public void onChanged(Object obj) {
        ToastHost host = hostRef.get();
        if (host == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            host.showToast((CharSequence) obj);
        } else if (obj instanceof Integer) {
            int resId = (Integer) obj;
            // 0 is not a valid resource id, so it is skipped rather than passed to showToast.
            if (resId != 0) {
                host.showToast(resId);
            }
        }
    }
}
