package com.microsoft.clarity.tj0;

import com.sc.lazada.R;

/**
 * Resource aliases of the mini-app container: each field is the R field of the same name.
 */
public final class b {
    public static final class a {
        public static final int wml_pri_enter_scale = R.anim.wml_pri_enter_scale;
        public static final int wml_pri_enter_up_in = R.anim.wml_pri_enter_up_in;
        public static final int wml_pri_exit_down_out = R.anim.wml_pri_exit_down_out;
        public static final int wml_pri_exit_scale = R.anim.wml_pri_exit_scale;
        public static final int wml_push_left_in = R.anim.wml_push_left_in;
        public static final int wml_push_right_in = R.anim.wml_push_right_in;
        public static final int wml_push_right_out = R.anim.wml_push_right_out;
    }
    public static final class g {
        public static final int wml_message_dot_bg = R.drawable.wml_message_dot_bg;
        public static final int wml_message_more_bg = R.drawable.wml_message_more_bg;
    }
    public static final class h {
        public static final int rap_tabbar_container_id = R.id.rap_tabbar_container_id;
        public static final int rap_tabbar_id = R.id.rap_tabbar_id;
        public static final int wml_message_view = R.id.wml_message_view;
        public static final int wml_tab_image = R.id.wml_tab_image;
        public static final int wml_tab_name = R.id.wml_tab_name;
        public static final int wml_tab_page_container = R.id.wml_tab_page_container;
    }
    public static final class j {
        public static final int wml_activity_main = R.layout.wml_activity_main;
        public static final int wml_page_layout = R.layout.wml_page_layout;
        public static final int wml_tabview = R.layout.wml_tabview;
    }
    public static final class l {
        public static final int wml_default_error_title = R.string.wml_default_error_title;
    }
}
