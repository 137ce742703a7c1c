package com.alibaba.aliweex.adapter;

import android.view.Menu;

import com.alibaba.aliweex.WXError;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for AliWeex's navigation bar hook: what a Weex page's "navigationBar" module asks of the bar its page
 * shows under (the app sets it: module.WXNavigationBarModule.setAdapter).
 */
public abstract class INavigationBarModuleAdapter {

    /** Hears a tap on a bar item the page set. */
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public abstract boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu);

    public abstract WXError getHeight(WXSDKInstance instance);

    public abstract WXError getStatusBarHeight(WXSDKInstance instance);

    public abstract WXError hasMenu(WXSDKInstance instance, JSONObject options);

    public abstract WXError hide(WXSDKInstance instance, JSONObject options);

    public abstract WXError setBadgeStyle(WXSDKInstance instance, JSONObject options);

    public abstract WXError setLeftItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener);

    public abstract WXError setMoreItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener);

    public abstract WXError setRightItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener);

    public abstract WXError setStyle(WXSDKInstance instance, JSONObject options);

    public abstract WXError setTitle(WXSDKInstance instance, JSONObject options);

    public abstract WXError setTransparent(WXSDKInstance instance, JSONObject options);

    public abstract WXError show(WXSDKInstance instance, JSONObject options);
}
