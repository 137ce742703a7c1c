package com.zalnotra.android.weex;

import android.app.Application;
import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.WVAppParams;

import com.zalnotra.android.i18n.I18NMgt;


/**
 * Sets up the Weex and WindVane containers the live pages run in, once, and keeps the language
 * their pages are given.
 */
public class LazadaWeexAndWindVaneInit {
    public static Application application;
    public static String pageLanguage;

    public static void initWeex(Application app) {
        application = app;
    }

    public static void initWindane(Application app) {
        if (GlobalConfig.context == null) {
            WindVaneSDK.init(app, new WVAppParams());
        }
    }

    public static void updateI18n(Context context, boolean refresh) {
        pageLanguage = I18NMgt.getInstance(context).getENVLanguage().getSubtag();
    }
}
