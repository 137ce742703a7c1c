package com.microsoft.clarity.vi0;

import com.sc.lazada.R;

/**
 * Resource aliases of the mini-app action sheet: each field is the R field of the same name.
 */
public final class c {
    public static final class h {
        public static final int action_sheet_title = R.id.action_sheet_title;
        public static final int action_sheet_cancle = R.id.action_sheet_cancle;
        public static final int action_sheet_content = R.id.action_sheet_content;
    }
    public static final class j {
        public static final int action_sheet_layout = R.layout.action_sheet_layout;
        public static final int action_sheet_item = R.layout.action_sheet_item;
    }
}
