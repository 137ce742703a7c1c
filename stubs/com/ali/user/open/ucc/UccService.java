// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login.
package com.ali.user.open.ucc;

import android.app.Activity;

import java.util.Map;

public interface UccService {
    UccDataProvider getUccDataProvider();

    void setUccDataProvider(UccDataProvider provider);

    void bind(Activity activity, String site, Map params, UccCallback callback);

    void trustLogin(Activity activity, String site, Map params, UccCallback callback);

    void unbind(String site, UccCallback callback);
}
