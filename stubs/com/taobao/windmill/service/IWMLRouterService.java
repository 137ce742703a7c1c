// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's opening of URLs and of the feedback page.
package com.taobao.windmill.service;

import android.content.Context;

public interface IWMLRouterService {
    void openURL(Context context, String url);

    void openFeedback(Context context, String appId, String appName, String appLogo, String version, String url);
}
