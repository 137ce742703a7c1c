package com.alibaba.aliweex;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex container's page instance: a WXSDKInstance with its container's tag.
 */
public class AliWXSDKInstance extends WXSDKInstance {
    public final String tag;

    public AliWXSDKInstance(Context context, String tag) {
        super(context);
        this.tag = tag;
    }
}
