package com.microsoft.clarity.sb;

/**
 * The web container's resources (g dimensions, j ids, m layouts), each the R field of its name.
 */
public class i {
    public static final class g {
        public static final int qw_title_bar_height = com.sc.lazada.R.dimen.qw_title_bar_height;
    }

    public static final class j {
        public static final int text_view = com.sc.lazada.R.id.text_view;
        public static final int title_bar = com.sc.lazada.R.id.title_bar;
        public static final int web_view = com.sc.lazada.R.id.web_view;
        public static final int webview = com.sc.lazada.R.id.webview;
    }

    public static final class m {
        public static final int activity_webview = com.sc.lazada.R.layout.activity_webview;
        public static final int fragment_h5 = com.sc.lazada.R.layout.fragment_h5;
        public static final int fragment_h5_skip = com.sc.lazada.R.layout.fragment_h5_skip;
    }
}
