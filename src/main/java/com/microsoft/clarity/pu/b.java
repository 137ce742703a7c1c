package com.microsoft.clarity.pu;

import com.sc.lazada.R;

/**
 * Resource ids of the live screens, by type: f and h drawables, i ids, l layouts, o strings, p styles,
 * q styleables.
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
        public static final int ic_lazlive_live_create_check = R.drawable.ic_lazlive_live_create_check;
        public static final int lazlive_live_create_image_background = R.drawable.lazlive_live_create_image_background;
    }
    public static final class i {
        public static final int basketAnimationView = R.id.basketAnimationView;
        public static final int countTextView = R.id.countTextView;
        public static final int focusableView = R.id.focusableView;
        public static final int laz_anchor_live_btn = R.id.laz_anchor_live_btn;
        public static final int laz_anchor_live_cover = R.id.laz_anchor_live_cover;
        public static final int laz_anchor_live_title = R.id.laz_anchor_live_title;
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
        public static final int checkStateImageView = R.id.checkStateImageView;
        public static final int clearBtn = R.id.clearBtn;
        public static final int dayPicker = R.id.dayPicker;
        public static final int deleteButton = R.id.deleteButton;
        public static final int deleteJfyCoverButton = R.id.deleteJfyCoverButton;
        public static final int deleteSecondCoverButton = R.id.deleteSecondCoverButton;
        public static final int deleteSquareCoverButton = R.id.deleteSquareCoverButton;
        public static final int descriptionInputBox = R.id.descriptionInputBox;
        public static final int disableEditTextView = R.id.disableEditTextView;
        public static final int doneButton = R.id.doneButton;
        public static final int equipment = R.id.equipment;
        public static final int hourPicker = R.id.hourPicker;
        public static final int ipCoverContainer = R.id.ipCoverContainer;
        public static final int ipCoverImageView = R.id.ipCoverImageView;
        public static final int ipCoverInputBox = R.id.ipCoverInputBox;
        public static final int jfyCoverImageView = R.id.jfyCoverImageView;
        public static final int locationInputBox = R.id.locationInputBox;
        public static final int minutePicker = R.id.minutePicker;
        public static final int optionalTipView = R.id.optionalTipView;
        public static final int productRecyclerView = R.id.productRecyclerView;
        public static final int productTitle = R.id.productTitle;
        public static final int productTitleContent = R.id.productTitleContent;
        public static final int questionIcon1 = R.id.questionIcon1;
        public static final int questionIcon2 = R.id.questionIcon2;
        public static final int questionIcon3 = R.id.questionIcon3;
        public static final int roomTypeInputBox = R.id.roomTypeInputBox;
        public static final int screenModeInputBox = R.id.screenModeInputBox;
        public static final int secondCoverImageView = R.id.secondCoverImageView;
        public static final int spinner = R.id.spinner;
        public static final int spinner_triangle = R.id.spinner_triangle;
        public static final int squareCoverImageView = R.id.squareCoverImageView;
        public static final int startTimeInputBox = R.id.startTimeInputBox;
        public static final int submitButton = R.id.submitButton;
        public static final int titleInputBox = R.id.titleInputBox;
        public static final int valueEditText = R.id.valueEditText;
    }
    public static final class l {
        public static final int laz_live_anchor_start_tips = R.layout.laz_live_anchor_start_tips;
        public static final int view_basket_button = R.layout.view_basket_button;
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
        public static final int fragment_create = R.layout.fragment_create;
        public static final int item_live_create_live_related_product = R.layout.item_live_create_live_related_product;
        public static final int item_live_create_spinner = R.layout.item_live_create_spinner;
        public static final int lazada_live_create_pop_questoin1 = R.layout.lazada_live_create_pop_questoin1;
        public static final int lazada_live_create_pop_questoin2 = R.layout.lazada_live_create_pop_questoin2;
        public static final int lazada_live_create_pop_questoin3 = R.layout.lazada_live_create_pop_questoin3;
        public static final int time_picker = R.layout.time_picker;
        public static final int view_live_validate_inputbox = R.layout.view_live_validate_inputbox;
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
        public static final int lazlive_anchor_submit = R.string.lazlive_anchor_submit;
        public static final int lazlive_common_confirm = R.string.lazlive_common_confirm;
        public static final int lazlive_stream_from_pc_content = R.string.lazlive_stream_from_pc_content;
        public static final int live_create_ip_select_from_album_not_fit_summary = R.string.live_create_ip_select_from_album_not_fit_summary;
        public static final int live_create_ip_select_from_album_not_fit_title = R.string.live_create_ip_select_from_album_not_fit_title;
        public static final int live_create_submit_button_create_foreshow = R.string.live_create_submit_button_create_foreshow;
        public static final int live_create_submit_button_start_live_video = R.string.live_create_submit_button_start_live_video;
        public static final int live_create_submit_failed = R.string.live_create_submit_failed;
        public static final int live_delete_all_itemns_summary = R.string.live_delete_all_itemns_summary;
        public static final int live_delete_all_itemns_title = R.string.live_delete_all_itemns_title;
    }
    public static final class p {
        public static final int Theme_Lazada_Material2 = R.style.Theme_Lazada_Material2;
        public static final int lazlive_dialog_common_style = R.style.lazlive_dialog_common_style;
        public static final int taolive_popup_from_bottom = R.style.taolive_popup_from_bottom;
    }
    public static final class f {
        public static final int transparent = R.drawable.transparent;
    }
    public static final class q {
        public static final int[] RatioWidthFrameLayout = R.styleable.RatioWidthFrameLayout;
        public static final int RatioWidthFrameLayout_ratioHeight = R.styleable.RatioWidthFrameLayout_ratioHeight;
        public static final int RatioWidthFrameLayout_ratioWidth = R.styleable.RatioWidthFrameLayout_ratioWidth;
        public static final int[] ValidateInputBox = R.styleable.ValidateInputBox;
        public static final int ValidateInputBox_checkStateOkIcon = R.styleable.ValidateInputBox_checkStateOkIcon;
        public static final int ValidateInputBox_enableEdit = R.styleable.ValidateInputBox_enableEdit;
        public static final int ValidateInputBox_entries = R.styleable.ValidateInputBox_entries;
        public static final int ValidateInputBox_hint = R.styleable.ValidateInputBox_hint;
        public static final int ValidateInputBox_showCoverImg = R.styleable.ValidateInputBox_showCoverImg;
        public static final int ValidateInputBox_showOptional = R.styleable.ValidateInputBox_showOptional;
        public static final int ValidateInputBox_showTriangle = R.styleable.ValidateInputBox_showTriangle;
        public static final int ValidateInputBox_title = R.styleable.ValidateInputBox_title;
        public static final int ValidateInputBox_value = R.styleable.ValidateInputBox_value;
    }
}
