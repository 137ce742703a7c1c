package com.zalnotra.nav;

import android.content.Context;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.Navigation;

/**
 * Opens a URL with the app's navigator.
 */
public class a {
    public static Navigation t(Context context, String url) {
        return Dragon.navigation(context, url);
    }
}
