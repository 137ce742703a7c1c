package com.global.seller.center.foundation.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.plugin.bridge.LZCookieManager;
import com.global.seller.center.foundation.router.service.plugin.IPluginService;

import java.util.List;

/**
 * The plugin service ("/plugin/service"): opens QAP plugin pages and web pages through QAPInstance.
 * Plugins are read from the local package folder when a page opens, so loading packages has
 * nothing to fetch.
 */
public class PluginService implements IPluginService {

    @Override
    public void init(Context context) {
        // the QAP runtime has started with the app (PluginBundle)
    }

    @Override
    public void loadNoUserOfflinePackage() {
    }

    @Override
    public void loadOfflinePackage() {
    }

    @Override
    public void openQapPage(Context context, String path, String param) {
        QAPInstance.getInstance().openQapPageWithParams(context, com.microsoft.clarity.dd.a.e(), path, param == null ? null : JSON.parseObject(param));
    }

    @Override
    public void openQapPageNoUser(Context context, String path, String param) {
        openQapPage(context, path, param);
    }

    @Override
    public void openCommonUrlPage(Context context, String url) {
        QAPInstance.getInstance().openUrl(context, url);
    }

    @Override
    public void openCommonUrlPage(Context context, String xzbUrl, boolean showNewTitle, String newTitle, boolean hideTitleBar) {
        QAPInstance.getInstance().openUrlWithOptions(context, xzbUrl, hideTitleBar, showNewTitle ? newTitle : null, true);
    }

    @Override
    public void executeAction(Context context, String url) {
        // an item with no action (a plain notification) opens nothing
        if (TextUtils.isEmpty(url)) {
            return;
        }
        QAPInstance.getInstance().openUrl(context, url);
    }

    @Override
    public void executeAction(Context context, String url, boolean showloading) {
        executeAction(context, url);
    }

    @Override
    public void updateCookie(List<String> resultList) {
        LZCookieManager.setCookies(resultList);
    }
}
