package com.global.seller.center.onboarding;

import com.sc.lazada.R;

/** Names the onboarding module's resources by kind; each field is the R field of the same name. */
public final class OnboardingRes {
    public static final class StringRes {
        public static final int global_onboarding_upload_succ = R.string.global_onboarding_upload_succ;
    }
}
