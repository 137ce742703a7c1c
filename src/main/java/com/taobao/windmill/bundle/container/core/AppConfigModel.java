package com.taobao.windmill.bundle.container.core;

import java.io.Serializable;

/** The app's config (app.config.json of its package): the windows of its pages. */
public class AppConfigModel implements Serializable {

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
        public String backgroundImageUrl;
        public String backgroundImageColor;
        public String backgroundImageResize;
    }
}
