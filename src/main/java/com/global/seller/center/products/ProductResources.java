package com.global.seller.center.products;

/**
 * Aliases of this module's R fields under the names the code uses: each field is the R field of the same name.
 */
public final class ProductResources {
    public static final class ColorRes {
        public static final int oblaren_color_caution = R.color.oblaren_color_caution;
        public static final int oblaren_color_caution_container = R.color.oblaren_color_caution_container;
        public static final int oblaren_color_error = R.color.oblaren_color_error;
        public static final int oblaren_color_error_container = R.color.oblaren_color_error_container;
    }
    public static final class ColorRes2 {
        public static final int oblaren_color_caution = R.color.oblaren_color_caution;
        public static final int oblaren_color_caution_container = R.color.oblaren_color_caution_container;
        public static final int oblaren_color_error = R.color.oblaren_color_error;
        public static final int oblaren_color_error_container = R.color.oblaren_color_error_container;
        public static final int oblaren_color_neutral = R.color.oblaren_color_neutral;
        public static final int oblaren_color_neutral_container = R.color.oblaren_color_neutral_container;
        public static final int oblaren_major_text_color = R.color.oblaren_major_text_color;
        public static final int oblaren_seller_text_tertiary = R.color.oblaren_seller_text_tertiary;
        public static final int oblaren_window_gray_background = R.color.oblaren_window_gray_background;
    }
    public static final class Drawable {
        public static final int ic_shop_default_logo = R.drawable.ic_shop_default_logo;
    }
    public static final class DrawableRes {
        public static final int products_ic_error = R.drawable.products_ic_error;
        public static final int products_ic_low_stock = R.drawable.products_ic_low_stock;
        public static final int products_ic_tab_deleted = R.drawable.products_ic_tab_deleted;
        public static final int products_ic_tab_drafting = R.drawable.products_ic_tab_drafting;
        public static final int products_ic_tab_error = R.drawable.products_ic_tab_error;
        public static final int products_ic_tab_inactive = R.drawable.products_ic_tab_inactive;
        public static final int products_ic_tab_on_sale = R.drawable.products_ic_tab_on_sale;
        public static final int products_ic_tab_restricted = R.drawable.products_ic_tab_restricted;
        public static final int products_ic_tab_uncompetitive_price = R.drawable.products_ic_tab_uncompetitive_price;
        public static final int products_ic_tab_under_review = R.drawable.products_ic_tab_under_review;
    }
    public static final class DrawableRes2 {
        public static final int products_ic_arrow_right = R.drawable.products_ic_arrow_right;
        public static final int products_ic_deleted = R.drawable.products_ic_deleted;
        public static final int products_ic_drafting = R.drawable.products_ic_drafting;
        public static final int products_ic_error = R.drawable.products_ic_error;
        public static final int products_ic_inactive = R.drawable.products_ic_inactive;
        public static final int products_ic_low_stock = R.drawable.products_ic_low_stock;
        public static final int products_ic_restricted = R.drawable.products_ic_restricted;
        public static final int products_ic_uncompetitive_price = R.drawable.products_ic_uncompetitive_price;
        public static final int products_ic_under_review = R.drawable.products_ic_under_review;
    }
    public static final class IconRes {
        public static final int products_bg_tip = R.drawable.products_bg_tip;
        public static final int products_ic_share_download = R.drawable.products_ic_share_download;
        public static final int products_ic_share_facebook = R.drawable.products_ic_share_facebook;
        public static final int products_ic_share_link = R.drawable.products_ic_share_link;
        public static final int products_ic_share_sms = R.drawable.products_ic_share_sms;
        public static final int products_ic_share_system = R.drawable.products_ic_share_system;
        public static final int share_sdk_icon_copylink = R.drawable.share_sdk_icon_copylink;
        public static final int share_sdk_icon_download = R.drawable.share_sdk_icon_download;
        public static final int share_sdk_icon_facebook = R.drawable.share_sdk_icon_facebook;
        public static final int share_sdk_icon_more = R.drawable.share_sdk_icon_more;
        public static final int share_sdk_icon_sms = R.drawable.share_sdk_icon_sms;
    }
    public static final class IdRes {
        public static final int check_box = R.id.check_box;
        public static final int country_img = R.id.country_img;
        public static final int head_img = R.id.head_img;
        public static final int name_tv = R.id.name_tv;
    }
    public static final class IdRes2 {
        public static final int action_search = R.id.action_search;
        public static final int close_btn = R.id.close_btn;
        public static final int container = R.id.container;
        public static final int copy_btn = R.id.copy_btn;
        public static final int cover_img = R.id.cover_img;
        public static final int currency_tv = R.id.currency_tv;
        public static final int date_view = R.id.date_view;
        public static final int error_tv = R.id.error_tv;
        public static final int fbd_stock_tv = R.id.fbd_stock_tv;
        public static final int fix_btn = R.id.fix_btn;
        public static final int from_time_tv = R.id.from_time_tv;
        public static final int icon_img = R.id.icon_img;
        public static final int name_tv = R.id.name_tv;
        public static final int occupy_stock_tv = R.id.occupy_stock_tv;
        public static final int price_et = R.id.price_et;
        public static final int remark_tv = R.id.remark_tv;
        public static final int sku_tv = R.id.sku_tv;
        public static final int special_currency_tv = R.id.special_currency_tv;
        public static final int special_price_et = R.id.special_price_et;
        public static final int stock_et = R.id.stock_et;
        public static final int tag_remark_type = R.id.tag_remark_type;
        public static final int title_tv = R.id.title_tv;
        public static final int to_time_tv = R.id.to_time_tv;
        public static final int total_stock_tv = R.id.total_stock_tv;
        public static final int withhold_stock_tv = R.id.withhold_stock_tv;
    }
    public static final class LayoutId {
        public static final int products_item_account = R.layout.products_item_account;
        public static final int products_item_share_platform = R.layout.products_item_share_platform;
        public static final int products_layout_norm_price = R.layout.products_layout_norm_price;
        public static final int products_layout_special_price = R.layout.products_layout_special_price;
        public static final int products_layout_stock = R.layout.products_layout_stock;
        public static final int products_share_dialog = R.layout.products_share_dialog;
    }
    public static final class MenuRes {
        public static final int products_menu_activity_all_product = R.menu.products_menu_activity_all_product;
    }
    public static final class StringRes {
        public static final int copy_success = R.string.copy_success;
        public static final int products_stock_low_stock_content = R.string.products_stock_low_stock_content;
        public static final int products_stock_low_stock_title = R.string.products_stock_low_stock_title;
        public static final int products_stock_no_stock_content = R.string.products_stock_no_stock_content;
        public static final int products_stock_no_stock_title = R.string.products_stock_no_stock_title;
        public static final int products_tab_name_deleted = R.string.products_tab_name_deleted;
        public static final int products_tab_name_drafting = R.string.products_tab_name_drafting;
        public static final int products_tab_name_in_progress = R.string.products_tab_name_in_progress;
        public static final int products_tab_name_inactive = R.string.products_tab_name_inactive;
        public static final int products_tab_name_no_stock = R.string.products_tab_name_no_stock;
        public static final int products_tab_name_offline = R.string.products_tab_name_offline;
        public static final int products_tab_name_on_sale = R.string.products_tab_name_on_sale;
        public static final int products_tab_name_online = R.string.products_tab_name_online;
        public static final int products_tab_name_rejected = R.string.products_tab_name_rejected;
        public static final int products_tab_name_restricted = R.string.products_tab_name_restricted;
        public static final int products_tab_name_uncompetitive_price = R.string.products_tab_name_uncompetitive_price;
        public static final int products_tab_name_under_review = R.string.products_tab_name_under_review;
    }
    public static final class StringRes2 {
        public static final int copy_success = R.string.copy_success;
        public static final int products_brand_status_approved = R.string.products_brand_status_approved;
        public static final int products_brand_status_draft = R.string.products_brand_status_draft;
        public static final int products_brand_status_expired = R.string.products_brand_status_expired;
        public static final int products_brand_status_not_apply = R.string.products_brand_status_not_apply;
        public static final int products_brand_status_not_select = R.string.products_brand_status_not_select;
        public static final int products_brand_status_pending = R.string.products_brand_status_pending;
        public static final int products_brand_status_rejected = R.string.products_brand_status_rejected;
        public static final int products_deleted_title = R.string.products_deleted_title;
        public static final int products_drafting_title = R.string.products_drafting_title;
        public static final int products_inactive_title = R.string.products_inactive_title;
        public static final int products_price = R.string.products_price;
        public static final int products_price_uncompetitive_content = R.string.products_price_uncompetitive_content;
        public static final int products_price_uncompetitive_title = R.string.products_price_uncompetitive_title;
        public static final int products_rejected_title = R.string.products_rejected_title;
        public static final int products_restricted_title = R.string.products_restricted_title;
        public static final int products_review_status_live_rejected = R.string.products_review_status_live_rejected;
        public static final int products_review_status_locked = R.string.products_review_status_locked;
        public static final int products_review_status_passed = R.string.products_review_status_passed;
        public static final int products_review_status_pending_qc = R.string.products_review_status_pending_qc;
        public static final int products_review_status_rejected = R.string.products_review_status_rejected;
        public static final int products_review_status_waiting_audit = R.string.products_review_status_waiting_audit;
        public static final int products_stock = R.string.products_stock;
        public static final int products_stock_low_stock_content = R.string.products_stock_low_stock_content;
        public static final int products_stock_low_stock_title = R.string.products_stock_low_stock_title;
        public static final int products_stock_no_stock_content = R.string.products_stock_no_stock_content;
        public static final int products_stock_no_stock_title = R.string.products_stock_no_stock_title;
        public static final int products_under_review_title = R.string.products_under_review_title;
        public static final int products_update_time = R.string.products_update_time;
        public static final int products_variations = R.string.products_variations;
    }
    public static final class id {
        public static final int check_box = R.id.check_box;
        public static final int close_btn = R.id.close_btn;
        public static final int comment_title_tv = R.id.comment_title_tv;
        public static final int comment_tv = R.id.comment_tv;
        public static final int copy_btn = R.id.copy_btn;
        public static final int country_img = R.id.country_img;
        public static final int delete_btn = R.id.delete_btn;
        public static final int edit_btn = R.id.edit_btn;
        public static final int edit_price_btn = R.id.edit_price_btn;
        public static final int edit_stock_btn = R.id.edit_stock_btn;
        public static final int fix_btn = R.id.fix_btn;
        public static final int head_img = R.id.head_img;
        public static final int icon_btn_group = R.id.icon_btn_group;
        public static final int icon_img = R.id.icon_img;
        public static final int more_btn = R.id.more_btn;
        public static final int name_tv = R.id.name_tv;
        public static final int price_tv = R.id.price_tv;
        public static final int product_id_tv = R.id.product_id_tv;
        public static final int product_img = R.id.product_img;
        public static final int reason_tv = R.id.reason_tv;
        public static final int recycler_view = R.id.recycler_view;
        public static final int recycler_view_title_tv = R.id.recycler_view_title_tv;
        public static final int refresh_view = R.id.refresh_view;
        public static final int remark1_tv = R.id.remark1_tv;
        public static final int remark2_tv = R.id.remark2_tv;
        public static final int restore_btn = R.id.restore_btn;
        public static final int search_count_tv = R.id.search_count_tv;
        public static final int share_btn = R.id.share_btn;
        public static final int tab_layout = R.id.tab_layout;
        public static final int title_tv = R.id.title_tv;
        public static final int update_time_tv = R.id.update_time_tv;
        public static final int value_tv = R.id.value_tv;
        public static final int weight_activate_btn = R.id.weight_activate_btn;
        public static final int weight_edit_btn = R.id.weight_edit_btn;
        public static final int weight_share_btn = R.id.weight_share_btn;
    }
    public static final class layout {
        public static final int products_dialog_reject_reason = R.layout.products_dialog_reject_reason;
        public static final int products_fragment_product = R.layout.products_fragment_product;
        public static final int products_item_account = R.layout.products_item_account;
        public static final int products_item_product = R.layout.products_item_product;
        public static final int products_item_reject_reason = R.layout.products_item_reject_reason;
        public static final int products_item_share_platform = R.layout.products_item_share_platform;
    }
}
