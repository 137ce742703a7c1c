package com.taobao.windmill.rt.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.web.app.WVAppInstance;
import com.taobao.windmill.rt.web.render.WMLUCWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A web mini app's page, drawn by the web app instance's renderer from the app's package files, and its message channel. */
@RunWith(RobolectricTestRunner.class)
public class WebMiniAppPageTest {
    private static final String BUNDLE = "https://snipcode.example/3000/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> told = new ArrayList<>();
    private WVAppInstance app;
    private AppRenderer renderer;
    private WMLUCWebView web;
    private ShadowWebView core;

    @Test
    public void pageLoadsFromThePackageAndHearsTheAppThroughItsChannel() throws Exception {
        File pkg = folder.newFolder("3000");
        Files.write(new File(pkg, "logo.png").toPath(), "PNG".getBytes(StandardCharsets.UTF_8));
        open(pkg, BUNDLE + "pages/index.html", "<html><body><img src=\"../logo.png\">Deals</body></html>");

        assertTrue(core.getLastLoadDataWithBaseURL().data.contains("Deals"));
        assertTrue(core.getLastLoadDataWithBaseURL().baseUrl.contains("clientId=" + renderer.getPageId()));
        WebResourceResponse logo = core.getWebViewClient().shouldInterceptRequest(web.getCoreView(), request(BUNDLE + "logo.png"));
        assertEquals("image/png", logo.getMimeType());
        assertEquals("PNG", new String(logo.getData().readAllBytes(), StandardCharsets.UTF_8));
        core.getWebViewClient().onPageFinished(web.getCoreView(), BUNDLE + "pages/index.html");
        assertTrue(told.toString(), told.contains("success " + renderer.getPageId()));

        WVJsBridge.getInstance().callMethod(web, "hybrid://WVWindmillPlugin:7/onMessage?{}");
        app.handlePostMessage("{\"target\":\"" + renderer.getPageId() + "\",\"data\":{\"count\":2}}");
        ShadowLooper.idleMainLooper();

        String answer = core.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess(\"7\"") && answer.contains("count"));
    }

    @Test
    public void aFailedLoadAndAnUnknownChannelCallAreReported() throws Exception {
        open(folder.newFolder("3000"), BUNDLE + "pages/index.html", "<html></html>");

        core.getWebViewClient().onReceivedError(web.getCoreView(), -2, "net::ERR_NAME_NOT_RESOLVED", BUNDLE + "pages/index.html");
        WVJsBridge.getInstance().callMethod(web, "hybrid://WVWindmillPlugin:8/close?{}");
        ShadowLooper.idleMainLooper();

        assertTrue(told.toString(), told.contains("error " + renderer.getPageId() + " -2 net::ERR_NAME_NOT_RESOLVED"));
        String answer = core.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onFailure(\"8\""));
    }

    @Test
    public void onlyTheAppsOwnHostOpensInPlace() throws Exception {
        open(folder.newFolder("3000"), BUNDLE + "pages/index.html", "<html></html>");

        boolean own = core.getWebViewClient().shouldOverrideUrlLoading(web.getCoreView(), BUNDLE + "pages/detail.html");
        boolean other = core.getWebViewClient().shouldOverrideUrlLoading(web.getCoreView(), "https://elsewhere.example/");

        assertFalse(own);
        assertTrue(other);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private void open(File pkg, String path, String html) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = new WVAppInstance(activity);
        WMLPageObject page = new WMLPageObject() {
            @Override
            public String getPagePath() {
                return html;
            }
        };
        page.appId = "3000";
        page.route = "pages/index";
        page.path = path;
        page.appInstance = new com.microsoft.clarity.fj0.WMLPerfLog();
        renderer = app.createRenderer(activity, page);
        app.createPage(page, renderer);
        renderer.render(new Listener(activity, pkg));
        web = (WMLUCWebView) renderer.getRootView();
        core = shadowOf(web.getCoreView());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    /** The page fragment's part: shows the page's view and finds the page's files in the package. */
    private class Listener implements AppRenderer.RenderListener {
        private final Activity activity;
        private final File pkg;

        Listener(Activity activity, File pkg) {
            this.activity = activity;
            this.pkg = pkg;
        }

        public void onAddView(View view) { activity.setContentView(view); }
        public String fetchLocal(String url, AppInstance.WMLocalResType type) {
            return new File(pkg, url.substring(BUNDLE.length())).getPath();
        }
        public void onRenderSuccess(String pageId, View rootView, int w, int h, Object... extra) { told.add("success " + pageId); }
        public void onRenderError(String pageId, String code, String info) { told.add("error " + pageId + " " + code + " " + info); }
        public void onException(String pageId, String code, String info) { told.add("exception " + pageId + " " + code); }
        public void onRefreshSuccess(String pageId, int w, int h) { }
        public void onTitleChanged(String pageId, String title) { }
        public void onUCError(String pageId, String code, String info) { }
    }
}
