package com.microsoft.clarity.x30;

import com.sc.lazada.R;

/** Resource aliases of the share module: each field is the R field of the same name. */
public class e {
    public static final class q {
        public static final int lazada_share_share_url_error = R.string.lazada_share_share_url_error;
    }
}
