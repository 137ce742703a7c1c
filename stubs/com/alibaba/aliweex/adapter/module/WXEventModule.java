package com.alibaba.aliweex.adapter.module;

import android.content.Intent;
import android.net.Uri;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/** Stand-in for AliWeex's event module: a page's link opens as a view of the URL in this app. */
public class WXEventModule extends WXModule {

    @JSMethod(uiThread = false)
    public void openURL(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(mWXSDKInstance.getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mWXSDKInstance.getContext().startActivity(intent);
    }
}
