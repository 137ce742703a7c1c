package com.taobao.qianniu.qap.bridge.api;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPlugin;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.md0.e;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.QAPPluginAnno;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.QAPAppPageIntent;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;

/**
 * The "navigator" bridge plugin of a plugin page (its Weex modules' location and event calls come
 * here): open a page or link, reload the page, and the page's title bar (title, shown or hidden).
 */
public class NavigatorApi extends ApiPlugin {

    /** {"url": ..., "clearTop": true}: a page of the plugin opens in its page host, any other link as a view of it in this app; clearTop closes this page. */
    @QAPPluginAnno(runOnUIThread = true)
    public void push(String args, CallbackContext callbackContext) {
        JSONObject params = JSON.parseObject(args);
        String url = params == null ? null : params.getString("url");
        if (url == null) {
            ApiPluginResult result = new ApiPluginResult();
            result.setCode("QAP_FAILURE");
            result.setErrorMsg("no url");
            callbackContext.fail(result);
            return;
        }
        e page = (e) getPageContext();
        QAPAppPageRecord record = page.C();
        QAPApp app = QAP.d().e(record == null || record.getQAPApp() == null ? null : record.getQAPApp().getSpaceId(), url);
        try {
            if (app != null) {
                QAPAppPageIntent intent = new QAPAppPageIntent(4);
                intent.setSpaceId(app.getSpaceId());
                intent.setAppId(app.getId());
                intent.setAppKey(app.getAppKey());
                intent.setPageValue(url);
                QAP.d().p(getRealContext(), intent);
            } else {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(getRealContext().getPackageName());
                view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getRealContext().startActivity(view);
            }
        } catch (Exception ex) {
            ApiPluginResult result = new ApiPluginResult();
            result.setCode("QAP_FAILURE");
            result.setErrorMsg(ex.getMessage());
            callbackContext.fail(result);
            return;
        }
        if (params.getBooleanValue("clearTop")) {
            page.getNavigator().close();
        }
        callbackContext.success(new ApiPluginResult());
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void reload(String args, CallbackContext callbackContext) {
        ((e) getPageContext()).U();
        callbackContext.success(new ApiPluginResult());
    }

    /** {"title": ...} */
    @QAPPluginAnno(runOnUIThread = true)
    public void setNavBarTitle(String args, CallbackContext callbackContext) {
        JSONObject params = JSON.parseObject(args);
        ((e) getPageContext()).getNavigator().setTitle(params == null ? null : params.getString("title"));
        callbackContext.success(new ApiPluginResult());
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void setNavBarHide(String args, CallbackContext callbackContext) {
        ((e) getPageContext()).getNavigator().setNavBarHide();
        callbackContext.success(new ApiPluginResult());
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void setNavBarShow(String args, CallbackContext callbackContext) {
        ((e) getPageContext()).getNavigator().setNavBarShow();
        callbackContext.success(new ApiPluginResult());
    }
}
