package com.global.seller.center.onboarding.api;

/** Told how an onboarding task the seller was asked to do ended. */
public interface IOnboardingCallback {
    void onSuccess();

    void onCancel();
}
