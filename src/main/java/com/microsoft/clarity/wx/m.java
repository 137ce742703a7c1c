package com.microsoft.clarity.wx;

import android.content.SharedPreferences;

/**
 * The chat translation's flags, kept on the device: whether each guide was shown (f/m the panel
 * guide, g/n the closing tip, i/q the title bar tip, j/r the first tip dialog), the agreement
 * answer (t), and the translation switch (o sets it, "1" on; v reads it), the one the chat
 * settings show.
 */
public class m {
    private static SharedPreferences prefs() {
        return com.microsoft.clarity.cj.EnvironmentHelper.getContext().getSharedPreferences("im_translation", android.content.Context.MODE_PRIVATE);
    }

    private static boolean shown(String key) {
        return "1".equals(prefs().getString(key, null));
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean f() {
        return shown("guide_panel");
    }

    public static void m(String value) {
        put("guide_panel", value);
    }

    public static boolean g() {
        return shown("guide_close");
    }

    public static void n(String value) {
        put("guide_close", value);
    }

    public static boolean i() {
        return shown("guide_title_bar");
    }

    public static void q(String value) {
        put("guide_title_bar", value);
    }

    public static boolean j() {
        return shown("guide_open_tip");
    }

    public static void r(String value) {
        put("guide_open_tip", value);
    }

    /** The agreement's answer, "1" agreed, "0" refused; null before it was asked. */
    public static String a() {
        return prefs().getString("agreement", null);
    }

    public static void t(String value) {
        put("agreement", value);
    }

    public static void o(String value) {
        prefs().edit().putBoolean("switch", "1".equals(value)).apply();
    }

    /** Whether translation is on; an unset switch is on when the default given is "1". */
    public static boolean v(String defaultValue) {
        return prefs().getBoolean("switch", "1".equals(defaultValue));
    }
}
