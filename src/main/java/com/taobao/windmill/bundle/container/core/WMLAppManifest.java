package com.taobao.windmill.bundle.container.core;

import java.io.Serializable;
import java.util.LinkedHashMap;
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
}
