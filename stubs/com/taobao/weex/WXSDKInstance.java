package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for the Weex SDK's page instance. Weex pages are not rendered here (the renderer is not
 * rebuilt): an instance only carries the context its modules show their dialogs in.
 */
public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
