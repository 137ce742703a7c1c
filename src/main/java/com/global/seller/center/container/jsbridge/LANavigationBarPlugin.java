package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.container.h5.H5Activity;
import com.global.seller.center.container.h5.H5Fragment;

/**
 * "LANavigationBar": setTitle, addButton (its click fires the given event in the page) and
 * hide/show of the page's title bar.
 */
public class LANavigationBarPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        H5Fragment page = getActivity() instanceof H5Activity ? ((H5Activity) getActivity()).getFragment() : null;
        if (page == null || page.getTitleBar() == null) {
            callbackContext.error("no title bar");
            return true;
        }
        JSONObject json = JSON.parseObject(params);
        if (json == null) {
            json = new JSONObject();
        }
        switch (action) {
            case "setTitle":
                page.getTitleBar().setTitle(json.getString("title"));
                break;
            case "addButton":
                page.getTitleBar().addButton(json.getString("title"), json.getString("event"));
                break;
            case "hide":
                page.getTitleBar().gone(true);
                break;
            case "show":
                page.getTitleBar().gone(false);
                break;
            default:
                return false;
        }
        callbackContext.success();
        return true;
    }
}
