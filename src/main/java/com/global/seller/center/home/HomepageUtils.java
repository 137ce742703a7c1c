package com.global.seller.center.home;

import android.content.Context;

import com.global.seller.center.foundation.session.LoginModule;
import com.microsoft.clarity.aj.PreferenceStore;

/**
 * Home page helpers: initNewTodo turns on the new to-do list for the signed-in seller.
 */
public class HomepageUtils {

    public static final String KEY_NEW_TODO = "ssu_home_new_todo";

    public static void initNewTodo(Context context) {
        PreferenceStore.of(LoginModule.getInstance().getUserId()).putBoolean(KEY_NEW_TODO, true);
    }
}
