package com.taobao.windmill.bundle.container.router.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.taobao.windvane.jsbridge.WVJsBridge;
import android.view.View;
import android.widget.TextView;

import com.sc.lazada.R;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.MiniAppHost;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.widget.WMLNavBar;
import com.taobao.windmill.bundle.container.widget.WMLTabbarView;
import com.taobao.windmill.bundle.settings.WMLAuthorizeSettingsFragment;
import com.taobao.windmill.rt.web.app.WVAppInstance;
import com.taobao.windmill.rt.web.render.WMLUCWebView;
import com.taobao.windmill.service.IWMLAppLoadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A mini app's pages as its router opens them in the app's activity (the test host MiniAppHost stands in for WMLActivity). */
@RunWith(RobolectricTestRunner.class)
public class WMLPagesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MiniAppHost host() {
        MiniAppHost host = Robolectric.buildActivity(MiniAppHost.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(host);
        return host;
    }

    @Test
    public void firstH5PageLoadsItsUrlUnderTheAppsNavigationBar() {
        MiniAppHost host = host();
        host.appInfo.appInfo = new AppInfoModel.InfoModel();
        host.appInfo.appInfo.appName = "Store helper";
        host.manifest = new WMLAppManifest();
        host.manifest.pageList.put("pages/web", new WMLAppManifest.PageModel(WMLAppManifest.PageType.H5, "pages/web", "https://m.example.com/help.html"));
        host.router = new PageRouter(host, host.manifest, host.appInfo);

        host.router.installFragment("pages/web", "id=7");
        ShadowLooper.idleMainLooper();

        WMH5PageFragment page = (WMH5PageFragment) host.router.getCurrentFragment();
        assertEquals("https://m.example.com/help.html?id=7", shadowOf(page.webView.getCoreView()).getLastLoadedUrl());
        assertEquals("Store helper", ((WMLNavBar) page.getNavBar()).getTitle().toString());
        assertEquals(1, host.rendered);
    }

    @Test
    public void webPageRendersItsPackageFileThroughTheAppsRenderer() throws Exception {
        MiniAppHost host = host();
        File pkg = folder.newFolder("3000");
        new File(pkg, "pages").mkdirs();
        Files.write(new File(pkg, "pages/index.html").toPath(), "<html><body>Deals</body></html>".getBytes(StandardCharsets.UTF_8));
        host.appInfo.appInfo = new AppInfoModel.InfoModel();
        host.appInfo.appInfo.appId = "3000";
        host.fileLoader = new com.microsoft.clarity.pj0.c<>(pkg);
        host.runtimeInstance = new WVAppInstance(host);
        host.manifest = new WMLAppManifest();
        host.manifest.pageList.put("pages/index", new WMLAppManifest.PageModel(WMLAppManifest.PageType.WEB, "pages/index", "pages/index.html"));
        host.router = new PageRouter(host, host.manifest, host.appInfo);

        host.router.installFragment("pages/index", null);
        WMLPageFragment page = (WMLPageFragment) host.router.getCurrentFragment();
        for (int i = 0; i < 50 && page.renderedView == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        WMLUCWebView web = (WMLUCWebView) page.renderedView;
        String data = shadowOf(web.getCoreView()).getLastLoadDataWithBaseURL().data;
        assertTrue(data, data.contains("Deals"));
        assertEquals(web, page.pageContainer.getChildAt(page.pageContainer.getChildCount() - 1));
    }

    @Test
    public void tabBarShowsTheManifestsTabsATapSwitchesPageAndTheTabBarApiAnswers() {
        MiniAppHost host = host();
        host.manifest = new WMLAppManifest();
        host.manifest.tabPageModel = new WMLAppManifest.TabPageModel();
        String[][] tabs = {{"pages/home", "Home", "https://m.example.com/home.html"}, {"pages/orders", "Orders", "https://m.example.com/orders.html"}};
        for (String[] tab : tabs) {
            WMLAppManifest.PageModel page = new WMLAppManifest.PageModel(WMLAppManifest.PageType.H5, tab[0], tab[2]);
            host.manifest.pageList.put(tab[0], page);
            AppConfigModel.TabBarItemModel item = new AppConfigModel.TabBarItemModel();
            item.name = tab[1];
            item.pagePath = tab[0];
            host.manifest.tabPageModel.tabs.add(new WMLAppManifest.TabItemModel(page.type, page.pageName, page.url, item));
        }
        host.router = new PageRouter(host, host.manifest, host.appInfo);

        host.router.installFragment("", null);
        ShadowLooper.idleMainLooper();

        WMLTabFragment tabFragment = (WMLTabFragment) host.router.getCurrentFragment();
        WMLTabbarView bar = tabFragment.getTabBarView();
        assertEquals(2, bar.getChildCount());
        assertEquals("Orders", ((TextView) bar.getChildAt(1).findViewById(R.id.wml_tab_name)).getText().toString());
        assertEquals("https://m.example.com/home.html?wml_tab=true", loadedUrl(tabFragment));

        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, bar.getCurrentIndex());
        assertEquals("https://m.example.com/orders.html?wml_tab=true", loadedUrl(tabFragment));

        WMH5Fragment page = (WMH5Fragment) tabFragment.getCurrentFragment();
        WVJsBridge.getInstance().callMethod(page.webView, "hybrid://tabBar:1/setTabBarBadge?{\"index\":0,\"text\":\"3\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(page.webView.getCoreView()).getLastEvaluatedJavascript().contains("onSuccess"));
        TextView badge = bar.getChildAt(0).findViewById(R.id.wml_message_view);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    private String loadedUrl(WMLTabFragment tabFragment) {
        return shadowOf(((WMH5Fragment) tabFragment.getCurrentFragment()).webView.getCoreView()).getLastLoadedUrl();
    }

    @Test
    public void appLoadErrorShowsTheErrorPageAndItsButtonOpensItsUrl() {
        MiniAppHost host = host();
        host.router = new PageRouter(host, null, host.appInfo);
        IWMLAppLoadService.ErrorInfo error = new IWMLAppLoadService.ErrorInfo("App not found", "Check the link", "APP_NOT_FOUND", "no package", null);
        error.buttonText = "Settings";
        error.buttonNavUrl = WMLAuthorizeSettingsFragment.AUTHORIZE_SETTINGS_URL;

        WMLServiceManager.getService(IWMLAppLoadService.class).onAppLoadError(host, host, error);

        View page = ((WMLErrorFragment) host.router.getCurrentFragment()).getView();
        assertEquals("App not found", ((TextView) page.findViewById(R.id.wml_error_title)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.wml_error_code)).getText().toString().contains("APP_NOT_FOUND"));
        TextView button = page.findViewById(R.id.wml_error_button);
        assertEquals("Settings", button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(host.router.getCurrentFragment() instanceof WMLAuthorizeSettingsFragment);
    }
}
