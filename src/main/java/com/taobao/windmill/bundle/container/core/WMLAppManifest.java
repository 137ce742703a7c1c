package com.taobao.windmill.bundle.container.core;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The pages of a mini app, as its manifest (app.json) lists them. */
public class WMLAppManifest implements Serializable {

    public enum PageType {
        WEB,
        WEEX,
        H5,
        NATIVE
    }

    /** The pages by name; the first page of the manifest is also kept as "homePage". */
    public final Map<String, PageModel> pageList = new LinkedHashMap<>();
    public AppConfigModel.WindowModel defaultWindow;
    /** The app's tab bar and its pages, or null when the app has none. */
    public TabPageModel tabPageModel;

    /** A page path as a page name: no scheme, query or leading slash ("/pages/a?x=1" gives "pages/a"). */
    public static String pageNameFilter(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String name = Uri.parse(path).buildUpon().scheme(null).clearQuery().build().toString();
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name;
    }

    public PageModel findPageByPageName(String pageName) {
        return pageName == null ? null : pageList.get(pageName);
    }

    public static class PageModel implements Serializable {
        public PageType type;
        public String pageName;
        public String url;
        /** The web copy of a page, opened where the page's own type can't run. */
        public String h5Url;
        public AppConfigModel.WindowModel window;

        public PageModel(PageType type, String pageName, String url) {
            this.type = type;
            this.pageName = pageName;
            this.url = url;
        }
    }

    /** A tab of the tab bar: its page (none for a tab that only sends an event) and its item as the config gives it. */
    public static class TabItemModel extends PageModel {
        public AppConfigModel.TabBarItemModel itemModel;

        public TabItemModel(PageType type, String pageName, String url, AppConfigModel.TabBarItemModel itemModel) {
            super(type, pageName, url);
            this.itemModel = itemModel;
        }

        public String getIconPath() {
            return itemModel == null ? null : itemModel.icon;
        }

        public String getSelectedIconPath() {
            return itemModel == null ? null : itemModel.activeIcon;
        }

        public String getItemText() {
            return itemModel == null ? null : itemModel.name;
        }

        /** Empty values keep the ones the item has. */
        public void update(String text, String icon, String selectedIcon) {
            if (itemModel == null) {
                itemModel = new AppConfigModel.TabBarItemModel();
            }
            if (!TextUtils.isEmpty(text)) {
                itemModel.name = text;
            }
            if (!TextUtils.isEmpty(icon)) {
                itemModel.icon = icon;
            }
            if (!TextUtils.isEmpty(selectedIcon)) {
                itemModel.activeIcon = selectedIcon;
            }
        }
    }

    /** The tab bar: its tabs, colours and the window of its pages. */
    public static class TabPageModel implements Serializable {
        public List<TabItemModel> tabs = new ArrayList<>();
        public AppConfigModel.TabBarModel tabBarModel = new AppConfigModel.TabBarModel();
        public AppConfigModel.WindowModel window = new AppConfigModel.WindowModel();

        public String getBackgroundColor() {
            return TextUtils.isEmpty(tabBarModel.backgroundColor) ? "#FFFFFF" : tabBarModel.backgroundColor;
        }

        public String getBorderColor() {
            return TextUtils.isEmpty(tabBarModel.borderColor) ? "#E5E5E5" : tabBarModel.borderColor;
        }

        public String getTextColor() {
            return TextUtils.isEmpty(tabBarModel.textColor) ? "#666666" : tabBarModel.textColor;
        }

        public String getSelectedTextColor() {
            return TextUtils.isEmpty(tabBarModel.selectedColor) ? "#FF5000" : tabBarModel.selectedColor;
        }

        /** The index of the tab whose page the path names, or -1. */
        public int isPathInTabs(String path) {
            String name = pageNameFilter(path);
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).pageName != null && TextUtils.equals(name, pageNameFilter(tabs.get(i).pageName))) {
                    return i;
                }
            }
            return -1;
        }
    }
}
