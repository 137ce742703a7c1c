package com.microsoft.clarity.j30;

import com.sc.lazada.order.R;

/**
 * Resource ids of the order screens, by type: f colours, h drawables, j ids, m and n layouts,
 * r strings, s styleables. Each field is the R field of the same name.
 */
public final class c {
    public static final class f {
        public static final int qn_dcdee2 = R.color.qn_dcdee2;
    }
    public static final class h {
        public static final int blue_round_corner_rectangle_10 = R.drawable.blue_round_corner_rectangle_10;
        public static final int custom_return_search = R.drawable.custom_return_search;
        public static final int white_round_corner_rectangle_10_with_stroke_cd = R.drawable.white_round_corner_rectangle_10_with_stroke_cd;
    }
    public static final class j {
        public static final int choose_time_value = R.id.choose_time_value;
        public static final int corder_swipe_refresh_layout = R.id.corder_swipe_refresh_layout;
        public static final int custom_return_error_layout = R.id.custom_return_error_layout;
        public static final int custom_return_list = R.id.custom_return_list;
        public static final int custom_return_refresh = R.id.custom_return_refresh;
        public static final int custom_return_search_back = R.id.custom_return_search_back;
        public static final int custom_return_search_bt = R.id.custom_return_search_bt;
        public static final int custom_return_search_input = R.id.custom_return_search_input;
        public static final int custom_return_search_list = R.id.custom_return_search_list;
        public static final int custom_return_tab = R.id.custom_return_tab;
        public static final int custom_return_title = R.id.custom_return_title;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int error_layout = R.id.error_layout;
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_view = R.id.no_data_view;
        public static final int order_history_connector = R.id.order_history_connector;
        public static final int order_main_list = R.id.order_main_list;
        public static final int order_return_card_id_copy = R.id.order_return_card_id_copy;
        public static final int order_return_card_id_value = R.id.order_return_card_id_value;
        public static final int order_return_card_order_list_layout = R.id.order_return_card_order_list_layout;
        public static final int order_return_card_return_id_copy = R.id.order_return_card_return_id_copy;
        public static final int order_return_card_return_id_value = R.id.order_return_card_return_id_value;
        public static final int response_error_view = R.id.response_error_view;
        public static final int return_order_item_amount = R.id.return_order_item_amount;
        public static final int return_order_item_comment = R.id.return_order_item_comment;
        public static final int return_order_item_img = R.id.return_order_item_img;
        public static final int return_order_item_reason = R.id.return_order_item_reason;
        public static final int return_order_item_status = R.id.return_order_item_status;
        public static final int return_order_item_title = R.id.return_order_item_title;
        public static final int return_order_item_view_return_activity = R.id.return_order_item_view_return_activity;
        public static final int small_title = R.id.small_title;
        public static final int small_title_time_choose = R.id.small_title_time_choose;
        public static final int status_history_close = R.id.status_history_close;
        public static final int status_history_list = R.id.status_history_list;
        public static final int status_point = R.id.status_point;
        public static final int status_point_down_line = R.id.status_point_down_line;
        public static final int status_point_up_line = R.id.status_point_up_line;
        public static final int status_time = R.id.status_time;
        public static final int status_title = R.id.status_title;
        public static final int summary_item_tip = R.id.summary_item_tip;
        public static final int summary_item_tip_window = R.id.summary_item_tip_window;
        public static final int summary_item_title = R.id.summary_item_title;
        public static final int summary_item_value = R.id.summary_item_value;
        public static final int summary_list_view = R.id.summary_list_view;
        public static final int time_range_cancel = R.id.time_range_cancel;
        public static final int time_range_end = R.id.time_range_end;
        public static final int time_range_start = R.id.time_range_start;
        public static final int time_range_submit = R.id.time_range_submit;
        public static final int tip_window_close = R.id.tip_window_close;
        public static final int tip_window_content = R.id.tip_window_content;
        public static final int tip_window_title_tv = R.id.tip_window_title_tv;
        public static final int title_bar = R.id.title_bar;
        public static final int tv_order_item_content = R.id.tv_order_item_content;
        public static final int tv_order_item_title = R.id.tv_order_item_title;
    }
    public static final class m {
        public static final int activity_custom_return = R.layout.activity_custom_return;
        public static final int activity_custom_return_search = R.layout.activity_custom_return_search;
        public static final int custom_return_card_item_layout = R.layout.custom_return_card_item_layout;
        public static final int custom_return_choose_view = R.layout.custom_return_choose_view;
        public static final int custom_return_order_card = R.layout.custom_return_order_card;
        public static final int custom_return_small_title = R.layout.custom_return_small_title;
        public static final int custom_return_summary = R.layout.custom_return_summary;
        public static final int custom_return_summary_item = R.layout.custom_return_summary_item;
        public static final int custom_return_time_choose_item = R.layout.custom_return_time_choose_item;
        public static final int item_custom_return_history_dialog = R.layout.item_custom_return_history_dialog;
        public static final int layout_custom_range_dialog = R.layout.layout_custom_range_dialog;
        public static final int layout_custom_return_history_dialog = R.layout.layout_custom_return_history_dialog;
        public static final int lyt_order_negotiation_history_main = R.layout.lyt_order_negotiation_history_main;
        public static final int lyt_order_return_detail_history_header_content = R.layout.lyt_order_return_detail_history_header_content;
        public static final int lyt_order_return_detail_history_list_content = R.layout.lyt_order_return_detail_history_list_content;
        public static final int lyt_order_reverse_history_main = R.layout.lyt_order_reverse_history_main;
        public static final int state_empty_view = R.layout.state_empty_view;
    }
    public static final class r {
        public static final int custom_return_choose_time_all = R.string.custom_return_choose_time_all;
        public static final int custom_return_choose_time_custom = R.string.custom_return_choose_time_custom;
        public static final int custom_return_choose_time_last_7_day = R.string.custom_return_choose_time_last_7_day;
        public static final int custom_return_choose_time_today = R.string.custom_return_choose_time_today;
        public static final int custom_return_choose_time_yesterday = R.string.custom_return_choose_time_yesterday;
        public static final int custom_return_custom_time_range_tip = R.string.custom_return_custom_time_range_tip;
        public static final int custom_return_data_empty = R.string.custom_return_data_empty;
        public static final int custom_return_list_small_title_item_return_list = R.string.custom_return_list_small_title_item_return_list;
        public static final int custom_return_list_small_title_overview = R.string.custom_return_list_small_title_overview;
        public static final int custom_return_tab_closed = R.string.custom_return_tab_closed;
        public static final int custom_return_tab_in_progress = R.string.custom_return_tab_in_progress;
        public static final int lazada_btn_copy_tips_success = R.string.lazada_btn_copy_tips_success;
        public static final int opt_failed_try_later = R.string.opt_failed_try_later;
    }
}
