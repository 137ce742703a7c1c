package com.microsoft.clarity.a30;

import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.me.widget.LazProfileVerifyCodeView;

/** The code row's callback for a page: loading while a code is sent or checked, the error as a toast. */
public abstract class i implements LazProfileVerifyCodeView.SmsCodeCallback {

    private final AbsBaseActivity activity;

    public i(AbsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecking() {
    }

    @Override
    public void onSending() {
        activity.showLazLoading();
    }

    @Override
    public void onSendSmsSuccess() {
        activity.hideLazLoading();
    }

    @Override
    public void onSendSmsFailed(String code, String msg) {
        activity.hideLazLoading();
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void onVerifying() {
        activity.showLazLoading();
    }

    @Override
    public void onVerifySuccess(String token) {
        activity.hideLazLoading();
    }

    @Override
    public void onVerifyFailed(String code, String msg) {
        activity.hideLazLoading();
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void onUpdateDone() {
        activity.hideLazLoading();
    }
}
