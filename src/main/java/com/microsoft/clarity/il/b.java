package com.microsoft.clarity.il;

import com.sc.lazada.R;

/**
 * Resource ids of the middleware's views, by type: i ids, l layouts, r styleables. Each field is
 * the R field of the same name.
 */
public final class b {
    public static final class c {
        public static final int stateViewStyle = R.attr.stateViewStyle;
    }

    public static final class e {
        public static final int transparent = R.drawable.transparent;
        public static final int qui_line_light = R.color.qui_line_light;
    }

    public static final class f {
        public static final int setting_item_divider_height = R.dimen.setting_item_divider_height;
        public static final int qw_title_bar_height = R.dimen.qw_title_bar_height;
    }

    public static final class g {
        public static final int common_item_arrow = R.drawable.common_item_arrow;
        public static final int white_top_rectangle_8_with_no_stroke = R.drawable.white_top_rectangle_8_with_no_stroke;
        public static final int white_bottom_rectangle_8_with_no_stroke = R.drawable.white_bottom_rectangle_8_with_no_stroke;
        public static final int bg_title_bar = R.drawable.bg_title_bar;
        public static final int header_immersion_bg_festival = R.drawable.header_immersion_bg_festival;
        public static final int selector_check_box_circle = R.drawable.selector_check_box_circle;
    }

    public static final class i {
        public static final int bottom_single_choose_close = R.id.bottom_single_choose_close;
        public static final int bottom_single_choose_item_split = R.id.bottom_single_choose_item_split;
        public static final int bottom_single_choose_item_tv = R.id.bottom_single_choose_item_tv;
        public static final int bottom_single_choose_list_view = R.id.bottom_single_choose_list_view;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int dialog_close = R.id.dialog_close;
        public static final int action_btn = R.id.action_btn;
        public static final int chart_time_choose_item = R.id.chart_time_choose_item;
        public static final int common_select_product_list_view = R.id.common_select_product_list_view;
        public static final int dialog_bottom_vertical_line = R.id.dialog_bottom_vertical_line;
        public static final int dialog_cancel = R.id.dialog_cancel;
        public static final int dialog_check_layout = R.id.dialog_check_layout;
        public static final int dialog_confirm = R.id.dialog_confirm;
        public static final int dialog_content = R.id.dialog_content;
        public static final int dialog_item_check_box = R.id.dialog_item_check_box;
        public static final int dialog_item_remind = R.id.dialog_item_remind;
        public static final int dialog_title = R.id.dialog_title;
        public static final int dialog_title_img = R.id.dialog_title_img;
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_btn = R.id.no_data_btn;
        public static final int no_data_view = R.id.no_data_view;
        public static final int popup_choose_time_list = R.id.popup_choose_time_list;
        public static final int response_error_view = R.id.response_error_view;
        public static final int select_product_item_category = R.id.select_product_item_category;
        public static final int select_product_item_category_layout = R.id.select_product_item_category_layout;
        public static final int select_product_item_category_value = R.id.select_product_item_category_value;
        public static final int select_product_item_checkbox = R.id.select_product_item_checkbox;
        public static final int select_product_item_checkbox_img = R.id.select_product_item_checkbox_img;
        public static final int select_product_item_current_price = R.id.select_product_item_current_price;
        public static final int select_product_item_current_price_layout = R.id.select_product_item_current_price_layout;
        public static final int select_product_item_current_price_value = R.id.select_product_item_current_price_value;
        public static final int select_product_item_img = R.id.select_product_item_img;
        public static final int select_product_item_right_action = R.id.select_product_item_right_action;
        public static final int select_product_item_right_action_layout = R.id.select_product_item_right_action_layout;
        public static final int select_product_item_stock = R.id.select_product_item_stock;
        public static final int select_product_item_stock_layout = R.id.select_product_item_stock_layout;
        public static final int select_product_item_stock_value = R.id.select_product_item_stock_value;
        public static final int select_product_item_title = R.id.select_product_item_title;
        public static final int select_product_item_top_info_tv = R.id.select_product_item_top_info_tv;
        public static final int select_product_layout_above_list = R.id.select_product_layout_above_list;
        public static final int select_product_list_error_view_layout = R.id.select_product_list_error_view_layout;
        public static final int select_product_list_refresh_view = R.id.select_product_list_refresh_view;
        public static final int select_product_list_view = R.id.select_product_list_view;
        public static final int select_product_search_bt = R.id.select_product_search_bt;
        public static final int select_product_search_input = R.id.select_product_search_input;
        public static final int select_product_search_line = R.id.select_product_search_line;
        public static final int select_product_select_all_box = R.id.select_product_select_all_box;
        public static final int select_product_select_line = R.id.select_product_select_line;
        public static final int select_product_select_line_action = R.id.select_product_select_line_action;
        public static final int select_product_select_title = R.id.select_product_select_title;
        public static final int select_product_submit_bt = R.id.select_product_submit_bt;
        public static final int state_img = R.id.state_img;
        public static final int status_hint_content = R.id.status_hint_content;
        public static final int status_hint_title = R.id.status_hint_title;
        public static final int image_refresh = R.id.image_refresh;
        public static final int ripple_text = R.id.ripple_text;
        public static final int first_arrow = R.id.first_arrow;
        public static final int refresh_text_view = R.id.refresh_text_view;
    }

