package com.global.seller.center.onboarding;

/** Tracking id of the add-address page. */
public final class OnboardingConstants2 {
    public static final String SPM_ADD_ADDRESS = "a211g0.add_address";
}
