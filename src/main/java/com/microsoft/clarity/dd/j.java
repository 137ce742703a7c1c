package com.microsoft.clarity.dd;

import com.oblaren.sellercenter.R;

/** Names the scanner screen's resources; each field is the R field of the same name. */
public final class j {
    public static final class j_2 {
        public static final int zxing_barcode_scanner = R.id.zxing_barcode_scanner;
        public static final int title_bar = R.id.title_bar;
        public static final int webview = R.id.webview;
    }

    public static final class h {
        public static final int ic_mxdc_return = R.drawable.ic_mxdc_return;
    }

    public static final class m {
        public static final int activity_wvwebview = R.layout.activity_wvwebview;
    }
}
