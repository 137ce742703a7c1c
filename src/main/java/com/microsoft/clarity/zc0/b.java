package com.microsoft.clarity.zc0;

import com.oblaren.sellercenter.R;

/** Names the QAP page container's resources; each field is the R field of the same name. */
public final class b {
    public static final class h {
        public static final int page_container = R.id.page_container;
        public static final int pb_loading = R.id.pb_loading;
        public static final int pb_loading_layout = R.id.pb_loading_layout;
        public static final int lyt_ge_view_container = R.id.lyt_ge_view_container;
    }

    public static final class j {
        public static final int qap_frag_page_container = R.layout.qap_frag_page_container;
        public static final int qap_frag_page = R.layout.qap_frag_page;
    }
}
