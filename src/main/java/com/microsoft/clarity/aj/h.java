package com.microsoft.clarity.aj;

import com.sc.lazada.R;

/** The middleware kit's resource ids: g drawables. */
public class h {

    public static final class g {
        public static final int single_chooser_item_selector = R.drawable.single_chooser_item_selector;
    }
}
