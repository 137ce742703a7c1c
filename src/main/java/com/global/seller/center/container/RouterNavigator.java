package com.global.seller.center.container;

import android.content.Context;

import com.global.seller.center.middleware.core.nav.Dragon;

import appcontext.AppContextHolder;

/**
 * Hands a URL the container does not open to the app's router (Dragon), from the screen in front.
 */
public class RouterNavigator {
    private String url;

    public static RouterNavigator getInstance() {
        return new RouterNavigator();
    }

    public RouterNavigator withParam(String key, String value) {
        if ("url".equals(key)) {
            url = value;
        }
        return this;
    }

    public void navigate() {
        Context context = AppContextHolder.getCurrentActivity() != null ? AppContextHolder.getCurrentActivity() : AppContextHolder.getContext();
        Dragon.navigation(context, url).start();
    }
}
