package com.global.seller.center.home;

/**
 * The home module's resource aliases: each field is the R field of the same name.
 */
public final class HomeResources {
    public static final class Color {
        public static final int todo_error_color = R.color.todo_error_color;
        public static final int todo_success_color = R.color.todo_success_color;
    }
    public static final class ColorRes2 {
        public static final int oblaren_seller_theme_color = R.color.oblaren_seller_theme_color;
        public static final int white = R.color.white;
    }
    public static final class Drawable {
        public static final int green_color_circle_rec_bg = R.drawable.green_color_circle_rec_bg;
        public static final int ssu_todo_false = R.drawable.ssu_todo_false;
        public static final int todo_done = R.drawable.todo_done;
        public static final int todo_dont_circle_rec_bg = R.drawable.todo_dont_circle_rec_bg;
    }
    public static final class DrawableRes2 {
        public static final int ic_shop_default_logo = R.drawable.ic_shop_default_logo;
        public static final int ssu_home_refresh_bg = R.drawable.ssu_home_refresh_bg;
        public static final int ssu_tools_fs = R.drawable.ssu_tools_fs;
        public static final int tools_item_add_product = R.drawable.tools_item_add_product;
        public static final int tools_item_ads = R.drawable.tools_item_ads;
        public static final int tools_item_campaigns = R.drawable.tools_item_campaigns;
        public static final int tools_item_cashback = R.drawable.tools_item_cashback;
        public static final int tools_item_customer_return = R.drawable.tools_item_customer_return;
        public static final int tools_item_finance = R.drawable.tools_item_finance;
        public static final int tools_item_manage_review = R.drawable.tools_item_manage_review;
        public static final int tools_item_orders = R.drawable.tools_item_orders;
        public static final int tools_item_product_advisor = R.drawable.tools_item_product_advisor;
        public static final int tools_item_products = R.drawable.tools_item_products;
        public static final int tools_item_schedule_drop_offs = R.drawable.tools_item_schedule_drop_offs;
        public static final int tools_item_seller_picks = R.drawable.tools_item_seller_picks;
        public static final int tools_item_voucher = R.drawable.tools_item_voucher;
    }
    public static final class FontRes {
        public static final int oblaren_bold = R.font.oblaren_bold;
    }
    public static final class Id {
        public static final int action_btn = R.id.action_btn;
        public static final int arrow = R.id.arrow;
        public static final int container_tools = R.id.container_tools;
        public static final int content_action_layout = R.id.content_action_layout;
        public static final int country_refresh_text = R.id.country_refresh_text;
        public static final int dm_bg_shape = R.id.dm_bg_shape;
        public static final int holiday_mode_tip_action = R.id.holiday_mode_tip_action;
        public static final int holiday_mode_tip_msg = R.id.holiday_mode_tip_msg;
        public static final int label = R.id.label;
        public static final int multi_function_card_arrow = R.id.multi_function_card_arrow;
        public static final int multi_function_card_status = R.id.multi_function_card_status;
        public static final int profile_modify_head = R.id.profile_modify_head;
        public static final int profile_modify_head_img = R.id.profile_modify_head_img;
        public static final int profile_modify_store_name = R.id.profile_modify_store_name;
        public static final int profile_modify_store_name_bt = R.id.profile_modify_store_name_bt;
        public static final int profile_modify_store_name_input = R.id.profile_modify_store_name_input;
        public static final int profile_modify_store_name_tv = R.id.profile_modify_store_name_tv;
        public static final int promotion_data_iv = R.id.promotion_data_iv;
        public static final int refresh_point_1 = R.id.refresh_point_1;
        public static final int refresh_point_2 = R.id.refresh_point_2;
        public static final int refresh_point_3 = R.id.refresh_point_3;
        public static final int refresh_point_4 = R.id.refresh_point_4;
        public static final int refresh_point_5 = R.id.refresh_point_5;
        public static final int refresh_text_1 = R.id.refresh_text_1;
        public static final int refresh_text_2 = R.id.refresh_text_2;
        public static final int refresh_text_3 = R.id.refresh_text_3;
        public static final int refresh_text_4 = R.id.refresh_text_4;
        public static final int refresh_text_5 = R.id.refresh_text_5;
        public static final int share_btn = R.id.share_btn;
        public static final int ssu_home_function_entry_bg = R.id.ssu_home_function_entry_bg;
        public static final int ssu_home_function_entry_content = R.id.ssu_home_function_entry_content;
        public static final int ssu_home_function_entry_title = R.id.ssu_home_function_entry_title;
        public static final int ssu_home_product_add_layout = R.id.ssu_home_product_add_layout;
        public static final int ssu_home_refresh_bg_img = R.id.ssu_home_refresh_bg_img;
        public static final int ssu_order_item_seperate = R.id.ssu_order_item_seperate;
        public static final int ssu_order_value_item_arrow = R.id.ssu_order_value_item_arrow;
        public static final int ssu_order_value_item_container = R.id.ssu_order_value_item_container;
        public static final int ssu_order_value_item_title = R.id.ssu_order_value_item_title;
        public static final int ssu_order_value_item_value = R.id.ssu_order_value_item_value;
        public static final int ssu_refresh_point_center = R.id.ssu_refresh_point_center;
        public static final int ssu_refresh_point_inner = R.id.ssu_refresh_point_inner;
        public static final int ssu_refresh_point_out = R.id.ssu_refresh_point_out;
        public static final int ssu_sub_items_container = R.id.ssu_sub_items_container;
        public static final int ssu_sub_items_layout_container = R.id.ssu_sub_items_layout_container;
        public static final int ssu_todo_item_action_name = R.id.ssu_todo_item_action_name;
        public static final int ssu_todo_item_bg = R.id.ssu_todo_item_bg;
        public static final int ssu_todo_item_number = R.id.ssu_todo_item_number;
        public static final int ssu_todo_item_status_bg = R.id.ssu_todo_item_status_bg;
        public static final int ssu_todo_item_status_img = R.id.ssu_todo_item_status_img;
        public static final int ssu_todo_item_title = R.id.ssu_todo_item_title;
        public static final int ssu_todo_list_view = R.id.ssu_todo_list_view;
        public static final int ssu_todo_title = R.id.ssu_todo_title;
        public static final int ssu_tools_list = R.id.ssu_tools_list;
        public static final int ssu_tools_tool_bar = R.id.ssu_tools_tool_bar;
        public static final int tip_tv = R.id.tip_tv;
        public static final int title_bar = R.id.title_bar;
        public static final int tool_bar_container = R.id.tool_bar_container;
    }
    public static final class Layout {
        public static final int layout_ssu_todo = R.layout.layout_ssu_todo;
        public static final int layout_ssu_todo_item = R.layout.layout_ssu_todo_item;
        public static final int ssu_home_holiday_mode_layout = R.layout.ssu_home_holiday_mode_layout;
    }
    public static final class Layout2 {
        public static final int activity_profile_modify_head = R.layout.activity_profile_modify_head;
        public static final int activity_profile_modify_storename = R.layout.activity_profile_modify_storename;
        public static final int layout_refresh_country = R.layout.layout_refresh_country;
        public static final int layout_ssu_tools = R.layout.layout_ssu_tools;
        public static final int promotion_data_share_activity_layout = R.layout.promotion_data_share_activity_layout;
        public static final int ssu_home_oblaren_mall_entry_card = R.layout.ssu_home_oblaren_mall_entry_card;
        public static final int ssu_home_tip_layout = R.layout.ssu_home_tip_layout;
        public static final int ssu_order_value_item = R.layout.ssu_order_value_item;
        public static final int ssu_refresh_bg = R.layout.ssu_refresh_bg;
        public static final int ssu_refresh_point = R.layout.ssu_refresh_point;
        public static final int ssu_sub_item_widget_layout = R.layout.ssu_sub_item_widget_layout;
    }
    public static final class String {
        public static final int ssu_account_verification_unsuccess_due_to_reaseon = R.string.ssu_account_verification_unsuccess_due_to_reaseon;
    }
    public static final class StringRes2 {
        public static final int lazada_im_function_product = R.string.lazada_im_function_product;
        public static final int lazada_plugin_uploadfile_permission_request_hint = R.string.lazada_plugin_uploadfile_permission_request_hint;
        public static final int lazada_share_failed = R.string.lazada_share_failed;
        public static final int lazada_workbench_addproducts = R.string.lazada_workbench_addproducts;
        public static final int ssu_home_orders = R.string.ssu_home_orders;
        public static final int ssu_home_product = R.string.ssu_home_product;
        public static final int ssu_home_store_information = R.string.ssu_home_store_information;
        public static final int ssu_home_store_perforamnce = R.string.ssu_home_store_perforamnce;
        public static final int ssu_manage_reviews = R.string.ssu_manage_reviews;
        public static final int ssu_tools_basic_function = R.string.ssu_tools_basic_function;
        public static final int ssu_tools_campaigns = R.string.ssu_tools_campaigns;
        public static final int ssu_tools_cancel = R.string.ssu_tools_cancel;
        public static final int ssu_tools_cashback = R.string.ssu_tools_cashback;
        public static final int ssu_tools_custom_return = R.string.ssu_tools_custom_return;
        public static final int ssu_tools_finance = R.string.ssu_tools_finance;
        public static final int ssu_tools_freeshipping = R.string.ssu_tools_freeshipping;
        public static final int ssu_tools_market = R.string.ssu_tools_market;
        public static final int ssu_tools_order = R.string.ssu_tools_order;
        public static final int ssu_tools_product_advisor = R.string.ssu_tools_product_advisor;
        public static final int ssu_tools_promtions = R.string.ssu_tools_promtions;
        public static final int ssu_tools_schedule = R.string.ssu_tools_schedule;
        public static final int ssu_tools_search_ads = R.string.ssu_tools_search_ads;
        public static final int ssu_tools_selelrpick = R.string.ssu_tools_selelrpick;
        public static final int ssu_tools_upgrade = R.string.ssu_tools_upgrade;
        public static final int ssu_tools_upgrade_tip = R.string.ssu_tools_upgrade_tip;
        public static final int ssu_tools_voucher = R.string.ssu_tools_voucher;
        public static final int ssu_upload_store_logo_failed = R.string.ssu_upload_store_logo_failed;
    }
}
