package com.sc.lazada.addproduct;

/**
 * Aliases of this module's R fields under the names the add-product code uses: each field is the R
 * field of the same name.
 */
public final class AddProductResources {
    public static final class ColorRes2 {
        public static final int color_eef0f4 = R.color.color_eef0f4;
    }
    public static final class IdRes {
        public static final int category_list = R.id.category_list;
        public static final int dangerous_goods_layout = R.id.dangerous_goods_layout;
        public static final int dangerous_goods_list = R.id.dangerous_goods_list;
        public static final int delivery_detail_layout = R.id.delivery_detail_layout;
        public static final int delivery_economy = R.id.delivery_economy;
        public static final int delivery_express = R.id.delivery_express;
        public static final int delivery_ship_by_seller = R.id.delivery_ship_by_seller;
        public static final int delivery_standard = R.id.delivery_standard;
        public static final int economy_switch = R.id.economy_switch;
        public static final int empty_result_lyt = R.id.empty_result_lyt;
        public static final int et_input = R.id.et_input;
        public static final int et_search = R.id.et_search;
        public static final int express_switch = R.id.express_switch;
        public static final int item_content = R.id.item_content;
        public static final int item_input = R.id.item_input;
        public static final int iv_icon = R.id.iv_icon;
        public static final int layout_item_dimension = R.id.layout_item_dimension;
        public static final int layout_item_weight = R.id.layout_item_weight;
        public static final int layout_recent_item = R.id.layout_recent_item;
        public static final int layout_selected = R.id.layout_selected;
        public static final int package_weight_info_tv = R.id.package_weight_info_tv;
        public static final int select_list = R.id.select_list;
        public static final int ship_by_seller_switch = R.id.ship_by_seller_switch;
        public static final int standard_switch = R.id.standard_switch;
        public static final int title_bar = R.id.title_bar;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_title = R.id.tv_title;
        public static final int weight_input_line = R.id.weight_input_line;
        public static final int weight_unit_chooser = R.id.weight_unit_chooser;
        public static final int weight_unit_value_tv = R.id.weight_unit_value_tv;
    }
    public static final class IdRes2 {
        public static final int brand_list = R.id.brand_list;
        public static final int brand_recent_divider = R.id.brand_recent_divider;
        public static final int dangerous_goods_layout = R.id.dangerous_goods_layout;
        public static final int dangerous_goods_list = R.id.dangerous_goods_list;
        public static final int delivery_detail_layout = R.id.delivery_detail_layout;
        public static final int delivery_economy = R.id.delivery_economy;
        public static final int delivery_express = R.id.delivery_express;
        public static final int delivery_ship_by_seller = R.id.delivery_ship_by_seller;
        public static final int delivery_standard = R.id.delivery_standard;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int economy_switch = R.id.economy_switch;
        public static final int empty_result_lyt = R.id.empty_result_lyt;
        public static final int et_search = R.id.et_search;
        public static final int express_switch = R.id.express_switch;
        public static final int gpt_action_dialog_close = R.id.gpt_action_dialog_close;
        public static final int gpt_action_dialog_keep_bt = R.id.gpt_action_dialog_keep_bt;
        public static final int gpt_action_dialog_quit = R.id.gpt_action_dialog_quit;
        public static final int gpt_action_dialog_suggest_word_num = R.id.gpt_action_dialog_suggest_word_num;
        public static final int gpt_action_dialog_suggestion_content = R.id.gpt_action_dialog_suggestion_content;
        public static final int gpt_action_dialog_title = R.id.gpt_action_dialog_title;
        public static final int gpt_add_key_dialog_input = R.id.gpt_add_key_dialog_input;
        public static final int gpt_add_key_dialog_quit = R.id.gpt_add_key_dialog_quit;
        public static final int gpt_add_key_dialog_save = R.id.gpt_add_key_dialog_save;
        public static final int gpt_advance_setting_save = R.id.gpt_advance_setting_save;
        public static final int gpt_generate_action_extend = R.id.gpt_generate_action_extend;
        public static final int gpt_generate_action_generate = R.id.gpt_generate_action_generate;
        public static final int gpt_generate_action_rephrase = R.id.gpt_generate_action_rephrase;
        public static final int gpt_generate_action_simplify = R.id.gpt_generate_action_simplify;
        public static final int gpt_generate_advanced_setting = R.id.gpt_generate_advanced_setting;
        public static final int gpt_generate_content_text = R.id.gpt_generate_content_text;
        public static final int gpt_generate_suggest_flow = R.id.gpt_generate_suggest_flow;
        public static final int gpt_generate_suggest_item_delete = R.id.gpt_generate_suggest_item_delete;
        public static final int gpt_generate_suggest_item_text = R.id.gpt_generate_suggest_item_text;
        public static final int gpt_generate_suggest_keyword_add_new = R.id.gpt_generate_suggest_keyword_add_new;
        public static final int gpt_generate_suggest_keyword_title = R.id.gpt_generate_suggest_keyword_title;
        public static final int gpt_generate_toolbar = R.id.gpt_generate_toolbar;
        public static final int gpt_guide_card = R.id.gpt_guide_card;
        public static final int item_gpt_save = R.id.item_gpt_save;
        public static final int item_preview_list_delete = R.id.item_preview_list_delete;
        public static final int item_preview_list_img = R.id.item_preview_list_img;
        public static final int iv_result = R.id.iv_result;
        public static final int iv_search = R.id.iv_search;
        public static final int iv_selected = R.id.iv_selected;
        public static final int layout_new_item = R.id.layout_new_item;
        public static final int layout_recent_item = R.id.layout_recent_item;
        public static final int layout_selected = R.id.layout_selected;
        public static final int layout_selected_item = R.id.layout_selected_item;
        public static final int output_lang_spinner = R.id.output_lang_spinner;
        public static final int output_lang_value = R.id.output_lang_value;
        public static final int package_weight_info_tv = R.id.package_weight_info_tv;
        public static final int select_list = R.id.select_list;
        public static final int ship_by_seller_switch = R.id.ship_by_seller_switch;
        public static final int standard_switch = R.id.standard_switch;
        public static final int title_bar = R.id.title_bar;
        public static final int ton_of_voice_spinner = R.id.ton_of_voice_spinner;
        public static final int ton_of_voice_value = R.id.ton_of_voice_value;
        public static final int tv_add_product = R.id.tv_add_product;
        public static final int tv_back_home = R.id.tv_back_home;
        public static final int tv_category = R.id.tv_category;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_result = R.id.tv_result;
        public static final int tv_result_tip = R.id.tv_result_tip;
        public static final int warranty_duration_tv = R.id.warranty_duration_tv;
        public static final int warranty_item_selector = R.id.warranty_item_selector;
        public static final int warranty_item_title = R.id.warranty_item_title;
        public static final int warranty_period_layout = R.id.warranty_period_layout;
        public static final int warranty_period_title = R.id.warranty_period_title;
        public static final int warranty_policy_layout = R.id.warranty_policy_layout;
        public static final int warranty_policy_title = R.id.warranty_policy_title;
        public static final int warranty_policy_tv = R.id.warranty_policy_tv;
        public static final int warranty_type_layout = R.id.warranty_type_layout;
        public static final int warranty_type_list = R.id.warranty_type_list;
        public static final int warranty_type_title = R.id.warranty_type_title;
    }
    public static final class LayoutRes {
        public static final int activity_delivery = R.layout.activity_delivery;
        public static final int activity_dynamic_item_select = R.layout.activity_dynamic_item_select;
        public static final int activity_text_group = R.layout.activity_text_group;
        public static final int item_text_group = R.layout.item_text_group;
        public static final int item_variation_selected_button = R.layout.item_variation_selected_button;
        public static final int pl_dialog_product_package_info = R.layout.pl_dialog_product_package_info;
        public static final int pl_item_package_input = R.layout.pl_item_package_input;
        public static final int pl_weight_item_package_input = R.layout.pl_weight_item_package_input;
    }
    public static final class LayoutRes2 {
        public static final int activity_delivery = R.layout.activity_delivery;
        public static final int activity_gpt_generate = R.layout.activity_gpt_generate;
        public static final int activity_multi_enum_input = R.layout.activity_multi_enum_input;
        public static final int activity_pl_product_brand = R.layout.activity_pl_product_brand;
        public static final int activity_pl_result = R.layout.activity_pl_result;
        public static final int activity_warranty_modify = R.layout.activity_warranty_modify;
        public static final int dialog_gpt_action = R.layout.dialog_gpt_action;
        public static final int dialog_gpt_add_keywords = R.layout.dialog_gpt_add_keywords;
        public static final int dialog_gpt_advance_setting = R.layout.dialog_gpt_advance_setting;
        public static final int gpt_generate_action_tooltip = R.layout.gpt_generate_action_tooltip;
        public static final int item_preview_list = R.layout.item_preview_list;
        public static final int item_variation_select = R.layout.item_variation_select;
        public static final int item_variation_selected_button = R.layout.item_variation_selected_button;
        public static final int item_warranty_item = R.layout.item_warranty_item;
        public static final int widget_gpt_suggest_keyword_view = R.layout.widget_gpt_suggest_keyword_view;
    }
    public static final class MenuRes2 {
        public static final int product_gpt_save_menu = R.menu.product_gpt_save_menu;
    }
    public static final class StringRes {
        public static final int lazada_addproduct_please_input_content = R.string.lazada_addproduct_please_input_content;
        public static final int lazada_light_publish_save = R.string.lazada_light_publish_save;
        public static final int product_listing_done = R.string.product_listing_done;
        public static final int product_listing_error_dimension = R.string.product_listing_error_dimension;
    }
    public static final class StringRes2 {
        public static final int lazada_light_publish_no_brand = R.string.lazada_light_publish_no_brand;
        public static final int lazada_light_publish_save = R.string.lazada_light_publish_save;
        public static final int product_listing_delivery_delivery_economy = R.string.product_listing_delivery_delivery_economy;
        public static final int product_listing_delivery_delivery_express = R.string.product_listing_delivery_delivery_express;
        public static final int product_listing_delivery_delivery_ship_by_seller = R.string.product_listing_delivery_delivery_ship_by_seller;
        public static final int product_listing_delivery_delivery_standard = R.string.product_listing_delivery_delivery_standard;
        public static final int product_listing_done = R.string.product_listing_done;
        public static final int product_listing_gpt_generate_action_characters = R.string.product_listing_gpt_generate_action_characters;
        public static final int product_listing_gpt_generate_action_tooltip = R.string.product_listing_gpt_generate_action_tooltip;
        public static final int product_listing_gpt_generate_error = R.string.product_listing_gpt_generate_error;
        public static final int product_listing_warranty_need_period = R.string.product_listing_warranty_need_period;
    }
}
