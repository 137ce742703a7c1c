package com.microsoft.clarity.q20;

/** Resource aliases of the me area: each field is the R field of the same name. */
public final class c {
    public static final class j {
        public static final int radio_group = com.sc.lazada.R.id.radio_group;
        public static final int verify_success_back_to_home = com.sc.lazada.R.id.verify_success_back_to_home;
        public static final int verify_success_text_1 = com.sc.lazada.R.id.verify_success_text_1;
        public static final int verify_success_text_2 = com.sc.lazada.R.id.verify_success_text_2;
    }
    public static final class m {
        public static final int activity_verify_success = com.sc.lazada.R.layout.activity_verify_success;
        public static final int developer_activity_language = com.sc.lazada.R.layout.developer_activity_language;
    }
    public static final class r {
        public static final int lazada_login_chinese_language = com.sc.lazada.R.string.lazada_login_chinese_language;
        public static final int lazada_login_chinese_tw = com.sc.lazada.R.string.lazada_login_chinese_tw;
        public static final int oblaren_login_bangladesh = com.sc.lazada.R.string.oblaren_login_bangladesh;
        public static final int oblaren_login_myanmar = com.sc.lazada.R.string.oblaren_login_myanmar;
        public static final int oblaren_login_nepal = com.sc.lazada.R.string.oblaren_login_nepal;
        public static final int oblaren_login_pakistan = com.sc.lazada.R.string.oblaren_login_pakistan;
        public static final int oblaren_login_srilanka = com.sc.lazada.R.string.oblaren_login_srilanka;
    }
}
