package com.global.seller.center.container.jsbridge;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVApiPlugin;

/**
 * A JS API of the app's web container: the page's screen is at hand.
 */
public abstract class WVContainerApiPlugin extends WVApiPlugin {

    public Activity getActivity() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }
}
