package com.zalnotra.nav;

import android.content.Context;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.Navigation;

/**
 * Opens a URL the way the app routes its links: through Dragon's navigation.
 */
public class LazTRouter {

    public static Navigation navigate(Context context, String url) {
        return Dragon.navigation(context, url);
    }
}
