package com.global.seller.center.globalui.base;

/**
 * Base of the app's screens: page tracking, loading and toasts of AbsBaseCompatActivity, and the
 * loading shown while a shared request runs.
 */
public class AbsBaseActivity extends AbsBaseCompatActivity implements AbsBaseLoading {

    @Override
    public void showLazLoading() {
        showLoading();
    }

    @Override
    public void hideLazLoading() {
        hideLoading();
    }
}
