package vendor.windmill.core.module.common.util;

import android.content.Context;

/** The state of each scope the user granted or refused ("true", "false", "expired"), kept on the device. */
public class ScopeStorage {
    private static final String NAME = "wml_scope_storage";

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
