package com.global.seller.center.business.freeshipping;

/**
 * The free-shipping module's resource aliases: each field is the R field of the same name.
 */
public final class FreeShippingResources {
    public static final class IdRes {
        public static final int freeshipping_attribute_item_img = R.id.freeshipping_attribute_item_img;
        public static final int freeshipping_attribute_item_title = R.id.freeshipping_attribute_item_title;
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
        public static final int view_freeshipping_attribute_item = R.layout.view_freeshipping_attribute_item;
    }
    public static final class StringRes {
        public static final int freeshipping_end_at = R.string.freeshipping_end_at;
        public static final int freeshipping_no_time_limit = R.string.freeshipping_no_time_limit;
        public static final int freeshipping_start_at = R.string.freeshipping_start_at;
    }
    public static final class IdRes2 {
        public static final int condition_amount = R.id.condition_amount;
        public static final int condition_edittxt = R.id.condition_edittxt;
        public static final int condition_for_edit = R.id.condition_for_edit;
        public static final int condition_for_show = R.id.condition_for_show;
        public static final int condition_name = R.id.condition_name;
        public static final int condition_select = R.id.condition_select;
        public static final int edit = R.id.edit;
        public static final int edit_promotion_name = R.id.edit_promotion_name;
        public static final int is_active = R.id.is_active;
        public static final int period = R.id.period;
        public static final int promo_apply_to = R.id.promo_apply_to;
        public static final int promotion_name = R.id.promotion_name;
        public static final int region = R.id.region;
        public static final int save = R.id.save;
        public static final int select_rv = R.id.select_rv;
        public static final int shipping_order_list = R.id.shipping_order_list;
        public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
        public static final int tab_category = R.id.tab_category;
        public static final int value_unit = R.id.value_unit;
        public static final int value_unit_edt = R.id.value_unit_edt;
        public static final int vp_freeshipping = R.id.vp_freeshipping;
        public static final int freeshipping_attribute_list = R.id.freeshipping_attribute_list;
        public static final int freeshipping_attribute_specific_layout = R.id.freeshipping_attribute_specific_layout;
        public static final int freeshipping_attribute_title = R.id.freeshipping_attribute_title;
        public static final int freeshipping_edit_item_action = R.id.freeshipping_edit_item_action;
        public static final int freeshipping_edit_item_error_tip = R.id.freeshipping_edit_item_error_tip;
        public static final int freeshipping_edit_item_input = R.id.freeshipping_edit_item_input;
        public static final int freeshipping_edit_item_region_layout = R.id.freeshipping_edit_item_region_layout;
        public static final int freeshipping_edit_item_star = R.id.freeshipping_edit_item_star;
        public static final int freeshipping_edit_item_tip = R.id.freeshipping_edit_item_tip;
        public static final int freeshipping_edit_item_title = R.id.freeshipping_edit_item_title;
        public static final int freeshipping_edit_item_title_limit = R.id.freeshipping_edit_item_title_limit;
        public static final int multi_select_item_box_img = R.id.multi_select_item_box_img;
        public static final int multi_select_item_box_layout = R.id.multi_select_item_box_layout;
        public static final int multi_select_item_title = R.id.multi_select_item_title;
        public static final int region_item_chosen_tv = R.id.region_item_chosen_tv;
        public static final int select_product_edit = R.id.select_product_edit;
        public static final int select_product_hint = R.id.select_product_hint;
        public static final int select_region_list = R.id.select_region_list;
        public static final int select_region_num = R.id.select_region_num;
        public static final int select_view_action_tv = R.id.select_view_action_tv;
        public static final int time_choose_end_time = R.id.time_choose_end_time;
        public static final int time_choose_start_time = R.id.time_choose_start_time;
    }
    public static final class LayoutRes2 {
        public static final int lyt_condition_selector_dialog = R.layout.lyt_condition_selector_dialog;
        public static final int lyt_condition_selector_item = R.layout.lyt_condition_selector_item;
        public static final int lyt_freeshipping_fragment = R.layout.lyt_freeshipping_fragment;
        public static final int lyt_freeshipping_main = R.layout.lyt_freeshipping_main;
        public static final int lyt_freeshipping_order_item = R.layout.lyt_freeshipping_order_item;
        public static final int activity_change_attributes = R.layout.activity_change_attributes;
        public static final int layout_above_freeshipping_sku_list = R.layout.layout_above_freeshipping_sku_list;
        public static final int view_edit_select_product = R.layout.view_edit_select_product;
        public static final int view_freeshipping_edit_item = R.layout.view_freeshipping_edit_item;
        public static final int view_freeshipping_edit_tip_item = R.layout.view_freeshipping_edit_tip_item;
        public static final int view_freeshipping_item_edit_dialog_multi_item = R.layout.view_freeshipping_item_edit_dialog_multi_item;
        public static final int view_select_region_list = R.layout.view_select_region_list;
        public static final int view_time_choose = R.layout.view_time_choose;
    }
    public static final class StringRes2 {
        public static final int lazada_feedback_cancel = R.string.lazada_feedback_cancel;
        public static final int lazada_feedback_confirm = R.string.lazada_feedback_confirm;
        public static final int lazada_free_shipping_Active = R.string.lazada_free_shipping_Active;
        public static final int lazada_free_shipping_Inactive = R.string.lazada_free_shipping_Inactive;
        public static final int lazada_free_shipping_dialog_content = R.string.lazada_free_shipping_dialog_content;
        public static final int lazada_free_shipping_dialog_title = R.string.lazada_free_shipping_dialog_title;
        public static final int lazada_free_shipping_item_quantity_above = R.string.lazada_free_shipping_item_quantity_above;
        public static final int lazada_free_shipping_no_condition = R.string.lazada_free_shipping_no_condition;
        public static final int lazada_free_shipping_order_value_above = R.string.lazada_free_shipping_order_value_above;
        public static final int lazada_free_shipping_template = R.string.lazada_free_shipping_template;
        public static final int lazada_mtop_serviceerror = R.string.lazada_mtop_serviceerror;
        public static final int freeshipping_apply_to_select_product = R.string.freeshipping_apply_to_select_product;
        public static final int freeshipping_condition_edit_done = R.string.freeshipping_condition_edit_done;
        public static final int freeshipping_edit_item_apply_to = R.string.freeshipping_edit_item_apply_to;
        public static final int freeshipping_edit_item_apply_to_entire_shop = R.string.freeshipping_edit_item_apply_to_entire_shop;
        public static final int freeshipping_edit_item_apply_to_specific_products = R.string.freeshipping_edit_item_apply_to_specific_products;
        public static final int freeshipping_edit_item_promotion_name = R.string.freeshipping_edit_item_promotion_name;
        public static final int freeshipping_edit_item_promotion_name_words_limit = R.string.freeshipping_edit_item_promotion_name_words_limit;
        public static final int freeshipping_edit_item_promotion_period = R.string.freeshipping_edit_item_promotion_period;
        public static final int freeshipping_edit_item_promotion_period_no_time = R.string.freeshipping_edit_item_promotion_period_no_time;
        public static final int freeshipping_edit_item_promotion_period_specific = R.string.freeshipping_edit_item_promotion_period_specific;
        public static final int freeshipping_edit_item_region = R.string.freeshipping_edit_item_region;
        public static final int freeshipping_edit_item_region_all = R.string.freeshipping_edit_item_region_all;
        public static final int freeshipping_edit_item_region_selected = R.string.freeshipping_edit_item_region_selected;
        public static final int freeshipping_edit_item_select = R.string.freeshipping_edit_item_select;
        public static final int freeshipping_edit_item_tip_start_should_not_after_end = R.string.freeshipping_edit_item_tip_start_should_not_after_end;
        public static final int freeshipping_tip_complete_region_range = R.string.freeshipping_tip_complete_region_range;
        public static final int freeshipping_tip_complete_sku_range = R.string.freeshipping_tip_complete_sku_range;
        public static final int freeshipping_tip_complete_time_range = R.string.freeshipping_tip_complete_time_range;
        public static final int freeshipping_tip_select_start_time = R.string.freeshipping_tip_select_start_time;
        public static final int freeshipping_input_error = R.string.freeshipping_input_error;
        public static final int freeshipping_list_data_empty = R.string.freeshipping_list_data_empty;
        public static final int freeshipping_something_error = R.string.freeshipping_something_error;
    }
}
