package com.global.seller.center.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;

import com.global.seller.center.container.h5.H5Activity;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.core.nav.Dragon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import executor.BackgroundExecutor;
import service.ServiceLocator;

/** The web container reached through "/container/service": a page opens in it and calls the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ContainerServiceTest {

    @Test
    public void aPageOpensInTheContainerAndItsBridgeCallsAreAnswered() throws Exception {
        IContainerService container = ServiceLocator.getInstance().getService(IContainerService.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        container.gotoContainerPage(home, "https://help.shop.example/faq?id=3", "{\"title\":\"Help\"}");

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        H5Activity page = Robolectric.buildActivity(H5Activity.class, started).setup().get();
        android.webkit.WebView web = page.getFragment().getWebView().getCoreView();
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("https://help.shop.example/faq?id=3", shadowWeb.getLastLoadedUrl());

        // the JS APIs are registered by the service's init, on the background thread
        CountDownLatch initDone = new CountDownLatch(1);
        BackgroundExecutor.getInstance().execute(initDone::countDown);
        assertTrue(initDone.await(10, TimeUnit.SECONDS));
        prompt(shadowWeb, web, "hybrid://WVLocalStorageExtend:1/setItem?{\"key\":\"tab\",\"value\":\"orders\"}");
        prompt(shadowWeb, web, "hybrid://WVLocalStorageExtend:2/getItem?{\"key\":\"tab\"}");
        assertEquals("window.WindVane&&window.WindVane.onSuccess(\"2\",\"{\\\"value\\\":\\\"orders\\\",\\\"ret\\\":\\\"HY_SUCCESS\\\"}\");",
                shadowWeb.getLastEvaluatedJavascript());
        prompt(shadowWeb, web, "hybrid://NoSuchApi:3/run?{}");
        assertTrue(shadowWeb.getLastEvaluatedJavascript().contains("onFailure(\"3\",\"{\\\"ret\\\":\\\"HY_NO_HANDLER\\\"}\")"));
    }

    @Test
    public void aWebLinkOpenedWithTheRouterShowsInTheContainer() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        Dragon.navigation(home, "http://seller.shop.example/policy").start();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://seller.shop.example/policy", started.getStringExtra("url"));
    }

    private static void prompt(ShadowWebView shadowWeb, android.webkit.WebView web, String message) {
        shadowWeb.getWebChromeClient().onJsPrompt(web, web.getUrl(), message, "wv_hybrid:", new JsPromptResult(result -> { }));
        ShadowLooper.idleMainLooper();
    }
}
