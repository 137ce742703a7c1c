package com.microsoft.clarity.hl0;

import com.sc.lazada.R;

/** Resource ids of the mock tool (disguiser), by type: d ids, e layouts, f menus. Each field is the R field of the same name. */
public final class c {
    public static final class d {
        public static final int mock_configuration_list = R.id.mock_configuration_list;
        public static final int mock_configuration_empty_view = R.id.mock_configuration_empty_view;
        public static final int mock_configuration_comment_text = R.id.mock_configuration_comment_text;
        public static final int mock_configuration_checkbox = R.id.mock_configuration_checkbox;
        public static final int mock_configuration_fuzz_checkbox = R.id.mock_configuration_fuzz_checkbox;
        public static final int action_clear_configuration = R.id.action_clear_configuration;
        public static final int lv_charles_console = R.id.lv_charles_console;
        public static final int tv_clear = R.id.tv_clear;
        public static final int tv_close = R.id.tv_close;
        public static final int edt_spilt = R.id.edt_spilt;
        public static final int tv_charles_content = R.id.tv_charles_content;
        public static final int edt_filter = R.id.edt_filter;
    }

    public static final class e {
        public static final int dg_disguiser_test = R.layout.dg_disguiser_test;
        public static final int dg_disguiser_test_item = R.layout.dg_disguiser_test_item;
        public static final int charles_event_console = R.layout.charles_event_console;
        public static final int charles_event_item = R.layout.charles_event_item;
        public static final int charles_filter_console = R.layout.charles_filter_console;
    }

    public static final class f {
        public static final int disguiser_menu = R.menu.disguiser_menu;
        public static final int dg_disguiser_test_actions = R.menu.dg_disguiser_test_actions;
    }
}
