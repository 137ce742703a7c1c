/*
 * Maps LiveData values to LoadingHost calls: true shows loading, false hides it, a LoadingState
 * calls hideLoading(boolean) with its flag, and any other value, including null, is ignored. The
 * host is held weakly, so values that arrive after the host is gone do nothing.
 */
package com.global.seller.center.globalui.base;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * 供{@link androidx.lifecycle.LiveData} 监听
 */
public class LoadingObserver implements Observer<Object> {
    public static class LoadingState {
        public final boolean hide;

        public LoadingState(boolean hide) {
            this.hide = hide;
        }
    }

    public final WeakReference<LoadingHost> hostRef;

    public LoadingObserver(LoadingHost host) {
        hostRef = new WeakReference<>(host);
    }

    @Override
    public void onChanged(Object obj) {
        LoadingHost host = hostRef.get();
        if (host == null) {
            return;
        }
        if (obj instanceof Boolean) {
            if ((Boolean) obj) {
                host.showLoading();
            } else {
                host.hideLoading();
            }
        } else if (obj instanceof LoadingState) {
            // Passes the flag through; AbsBaseCompatActivity hides its loading dialog whatever the
            // flag's value.
            host.hideLoading(((LoadingState) obj).hide);
        }
    }
}
