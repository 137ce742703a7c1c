/*
 * Adapts a Weex page fragment to the IQAPWebView interface, so bridge plugins written for a web
 * view can run on a Weex page. Plugins are kept by name in a WindVane entry manager, and the
 * constructor registers the AppEvent plugin against this wrapper. Navigation, cache release,
 * refresh and closing are passed to the fragment. fireEvent sends an event both into the Weex page
 * and as an app-scoped broadcast, and loadUrl re-pushes the current page through the container's
 * navigator. Most other web-view operations do nothing or return null or false.
 */
package com.taobao.qianniu.qap.container.we;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVAppEvent;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.webview.WVUIModel;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.bridge.PluginResult;
import com.microsoft.clarity.page.PageContext;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.RequestContext;
import com.taobao.qianniu.qap.container.IPageContext;
import com.taobao.qianniu.qap.container.h5.IQAPWebView;
import com.taobao.qianniu.qap.container.h5.IQAPWebViewCallback;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;

public class WXWebView implements IQAPWebView {

    private static final String sTAG = "WXWebView";

    private QAPAppPageRecord mPageRecord;

    private WeexContainerInstance mFragment;

    /**
     * Built from the fragment's context and view at construction; it drives the loading indicator.
     */
    private WVUIModel wvUIModel = null;

    /**
     * Registry of JavaScript-facing plugin objects by name; addJsObject ignores calls while it is
     * null.
     */
    protected WVPluginEntryManager entryManager;

    /**
     * Only stored and returned; nothing here applies it.
     */
    private String ua;

    private String dataOnActive;

    /**
     * The fragment must already have a context and view; entryManager is created before
     * addJsObject so the AppEvent plugin is actually registered.
     */
    public WXWebView(QAPAppPageRecord pageRecord, WeexContainerInstance fragment) {
        mPageRecord = pageRecord;
        mFragment = fragment;
        this.wvUIModel = new WVUIModel(fragment.getContext(), fragment.getView());
        this.entryManager = new WVPluginEntryManager(mFragment.getContext(), this);
        WVApiPlugin appEventPlugin = new WVAppEvent();
        appEventPlugin.initialize(mFragment.getContext(), this);
        addJsObject("AppEvent", appEventPlugin);
    }

    @Override
    public Context _getContext() {
        return mFragment.getContext();
    }

    @Override
    public boolean _post(Runnable action) {
        // Returns false without running the action.
        return false;
    }

    @Override
    public final boolean back() {
        // Going back closes the Weex page, and the result is the fragment's.
        return mFragment.finishPage();
    }

    @Override
    public boolean canGoBack() {
        // There is no in-page history to step back through.
        return false;
    }

    @Override
    public final void clearCache() {
        // Clearing the cache releases the fragment's memory instead.
        mFragment.releaseMemory();
    }

    @Override
    public void clearHistory() {
    }

    @Override
    public void clearView() {
    }

    @Override
    public final void evaluateJavascript(String jsUrl) {
    }

    @Override
    public void evaluateJavascript(String js, ValueCallback<String> callBack) {
    }

    @Override
    public Context getContext() {
        return mFragment.getContext();
    }

    @Override
    public final String getDataOnActive() {
        return dataOnActive;
    }

    @Override
    public final Object getJsObject(String jsObjName) {
        return entryManager == null ? null : entryManager.getEntry(jsObjName);
    }

    @Override
    public IPageContext getPageContext() {
        return mFragment.getContainer();
    }

    @Override
    public Context getRealContext() {
        return mFragment.getContext();
    }

    @Override
    public View getRealView() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public final String getUrl() {
        // Comes from the page record, not from anything passed to loadUrl.
        return mPageRecord.getQAPAppPage().getValue();
    }

    @Override
    public final String getUserAgentString() {
        return ua;
    }

    @Override
    public View getView() {
        return mFragment.getView();
    }

    @Override
    public void goBack() {

    }

    @Override
    public void goForward() {

    }

    @Override
    public void initWebView(Context context) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean post(Runnable action) {
        return false;
    }

    @Override
    public void reload() {
    }

    @Override
    public void setBackgroundColor(int color) {

    }

    @Override
    public void setContainer(PageContext pageContext) {

    }

    @Override
    public void setCurrentUrl(String url, String title) {

    }

    @Override
    public final void setDataOnActive(String dataOnActive) {
        this.dataOnActive = dataOnActive;
    }

    @Override
    public final void setUserAgentString(String agent) {
        this.ua = agent;
    }

    @Override
    public void setWebViewCallback(IQAPWebViewCallback callback) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public final void addJsObject(String jsObjName, Object jsObj) {
        if (null != entryManager) {
            entryManager.addEntry(jsObjName, jsObj);
        }
    }

    @Override
    public final void fireEvent(String event, String params) {
        // The event goes first to the Weex page, then to a broadcast whose action ends with the
        // page's app id.
        mFragment.sendWeexEvent(event, params);

        // The broadcast value is a JSON object with "event" and "info" fields; params is stored as
        // a string, so event "refresh" with params "{}" gives info "{}" rather than a nested
        // object.
        JSONObject object = new JSONObject();
        object.put("event", event);
        object.put("info", params);
        String broadcast = "com.taobao.qianniu.qap.broadcast.action_app_" + mPageRecord.getQAPAppPage().getAppId();
        Intent intent = new Intent(broadcast);
        intent.putExtra("com.taobao.qianniu.qap.broadcast.key", event);
        intent.putExtra("com.taobao.qianniu.qap.broadcast.type", 0);
        intent.putExtra("com.taobao.qianniu.qap.broadcast.value", object.toJSONString());
        QAP.getContext().sendBroadcast(intent);
    }

    @Override
    public final void hideLoadingView() {
        // Both loading-view calls are skipped when there is no UI model.
        if (this.wvUIModel != null) {
            this.wvUIModel.hideLoadingView();
        }
    }

    @Override
    public final void loadUrl(String url) {
        // Empty and javascript: URLs are ignored; any other URL is not loaded itself but triggers
        // a navigator push of the current page, with its parameters and clearTop set.
        if (!TextUtils.isEmpty(url) && !url.startsWith("javascript:")) {
            JSONObject object = new JSONObject();
            object.put("url", mPageRecord.getQAPAppPage().getNakedValue());
            object.put("param", mPageRecord.getQAPAppPageIntent().getPageParams());
            object.put("clearTop", true);

            RequestContext rc = new RequestContext();
            rc.className = "navigator";
            rc.methodName = "push";
            rc.params = object.toJSONString();
            ((PageContext) mFragment.getContainer()).call(rc, new CallbackContext() {
                @Override
                public void success(PluginResult pr) {
                }

                @Override
                public void fail(PluginResult pr) {
                }

                @Override
                public void notify(PluginResult pr) {
                }
            });
        }
    }

    @Override
    public final void refresh() {
        // Reloads the page, then invalidates the view when there is one so it redraws.
        mFragment.loadPage();
        if (getView() != null) {
            getView().invalidate();
        }
    }

    @Override
    public final void showLoadingView() {
        if (this.wvUIModel != null) {
            this.wvUIModel.showLoadingView();
        }
    }
}
