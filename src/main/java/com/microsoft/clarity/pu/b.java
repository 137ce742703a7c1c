package com.microsoft.clarity.pu;

import com.sc.lazada.R;

/**
 * Resource ids of the live screens, by type: h drawables, i ids, l layouts, o strings, p styles.
 * Each field is the R field of the same name.
 */
public final class b {
    public static final class h {
        public static final int bg_live_state_foreshow = R.drawable.bg_live_state_foreshow;
        public static final int bg_live_state_live = R.drawable.bg_live_state_live;
        public static final int icon_flash_sale_label = R.drawable.icon_flash_sale_label;
        public static final int icon_live_state_live = R.drawable.icon_live_state_live;
        public static final int lazlive_dialog_bg_single_btn = R.drawable.lazlive_dialog_bg_single_btn;
        public static final int lazlive_dialog_bg_two_btns = R.drawable.lazlive_dialog_bg_two_btns;
        public static final int lazlive_live_state_replay = R.drawable.lazlive_live_state_replay;
    }
    public static final class i {
        public static final int avatarImageView = R.id.avatarImageView;
        public static final int backButton = R.id.backButton;
        public static final int btns_container = R.id.btns_container;
        public static final int cancelBtn = R.id.cancelBtn;
        public static final int checkBox = R.id.checkBox;
        public static final int content = R.id.content;
        public static final int continueButton = R.id.continueButton;
        public static final int copy_link_btn = R.id.copy_link_btn;
        public static final int emptyView = R.id.emptyView;
        public static final int entryTipsBtn = R.id.entryTipsBtn;
        public static final int flashSaleStartTimeTextView = R.id.flashSaleStartTimeTextView;
        public static final int followerInfo = R.id.followerInfo;
        public static final int iconImageView = R.id.iconImageView;
        public static final int item = R.id.item;
        public static final int laz_create_foreshow = R.id.laz_create_foreshow;
        public static final int laz_create_live = R.id.laz_create_live;
        public static final int laz_ui_item_search = R.id.laz_ui_item_search;
        public static final int liveCheckIv = R.id.liveCheckIv;
        public static final int liveTimeTextView = R.id.liveTimeTextView;
        public static final int live_check_tips_layout = R.id.live_check_tips_layout;
        public static final int maskView = R.id.maskView;
        public static final int my_live_list = R.id.my_live_list;
        public static final int nameTextView = R.id.nameTextView;
        public static final int negative = R.id.negative;
        public static final int okButton = R.id.okButton;
        public static final int originTitle = R.id.originTitle;
        public static final int positive = R.id.positive;
        public static final int priceTextView = R.id.priceTextView;
        public static final int promotionPriceTextView = R.id.promotionPriceTextView;
        public static final int promotionPriceTitle = R.id.promotionPriceTitle;
        public static final int recyclerView = R.id.recyclerView;
        public static final int searchBtn = R.id.searchBtn;
        public static final int searchText = R.id.searchText;
        public static final int setReminderButton = R.id.setReminderButton;
        public static final int shareButton = R.id.shareButton;
        public static final int shareIconView = R.id.shareIconView;
        public static final int startButton = R.id.startButton;
        public static final int stateTextView = R.id.stateTextView;
        public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
        public static final int tabLayout = R.id.tabLayout;
        public static final int title = R.id.title;
        public static final int titleTextView = R.id.titleTextView;
        public static final int toolbar = R.id.toolbar;
        public static final int totalTextView = R.id.totalTextView;
        public static final int viewPager = R.id.viewPager;
    }
    public static final class l {
        public static final int activity_anchor_live_info_summary = R.layout.activity_anchor_live_info_summary;
        public static final int activity_anchor_mgr = R.layout.activity_anchor_mgr;
        public static final int activity_create = R.layout.activity_create;
        public static final int activity_product_selector = R.layout.activity_product_selector;
        public static final int activity_select_product_search = R.layout.activity_select_product_search;
        public static final int fragment_live_product_selector_page = R.layout.fragment_live_product_selector_page;
        public static final int item_live_anchor_mgr_live_list = R.layout.item_live_anchor_mgr_live_list;
        public static final int item_live_product_selector_page = R.layout.item_live_product_selector_page;
        public static final int laz_anchor_live_mgr = R.layout.laz_anchor_live_mgr;
        public static final int lazlive_common_dialog_layout = R.layout.lazlive_common_dialog_layout;
        public static final int lazlive_popup_pc_stream_copy_link_successfully = R.layout.lazlive_popup_pc_stream_copy_link_successfully;
    }
    public static final class o {
        public static final int lazlive_anchor_share_upcoming = R.string.lazlive_anchor_share_upcoming;
        public static final int lazlive_load_more_error = R.string.lazlive_load_more_error;
        public static final int lazlive_load_more_loading = R.string.lazlive_load_more_loading;
        public static final int lazlive_load_more_no_more = R.string.lazlive_load_more_no_more;
        public static final int lazlive_share_panel_title = R.string.lazlive_share_panel_title;
        public static final int lazlive_stream_from_pc_start_title = R.string.lazlive_stream_from_pc_start_title;
        public static final int live_action_cancel = R.string.live_action_cancel;
        public static final int live_action_ok = R.string.live_action_ok;
        public static final int live_anchor_load_categories_fail = R.string.live_anchor_load_categories_fail;
        public static final int live_anchor_manager_delete_failed = R.string.live_anchor_manager_delete_failed;
        public static final int live_anchor_manager_delete_item = R.string.live_anchor_manager_delete_item;
        public static final int live_anchor_manager_follower_info = R.string.live_anchor_manager_follower_info;
        public static final int live_check_not_show_again_cancel = R.string.live_check_not_show_again_cancel;
        public static final int live_check_not_show_again_summary = R.string.live_check_not_show_again_summary;
        public static final int live_check_not_show_again_title = R.string.live_check_not_show_again_title;
        public static final int live_create_activity_title = R.string.live_create_activity_title;
        public static final int live_manager_item_button_copy_link = R.string.live_manager_item_button_copy_link;
        public static final int live_manager_item_button_copy_link_content = R.string.live_manager_item_button_copy_link_content;
        public static final int live_product_selector_ok_button = R.string.live_product_selector_ok_button;
        public static final int live_product_selector_title = R.string.live_product_selector_title;
        public static final int live_state_foreshow = R.string.live_state_foreshow;
        public static final int live_state_live = R.string.live_state_live;
        public static final int live_state_replay = R.string.live_state_replay;
    }
    public static final class p {
        public static final int Theme_Lazada_Material2 = R.style.Theme_Lazada_Material2;
        public static final int lazlive_dialog_common_style = R.style.lazlive_dialog_common_style;
    }
}
