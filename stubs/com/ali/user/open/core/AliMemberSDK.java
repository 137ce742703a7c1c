// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login. There are
// no Taobao accounts here: the SDK's start fails, so every account call is answered with a failure.
package com.ali.user.open.core;

import android.content.Context;

import com.ali.user.open.core.callback.InitResultCallback;

public class AliMemberSDK {
    public static final int INIT_FAILED = 10003;

    public static void init(Context context, String site, InitResultCallback callback) {
        callback.a(INIT_FAILED, "Taobao accounts are not available");
    }

    public static <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
