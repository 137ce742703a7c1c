package com.global.seller.center.business.freeshipping;

/**
 * The free-shipping module's resource aliases: each field is the R field of the same name.
 */
public final class FreeShippingResources {
    public static final class IdRes {
        public static final int freeshipping_item_budget_display_currency = R.id.freeshipping_item_budget_display_currency;
        public static final int freeshipping_item_budget_display_line = R.id.freeshipping_item_budget_display_line;
        public static final int freeshipping_item_budget_display_value = R.id.freeshipping_item_budget_display_value;
        public static final int freeshipping_item_budget_edit = R.id.freeshipping_item_budget_edit;
        public static final int freeshipping_item_create_action_layout = R.id.freeshipping_item_create_action_layout;
        public static final int freeshipping_item_deactive_action_layout = R.id.freeshipping_item_deactive_action_layout;
        public static final int freeshipping_item_manage_action_layout = R.id.freeshipping_item_manage_action_layout;
        public static final int freeshipping_item_status_bg = R.id.freeshipping_item_status_bg;
        public static final int freeshipping_item_status_desc = R.id.freeshipping_item_status_desc;
        public static final int freeshipping_item_status_point = R.id.freeshipping_item_status_point;
        public static final int freeshipping_item_time = R.id.freeshipping_item_time;
        public static final int freeshipping_item_title = R.id.freeshipping_item_title;
    }
    public static final class LayoutRes {
        public static final int item_freeshipping_list = R.layout.item_freeshipping_list;
    }
    public static final class StringRes {
        public static final int freeshipping_end_at = R.string.freeshipping_end_at;
        public static final int freeshipping_no_time_limit = R.string.freeshipping_no_time_limit;
        public static final int freeshipping_start_at = R.string.freeshipping_start_at;
    }
    public static final class StringRes2 {
        public static final int freeshipping_input_error = R.string.freeshipping_input_error;
        public static final int freeshipping_list_data_empty = R.string.freeshipping_list_data_empty;
        public static final int freeshipping_something_error = R.string.freeshipping_something_error;
    }
}
