package com.global.seller.center.foundation.plugin.bridge;

import com.global.seller.center.foundation.plugin.QAPInstanceTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomLoadingActivity;
import com.global.seller.center.middleware.core.router.ExternalRouterActivity;
import com.sc.lazada.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/** A plugin's web page runs with the app's hooks: its app links, its files from the plugin, its error page. */
@RunWith(RobolectricTestRunner.class)
public class PluginWebPageAdaptersTest {
    @Rule
    public TemporaryFolder packages = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File plugin;
    private QAPCustomActivity host;
    private WebView core;
    private WebViewClient client;

    @Before
    public void openHolidayPage() throws Exception {
        plugin = packages.newFolder("holiday");
        QAPInstanceTest.write(new File(plugin, "qap.json"), "{\"id\":7,\"appKey\":\"holiday\",\"spaceId\":\"100001\",\"pages\":{\"holidayMode\":\"holiday.html\"}}");
        QAPInstanceTest.write(new File(plugin, "holiday.html"), "<html><body>Holiday mode</body></html>");
        QAPInstanceTest.write(new File(plugin, "holiday.css"), "body{color:red}");
        System.setProperty("qap.packages", packages.getRoot().getPath());

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/openQap?needLogin=false&page=holidayMode"))
                .setClassName(app, ExternalRouterActivity.class.getName());
        Robolectric.buildActivity(ExternalRouterActivity.class, intent).create();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(QAPCustomLoadingActivity.class, QAPInstanceTest.nextStarted(QAPCustomLoadingActivity.class)).create();
        host = Robolectric.buildActivity(QAPCustomActivity.class, QAPInstanceTest.nextStarted(QAPCustomActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        core = QAPInstanceTest.findWebView(host.getWindow().getDecorView()).getCoreView();
        client = shadowOf(core).getWebViewClient();
    }

    @After
    public void tearDown() {
        System.clearProperty("qap.packages");
    }

    @Test
    public void anAppLinkOfThePageOpensInTheApp() {
        assertTrue(client.shouldOverrideUrlLoading(core, "lazada://sg/shop?id=1"));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("lazada://sg/shop?id=1"), link.getData());
    }

    @Test
    public void thePagesFilesComeFromThePlugin() throws Exception {
        String url = new File(plugin, "holiday.css").toURI().toString();
        WebResourceResponse response = client.shouldInterceptRequest(core, request(url));
        assertEquals("body{color:red}", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));
    }

    @Test
    public void aPageThatFailsShowsTheErrorPageWhichReloadsIt() {
        client.onReceivedError(core, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://pages.example/holiday");
        TextView tip = host.findViewById(R.id.txt_status_tip);
        assertEquals("This page is not available", tip.getText().toString());
        assertEquals(View.VISIBLE, ((View) tip.getParent()).getVisibility());

        int reloads = shadowOf(core).getReloadInvocations();
        host.findViewById(R.id.btn_action).performClick();
        assertEquals(reloads + 1, shadowOf(core).getReloadInvocations());
    }

    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }



}
