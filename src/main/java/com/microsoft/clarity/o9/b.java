package com.microsoft.clarity.o9;

import com.oblaren.sellercenter.R;

/**
 * Resource aliases of the cashback programs: each field is the R field of the same name.
 */
public final class b {
    public static final class d {
        public static final int colorPrimary = R.attr.colorPrimary;
    }
    public static final class f {
        public static final int black_a10 = R.color.black_a10;
        public static final int black_a30 = R.color.black_a30;
        public static final int black_a50 = R.color.black_a50;
        public static final int black_a90 = R.color.black_a90;
        public static final int cashback_bg_upcoming = R.color.cashback_bg_upcoming;
        public static final int cashback_text_upcoming = R.color.cashback_text_upcoming;
        public static final int oblaren_color_success = R.color.oblaren_color_success;
        public static final int oblaren_window_gray_background = R.color.oblaren_window_gray_background;
        public static final int white = R.color.white;
    }
    public static final class h {
        public static final int cashback_ic_program_detail = R.drawable.cashback_ic_program_detail;
        public static final int cashback_ic_program_history = R.drawable.cashback_ic_program_history;
    }
    public static final class j {
        public static final int action_bar = R.id.action_bar;
        public static final int action_layout = R.id.action_layout;
        public static final int app_bar = R.id.app_bar;
        public static final int auto_scroll_host = R.id.auto_scroll_host;
        public static final int banner_viewpager = R.id.banner_viewpager;
        public static final int button_bar = R.id.button_bar;
        public static final int campaign_tv = R.id.campaign_tv;
        public static final int cashback_info_view = R.id.cashback_info_view;
        public static final int cashback_tv = R.id.cashback_tv;
        public static final int close_btn = R.id.close_btn;
        public static final int content_tv = R.id.content_tv;
        public static final int coordinator_layout = R.id.coordinator_layout;
        public static final int cover_img = R.id.cover_img;
        public static final int divider = R.id.divider;
        public static final int dots_indicator = R.id.dots_indicator;
        public static final int join_btn = R.id.join_btn;
        public static final int joined_count_info_view = R.id.joined_count_info_view;
        public static final int mask_view = R.id.mask_view;
        public static final int menu_view = R.id.menu_view;
        public static final int name_tv = R.id.name_tv;
        public static final int negative_btn = R.id.negative_btn;
        public static final int positive_btn = R.id.positive_btn;
        public static final int program_type_tv = R.id.program_type_tv;
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_view = R.id.refresh_view;
        public static final int spinner_parent = R.id.spinner_parent;
        public static final int status_spinner = R.id.status_spinner;
        public static final int tab_layout = R.id.tab_layout;
        public static final int tag_tv = R.id.tag_tv;
        public static final int time_info_view = R.id.time_info_view;
        public static final int time_tv = R.id.time_tv;
        public static final int toolbar = R.id.toolbar;
        public static final int type_spinner = R.id.type_spinner;
        public static final int type_tv = R.id.type_tv;
        public static final int view_pager = R.id.view_pager;
    }
    public static final class m {
        public static final int cashback_activity_program = R.layout.cashback_activity_program;
        public static final int cashback_activity_program_detail = R.layout.cashback_activity_program_detail;
        public static final int cashback_dialog_deactivate = R.layout.cashback_dialog_deactivate;
        public static final int cashback_dialog_join_history = R.layout.cashback_dialog_join_history;
        public static final int cashback_fragment_program = R.layout.cashback_fragment_program;
        public static final int cashback_item_join_history = R.layout.cashback_item_join_history;
        public static final int cashback_item_program = R.layout.cashback_item_program;
        public static final int cashback_layout_filter_spinner_dropdown_item = R.layout.cashback_layout_filter_spinner_dropdown_item;
        public static final int cashback_layout_filter_spinner_item = R.layout.cashback_layout_filter_spinner_item;
    }
    public static final class q {
        public static final int cashback_active = R.string.cashback_active;
        public static final int cashback_deactivate_desc_part1 = R.string.cashback_deactivate_desc_part1;
        public static final int cashback_deactivate_desc_part2 = R.string.cashback_deactivate_desc_part2;
        public static final int cashback_deactivate_desc_part3 = R.string.cashback_deactivate_desc_part3;
        public static final int cashback_deactivate_desc_part4 = R.string.cashback_deactivate_desc_part4;
        public static final int cashback_deactivate_desc_program_type = R.string.cashback_deactivate_desc_program_type;
        public static final int cashback_deactivated = R.string.cashback_deactivated;
        public static final int cashback_error_deactivate = R.string.cashback_error_deactivate;
        public static final int cashback_error_join = R.string.cashback_error_join;
        public static final int cashback_expired = R.string.cashback_expired;
        public static final int cashback_join_again = R.string.cashback_join_again;
        public static final int cashback_join_history = R.string.cashback_join_history;
        public static final int cashback_join_now = R.string.cashback_join_now;
        public static final int cashback_joined = R.string.cashback_joined;
        public static final int cashback_name_status_all = R.string.cashback_name_status_all;
        public static final int cashback_name_status_history = R.string.cashback_name_status_history;
        public static final int cashback_name_status_live = R.string.cashback_name_status_live;
        public static final int cashback_name_status_not_started = R.string.cashback_name_status_not_started;
        public static final int cashback_name_status_ongoing = R.string.cashback_name_status_ongoing;
        public static final int cashback_name_type_all = R.string.cashback_name_type_all;
        public static final int cashback_name_type_coin = R.string.cashback_name_type_coin;
        public static final int cashback_name_type_firework = R.string.cashback_name_type_firework;
        public static final int cashback_name_type_shared_free_shipping = R.string.cashback_name_type_shared_free_shipping;
        public static final int cashback_program_cashback = R.string.cashback_program_cashback;
        public static final int cashback_program_detail = R.string.cashback_program_detail;
        public static final int cashback_register_close = R.string.cashback_register_close;
        public static final int cashback_register_not_start = R.string.cashback_register_not_start;
        public static final int cashback_success_deactivate = R.string.cashback_success_deactivate;
        public static final int cashback_success_join = R.string.cashback_success_join;
        public static final int cashback_tab_available = R.string.cashback_tab_available;
        public static final int cashback_tab_joined = R.string.cashback_tab_joined;
        public static final int cashback_tip_cashback = R.string.cashback_tip_cashback;
        public static final int cashback_upcoming = R.string.cashback_upcoming;
    }
    public static final class r {
        public static final int TextAppearance_Oblaren_Cashback_Dialog_Deactivate = R.style.TextAppearance_Oblaren_Cashback_Dialog_Deactivate;
        public static final int TextAppearance_Oblaren_Cashback_Status_Active = R.style.TextAppearance_Oblaren_Cashback_Status_Active;
        public static final int TextAppearance_Oblaren_Cashback_Status_Upcoming = R.style.TextAppearance_Oblaren_Cashback_Status_Upcoming;
        public static final int TextAppearance_Oblaren_Cashback_Status_Expired = R.style.TextAppearance_Oblaren_Cashback_Status_Expired;
    }
}
