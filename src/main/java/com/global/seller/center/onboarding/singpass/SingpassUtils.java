package com.global.seller.center.onboarding.singpass;

import android.content.Context;
import android.graphics.Color;

import androidx.browser.customtabs.CustomTabColorSchemeParams;

/** Names of the verification ways for tracking, and the colours of the sign-in page's browser tab. */
public class SingpassUtils {

    public static String toTrackName(String type) {
        if ("1".equals(type)) {
            return "individual";
        } else if ("0".equals(type)) {
            return "corporate";
        }
        return "manual";
    }

    public static CustomTabColorSchemeParams colorDark(Context context) {
        return new CustomTabColorSchemeParams.Builder().setToolbarColor(Color.parseColor("#2E3346")).build();
    }

    public static CustomTabColorSchemeParams colorLight(Context context) {
        return new CustomTabColorSchemeParams.Builder().setToolbarColor(Color.parseColor("#FFFFFF")).build();
    }
}
