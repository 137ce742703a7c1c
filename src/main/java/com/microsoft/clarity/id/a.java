package com.microsoft.clarity.id;

import android.app.Application;

import com.global.seller.center.foundation.plugin.bridge.LazadaResourceAdapter;
import com.global.seller.center.foundation.plugin.bridge.LazadaWebViewApiAdapter;
import com.global.seller.center.foundation.plugin.bridge.QianNiuApi;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomLoadingActivity;
import com.global.seller.center.foundation.plugin.we.QAPContainerPage;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.QAPEnvironment;
import com.taobao.qianniu.qap.bridge.ApiPluginManager;
import com.taobao.qianniu.qap.bridge.api.NavigatorApi;
import com.taobao.qianniu.qap.bridge.api.PageEventApi;
import com.alibaba.aliweex.adapter.module.WXNavigationBarModule;
import com.taobao.qianniu.qap.bridge.we.NavigatorBarModuleAdapter;
import com.taobao.qianniu.qap.bridge.we.QAPCaller;
import com.taobao.qianniu.qap.bridge.we.QAPDialogModule;
import com.taobao.qianniu.qap.bridge.we.QAPLocationModule;
import com.taobao.qianniu.qap.bridge.we.WXEventModule;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the QAP plugin runtime, with the app's page host and page fragment and its native API for plugin pages ("QN",
 * QianNiuApi, which Weex pages reach through the "qap" module QAPCaller; the pages' event center PageEventApi; the "navigator" plugin that their "location"
 * and "event" modules use, and the "navigationBar" module's hook NavigatorBarModuleAdapter: a Weex page's bar title,
 * show and hide; and the lists' pull-to-refresh header QNRefreshControl as the "refresh" component), with the app's hooks for the plugin web pages (LazadaWebViewApiAdapter: links, session
 * renewal, error page; LazadaResourceAdapter: resources from the plugin's package), and lets plugin screens wait for it. Plugin pages come from the app's own package
 * folder, so each may call the bridge.
 */
public class a {
    private static final CountDownLatch started = new CountDownLatch(1);

    public static void b(Application application) {
        QAPEnvironment.getInstance().setActivityClass(QAPCustomLoadingActivity.class);
        QAPEnvironment.getInstance().setFragmentClass(QAPContainerPage.class);
        QAPEnvironment.getInstance().setWebViewAdapter(new LazadaWebViewApiAdapter());
        QAPEnvironment.getInstance().setWebResourceAdapter(LazadaResourceAdapter.getInstance());
        ApiPluginManager.registerApi("QN", QianNiuApi.class);
        ApiPluginManager.registerApi("navigator", NavigatorApi.class);
        ApiPluginManager.registerApi(PageEventApi.CLASS_NAME, PageEventApi.class);
        if (ApiPluginManager.apiAuthChecks.isEmpty()) {
            ApiPluginManager.addApiAuthCheck((pageContext, request) -> true);
        }
        try {
            WXSDKEngine.registerModule("qap", QAPCaller.class);
            WXSDKEngine.registerModule("location", QAPLocationModule.class);
            WXSDKEngine.registerModule("event", WXEventModule.class);
            WXSDKEngine.registerModule(QAPDialogModule.NAME, QAPDialogModule.class);
            WXSDKEngine.registerModule("navigationBar", WXNavigationBarModule.class);
            WXSDKEngine.registerComponent("refresh", com.global.seller.center.foundation.plugin.widget.QNRefreshControl.class);
        } catch (WXException e) {
            throw new IllegalStateException(e);
        }
        WXNavigationBarModule.setAdapter(new NavigatorBarModuleAdapter());
        QAP.d().init(application);
        started.countDown();
    }

    /** Waits at most the given milliseconds for the runtime to be started. */
    public static void h(long timeoutMillis) {
        try {
            started.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
