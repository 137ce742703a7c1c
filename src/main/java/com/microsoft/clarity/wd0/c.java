package com.microsoft.clarity.wd0;

import com.oblaren.sellercenter.R;

/** Names the QAP title bar's resources; each field is the R field of the same name. */
public final class c {
    public static final class g {
        public static final int titlebar_plugin_custom = R.id.titlebar_plugin_custom;
    }
}
