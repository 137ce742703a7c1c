package com.microsoft.clarity.wd0;

import com.oblaren.sellercenter.R;

/** Names the QAP title bar's and refresh header's resources; each field is the R field of the same name. */
public final class c {
    public static final class i {
        public static final int qui_refresh_header = R.layout.qui_refresh_header;
    }

    public static final class g {
        public static final int image_refresh = R.id.image_refresh;
        public static final int ripple_text = R.id.ripple_text;
        public static final int titlebar_plugin_custom = R.id.titlebar_plugin_custom;
    }
}
