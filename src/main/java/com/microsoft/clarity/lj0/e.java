package com.microsoft.clarity.lj0;

import android.text.TextUtils;

import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;

/**
 * Makes a mini app's manifest from its config: each page by name (the first also as "homePage"),
 * of the app's page type (a web page for a "webview" app, a Weex page otherwise, an H5 page for
 * an http URL), with its window, the app's default window, and its tab bar's tabs with their pages.
 */
public class e {

    public static a a(AppConfigModel config) {
        a result = new a();
        if (config.pages == null || config.pages.isEmpty()) {
            result.a_5 = "MANIFEST_NO_PAGES";
            result.b = "app.config.json lists no pages";
            return result;
        }
        WMLAppManifest manifest = new WMLAppManifest();
        manifest.defaultWindow = config.window;
        boolean web = "webview".equalsIgnoreCase(config.appType);
        for (AppConfigModel.PageModel page : config.pages) {
            if (page == null || TextUtils.isEmpty(page.pageName) || TextUtils.isEmpty(page.pageUrl)) {
                result.a_5 = "MANIFEST_BAD_PAGE";
                result.b = "a page of app.config.json has no name or url";
                return result;
            }
            WMLAppManifest.PageType type = page.pageUrl.startsWith("http") ? WMLAppManifest.PageType.H5
                    : web ? WMLAppManifest.PageType.WEB : WMLAppManifest.PageType.WEEX;
            WMLAppManifest.PageModel model = new WMLAppManifest.PageModel(type, page.pageName, page.pageUrl);
            model.window = page;
            if (manifest.pageList.isEmpty()) {
                manifest.pageList.put("homePage", model);
            }
            manifest.pageList.put(page.pageName, model);
        }
        if (config.tabBar != null && config.tabBar.items != null && !config.tabBar.items.isEmpty()) {
            WMLAppManifest.TabPageModel tabPage = new WMLAppManifest.TabPageModel();
            tabPage.tabBarModel = config.tabBar;
            if (config.window != null) {
                tabPage.window = config.window;
            }
            for (AppConfigModel.TabBarItemModel item : config.tabBar.items) {
                WMLAppManifest.PageModel page = manifest.findPageByPageName(WMLAppManifest.pageNameFilter(item.pagePath));
                WMLAppManifest.TabItemModel tab = page == null ? new WMLAppManifest.TabItemModel(null, item.pagePath, null, item)
                        : new WMLAppManifest.TabItemModel(page.type, page.pageName, page.url, item);
                tab.window = page == null ? null : page.window;
                tabPage.tabs.add(tab);
            }
            manifest.tabPageModel = tabPage;
        }
        result.a = manifest;
        return result;
    }

    /** The manifest, or the error code and message it could not be made with. */
    public static class a {
        public WMLAppManifest a;
        public String a_5;
        public String b;
    }
}
