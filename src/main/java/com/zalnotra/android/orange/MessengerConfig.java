/*
 * Reads the showChatEntry switch from the imConfig namespace of OrangeConfig and turns it into a
 * boolean; the class has only static members and cannot be instantiated.
 */
package com.zalnotra.android.orange;

import androidx.annotation.NonNull;

import com.taobao.orange.OrangeConfig;

public final class MessengerConfig {

    private static final String NAMESPACE_IM_CONFIG = "imConfig";
    private static final String KEY_SHOW_CHAT = "showChatEntry";

    public static boolean showChatEntry(){
        String show = getConfig(NAMESPACE_IM_CONFIG, KEY_SHOW_CHAT, "");
        return isEnable(show);
    }

    private static boolean isEnable(@NonNull String value) {
        // Only "true" in any letter case counts, so the empty default, "1" or any other text gives
        // false.
        return "true".equalsIgnoreCase(value);
    }

    private MessengerConfig() {
    }

    private static String getConfig(String group, @NonNull String key, @NonNull String defaultValue) {
        return OrangeConfig.getInstance().getConfig(group, key, defaultValue);
    }
}
