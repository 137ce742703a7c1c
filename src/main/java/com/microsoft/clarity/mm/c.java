package com.microsoft.clarity.mm;

import com.taobao.orange.OrangeConfig;

/**
 * The pattern an onboarding form field must match and the message shown when it does not, by the
 * field's key, from the Orange namespace "onboarding_regular" (none when it gives none).
 */
public class c {
    /** The message for a value that does not match. */
    public static String a(String key) {
        return OrangeConfig.getInstance().getConfig("onboarding_regular", key + "_msg", "");
    }

    /** The pattern. */
    public static String b(String key) {
        return OrangeConfig.getInstance().getConfig("onboarding_regular", key, "");
    }
}
