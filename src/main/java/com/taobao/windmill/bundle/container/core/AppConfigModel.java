package com.taobao.windmill.bundle.container.core;

import java.io.Serializable;

/** The app's config (app.config.json of its package): the windows of its pages. */
public class AppConfigModel implements Serializable {
    /** The app's tab bar ("tabBar"), or null. */
    public TabBarModel tabBar;
    /** "webview", "vue", "gcanvas", else a rax (Weex) app. */
    public String appType;
    public boolean useLauncherLoading;
    public java.util.List<PageModel> pages;
    public WindowModel window;
    /** The plugins the app uses, by name. */
    public java.util.Map<String, PluginModel> plugins;

    /** A page of the app: its name, its file and its own window. */
    public static class PageModel extends WindowModel {
        public String pageName;
        public String pageUrl;
    }

    public static class PluginModel implements Serializable {
        public String pluginId;
        public String bundlePath;
    }

    /** The tab bar as the config gives it: its colours and items ("list"). */
    public static class TabBarModel implements Serializable {
        public String textColor;
        public String selectedColor;
        public String backgroundColor;
        public String borderColor;
        public java.util.List<TabBarItemModel> items;
    }

    /** A tab: its text, icons, and the page it opens or the event it sends. */
    public static class TabBarItemModel implements Serializable {
        public String name;
        public String icon;
        public String activeIcon;
        public String pagePath;
        public String pageEvent;
    }

    /** How a page's window looks: its navigation bar and background. */
    public static class WindowModel implements Serializable {
        public String titleBarColor;
        public String navigationBarBackgroundBg;
        public String navigationBarLogo;
        public String navigationBarTag;
        public String backgroundTextStyle;
        public String navigationBarTextStyle;
        public String defaultTitle;
        public String navigationBarTitleBg;
        public boolean navigationBarForceEnable;
        public boolean translucent;
        public boolean showNavigationBar = true;
        public int pullInterceptDistance;
        public boolean pullRefresh;
        public boolean disableScroll;
        public String backgroundColor;
        public String backgroundImageUrl;
        public String backgroundImageColor;
        public String backgroundImageResize;
    }
}
