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
    }

    public static final class e {
        public static final int dg_disguiser_test = R.layout.dg_disguiser_test;
        public static final int dg_disguiser_test_item = R.layout.dg_disguiser_test_item;
    }

    public static final class f {
        public static final int disguiser_menu = R.menu.disguiser_menu;
        public static final int dg_disguiser_test_actions = R.menu.dg_disguiser_test_actions;
    }
}
