package com.global.seller.center.foundation.session;

/** Told once LoginModule has loaded the stored session. */
public interface OnLoginModuleCallback {
    void onLoginReady();
}
