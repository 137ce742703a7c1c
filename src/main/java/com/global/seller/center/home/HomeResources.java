package com.global.seller.center.home;

/**
 * The home module's resource aliases: each field is the R field of the same name.
 */
public final class HomeResources {
    public static final class DrawableRes2 {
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
    public static final class Id {
        public static final int container_tools = R.id.container_tools;
        public static final int ssu_tools_list = R.id.ssu_tools_list;
        public static final int ssu_tools_tool_bar = R.id.ssu_tools_tool_bar;
        public static final int tool_bar_container = R.id.tool_bar_container;
    }
    public static final class Layout2 {
        public static final int layout_ssu_tools = R.layout.layout_ssu_tools;
    }
    public static final class StringRes2 {
        public static final int lazada_im_function_product = R.string.lazada_im_function_product;
        public static final int lazada_workbench_addproducts = R.string.lazada_workbench_addproducts;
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
    }
}
