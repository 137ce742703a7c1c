package com.global.seller.center.onboarding;

/** Names the onboarding views' resources by kind; each field is the R field of the same name. */
public final class OnboardingR {
    public static final class LayoutRes {
        public static final int ui_label_view = R.layout.ui_label_view;
    }

    public static final class IdRes {
        public static final int tv_label_name = R.id.tv_label_name;
        public static final int tv_label_value = R.id.tv_label_value;
    }
}
