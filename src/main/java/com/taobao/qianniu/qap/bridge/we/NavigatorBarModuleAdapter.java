/*
 * Adapts the Weex navigation bar module so that hide, show, title and style requests become named
 * navigator calls passed to b.b with the instance and a JSON payload. The other WXError-returning
 * operations do nothing and report the result WX_NOT_SUPPORTED. The four forwarding methods return
 * a fresh WXError with no result set, and the value b.b returns is not looked at. No state is kept
 * between calls.
 */
package com.taobao.qianniu.qap.bridge.we;

import android.view.Menu;

import com.alibaba.aliweex.WXError;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.id0.b;
import com.taobao.weex.WXSDKInstance;

public class NavigatorBarModuleAdapter extends INavigationBarModuleAdapter {
    // Forwards a navigator command to the bridge; a missing payload is sent as an empty string
    public final void sendNavigatorCommand(WXSDKInstance instance, String method, JSONObject obj) {
        // The last three arguments are always empty strings, and the return value of b.b is
        // discarded.
        b.b(instance, "navigator", method, obj == null ? "" : obj.toJSONString(), "", "", "");
    }

    @Override
    public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
        // Returns false without touching the menu.
        return false;
    }

    @Override
    public WXError getHeight(WXSDKInstance instance) {
        WXError error = new WXError();
        // Unsupported operations report WX_NOT_SUPPORTED instead of acting, and every other stub
        // below follows the same pattern.
        error.result = "WX_NOT_SUPPORTED";
        return error;
    }

    @Override
    public WXError getStatusBarHeight(WXSDKInstance instance) {
        WXError error = new WXError();
        error.result = "WX_NOT_SUPPORTED";
        return error;
    }

    @Override
    public WXError hasMenu(WXSDKInstance instance, JSONObject options) {
        WXError error = new WXError();
        error.result = "WX_NOT_SUPPORTED";
        return error;
    }

    @Override
    public WXError hide(WXSDKInstance instance, JSONObject options) {
        sendNavigatorCommand(instance, "setNavBarHide", options);
        // An empty WXError, with no result set, acknowledges that the command was passed on.
        return new WXError();
    }

    @Override
    public WXError setBadgeStyle(WXSDKInstance instance, JSONObject options) {
        WXError error = new WXError();
        error.result = "WX_NOT_SUPPORTED";
        return error;
    }

    @Override
    public WXError setLeftItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener) {
        WXError error = new WXError();
        error.result = "WX_NOT_SUPPORTED";
        return error;
    }

    @Override
    public WXError setMoreItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener) {
        WXError error = new WXError();
        error.result = "WX_NOT_SUPPORTED";
        return error;
    }

    @Override
    public WXError setRightItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener) {
        WXError error = new WXError();
        error.result = "WX_NOT_SUPPORTED";
        return error;
    }

    @Override
    public WXError setStyle(WXSDKInstance instance, JSONObject options) {
        if (options != null) {
            // This changes the caller's own options object so that the payload carries both keys,
            // for example {backgroundColor:"#fff"} is sent as {backgroundColor:"#fff",
            // color:"#fff"}. When backgroundColor is absent, color is stored as null.
            options.put("color", options.getString("backgroundColor"));
        }
        // A null options still sends setBackground, with an empty-string payload.
        sendNavigatorCommand(instance, "setBackground", options);
        return new WXError();
    }

    @Override
    public WXError setTitle(WXSDKInstance instance, JSONObject options) {
        sendNavigatorCommand(instance, "setNavBarTitle", options);
        return new WXError();
    }

    @Override
    public WXError setTransparent(WXSDKInstance instance, JSONObject options) {
        WXError error = new WXError();
        error.result = "WX_NOT_SUPPORTED";
        return error;
    }

    @Override
    public WXError show(WXSDKInstance instance, JSONObject options) {
        sendNavigatorCommand(instance, "setNavBarShow", options);
        return new WXError();
    }
}