    public static final class l {
        public static final int dialog_bottom_single_choose = R.layout.dialog_bottom_single_choose;
        public static final int dialog_bottom_single_choose_item = R.layout.dialog_bottom_single_choose_item;
        public static final int dialog_widget_confirm = R.layout.dialog_widget_confirm;
        public static final int dialog_widget_confirm_withweb = R.layout.dialog_widget_confirm_withweb;
        public static final int ui_item_no_more_data = R.layout.ui_item_no_more_data;
        public static final int activity_select_product = R.layout.activity_select_product;
        public static final int common_select_product_listing_view = R.layout.common_select_product_listing_view;
        public static final int item_common_product_select_item = R.layout.item_common_product_select_item;
        public static final int core_dialog = R.layout.core_dialog;
        public static final int popup_choose_time = R.layout.popup_choose_time;
        public static final int ssu_refersh = R.layout.ssu_refersh;
        public static final int state_no_data = R.layout.state_no_data;
        public static final int time_choose_item = R.layout.time_choose_item;
        public static final int ui_layout_state_view = R.layout.ui_layout_state_view;
    }

    public static final class p {
        public static final int common_select_product_view_selected_num = R.string.common_select_product_view_selected_num;
        public static final int lazada_global_cancel = R.string.lazada_global_cancel;
        public static final int lazada_me_save = R.string.lazada_me_save;
        public static final int lazada_setting_dialog_content = R.string.lazada_setting_dialog_content;
        public static final int lazada_setting_dialog_not_remind = R.string.lazada_setting_dialog_not_remind;
        public static final int lazada_setting_dialog_quit = R.string.lazada_setting_dialog_quit;
        public static final int lazada_setting_dialog_title = R.string.lazada_setting_dialog_title;
        public static final int ssu_pull_to_refresh = R.string.ssu_pull_to_refresh;
        public static final int ssu_refreshing = R.string.ssu_refreshing;
    }

    public static final class q {
        public static final int QianniuThemeDialogToast = R.style.QianniuThemeDialogToast;
        public static final int Widget_Oblaren_StateView = R.style.Widget_Oblaren_StateView;
        public static final int popupDialog = R.style.popupDialog;
    }

    public static final class r {
        public static final int[] RoundImageView = R.styleable.RoundImageView;
        public static final int RoundImageView_round_radius_custom_rid = R.styleable.RoundImageView_round_radius_custom_rid;
        public static final int[] StateView = R.styleable.StateView;
        public static final int StateView_emptyActionText = R.styleable.StateView_emptyActionText;
        public static final int StateView_emptyDrawable = R.styleable.StateView_emptyDrawable;
        public static final int StateView_emptyText = R.styleable.StateView_emptyText;
        public static final int StateView_emptyTitleText = R.styleable.StateView_emptyTitleText;
        public static final int StateView_errorActionText = R.styleable.StateView_errorActionText;
        public static final int StateView_errorDrawable = R.styleable.StateView_errorDrawable;
        public static final int StateView_errorText = R.styleable.StateView_errorText;
        public static final int StateView_errorTitleText = R.styleable.StateView_errorTitleText;
        public static final int StateView_noNetworkActionText = R.styleable.StateView_noNetworkActionText;
        public static final int StateView_noNetworkDrawable = R.styleable.StateView_noNetworkDrawable;
        public static final int StateView_noNetworkText = R.styleable.StateView_noNetworkText;
        public static final int StateView_noNetworkTitleText = R.styleable.StateView_noNetworkTitleText;
        public static final int StateView_state = R.styleable.StateView_state;
    }
}
