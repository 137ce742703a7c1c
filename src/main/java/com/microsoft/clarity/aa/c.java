package com.microsoft.clarity.aa;

import com.sc.lazada.R;

/**
 * Resource ids of the store feed screens, by type: a animations, f colours, g dimensions,
 * h drawables, j ids, m layouts, q strings, r styles. Each field is the R field of the same name.
 */
public final class c {
    public static final class a {
        public static final int bottom_select_item_view_in = R.anim.bottom_select_item_view_in;
        public static final int bottom_select_item_view_out = R.anim.bottom_select_item_view_out;
        public static final int top_select_item_in = R.anim.top_select_item_in;
        public static final int top_select_item_out = R.anim.top_select_item_out;
    }
    public static final class f {
        public static final int feed_add_clickable = R.color.feed_add_clickable;
        public static final int feed_add_text_clickable = R.color.feed_add_text_clickable;
        public static final int feed_add_text_unclickable = R.color.feed_add_text_unclickable;
        public static final int feed_add_unclickable = R.color.feed_add_unclickable;
        public static final int qn_248797 = R.color.qn_248797;
        public static final int qn_454553 = R.color.qn_454553;
        public static final int qn_9B9B9B = R.color.qn_9B9B9B;
        public static final int qn_e3e3e3 = R.color.qn_e3e3e3;
    }
    public static final class g {
        public static final int top_item_decoration_padding = R.dimen.top_item_decoration_padding;
    }
    public static final class h {
        public static final int feed_publish_items_delete = R.drawable.feed_publish_items_delete;
        public static final int icon_new_item_selected = R.drawable.icon_new_item_selected;
        public static final int icon_new_item_unselected = R.drawable.icon_new_item_unselected;
        public static final int icon_publish_item_add = R.drawable.icon_publish_item_add;
        public static final int icon_publish_item_add_clickble = R.drawable.icon_publish_item_add_clickble;
        public static final int voucher_item_select = R.drawable.voucher_item_select;
        public static final int voucher_item_unselect = R.drawable.voucher_item_unselect;
    }
    public static final class j {
        public static final int btn_item_close = R.id.btn_item_close;
        public static final int close_view = R.id.close_view;
        public static final int divider_english = R.id.divider_english;
        public static final int dividier_other = R.id.dividier_other;
        public static final int drag_tag = R.id.drag_tag;
        public static final int error_page = R.id.error_page;
        public static final int et_item_search = R.id.et_item_search;
        public static final int feed_pop_cancel = R.id.feed_pop_cancel;
        public static final int feed_public_local_language_hint = R.id.feed_public_local_language_hint;
        public static final int feed_pull = R.id.feed_pull;
        public static final int hashtag_select_btn = R.id.hashtag_select_btn;
        public static final int hashtag_select_layout = R.id.hashtag_select_layout;
        public static final int hashtag_title_bar = R.id.hashtag_title_bar;
        public static final int item_content = R.id.item_content;
        public static final int item_icon = R.id.item_icon;
        public static final int item_selected = R.id.item_selected;
        public static final int item_selected_root = R.id.item_selected_root;
        public static final int item_selected_view = R.id.item_selected_view;
        public static final int item_tv_date = R.id.item_tv_date;
        public static final int item_tv_price = R.id.item_tv_price;
        public static final int item_tv_title = R.id.item_tv_title;
        public static final int iv_feed_avatar = R.id.iv_feed_avatar;
        public static final int layout_bottom_selected_view = R.id.layout_bottom_selected_view;
        public static final int layout_content = R.id.layout_content;
        public static final int layout_delete_feed = R.id.layout_delete_feed;
        public static final int layout_guide = R.id.layout_guide;
        public static final int layout_lookbook_item = R.id.layout_lookbook_item;
        public static final int layout_new_item = R.id.layout_new_item;
        public static final int layout_post_state = R.id.layout_post_state;
        public static final int layout_voucher_add = R.id.layout_voucher_add;
        public static final int layout_voucher_item = R.id.layout_voucher_item;
        public static final int lv_feed_container = R.id.lv_feed_container;
        public static final int lv_voucher = R.id.lv_voucher;
        public static final int news_item_layout = R.id.news_item_layout;
        public static final int news_pull = R.id.news_pull;
        public static final int no_data_view = R.id.no_data_view;
        public static final int pop_view = R.id.pop_view;
        public static final int post_close = R.id.post_close;
        public static final int post_retry = R.id.post_retry;
        public static final int progress_bar = R.id.progress_bar;
        public static final int publish_hashtag_selected_layout = R.id.publish_hashtag_selected_layout;
        public static final int publish_item_btn_add = R.id.publish_item_btn_add;
        public static final int publish_item_input_english_content = R.id.publish_item_input_english_content;
        public static final int publish_item_input_english_root = R.id.publish_item_input_english_root;
        public static final int publish_item_input_english_title = R.id.publish_item_input_english_title;
        public static final int publish_item_input_other_content = R.id.publish_item_input_other_content;
        public static final int publish_item_input_other_root = R.id.publish_item_input_other_root;
        public static final int publish_item_input_other_title = R.id.publish_item_input_other_title;
        public static final int publish_item_recyclerview = R.id.publish_item_recyclerview;
        public static final int publish_item_selected_layout = R.id.publish_item_selected_layout;
        public static final int publish_item_tab_english = R.id.publish_item_tab_english;
        public static final int publish_item_tab_other = R.id.publish_item_tab_other;
        public static final int recycleview = R.id.recycleview;
        public static final int root_voucher_item = R.id.root_voucher_item;
        public static final int share_recycleview = R.id.share_recycleview;
        public static final int tab_feed = R.id.tab_feed;
        public static final int tab_title_root = R.id.tab_title_root;
        public static final int tab_voucher_select = R.id.tab_voucher_select;
        public static final int title_bar = R.id.title_bar;
        public static final int top_btn_confirm = R.id.top_btn_confirm;
        public static final int top_item_icon = R.id.top_item_icon;
        public static final int top_recycleview = R.id.top_recycleview;
        public static final int top_selected_view_root = R.id.top_selected_view_root;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_comment_num = R.id.tv_comment_num;
        public static final int tv_content_num_hint = R.id.tv_content_num_hint;
        public static final int tv_feed_desc = R.id.tv_feed_desc;
        public static final int tv_feed_icon = R.id.tv_feed_icon;
        public static final int tv_feed_time = R.id.tv_feed_time;
        public static final int tv_feed_title = R.id.tv_feed_title;
        public static final int tv_feed_voucher_desc = R.id.tv_feed_voucher_desc;
        public static final int tv_feed_voucher_title = R.id.tv_feed_voucher_title;
        public static final int tv_hashtag_cancel = R.id.tv_hashtag_cancel;
        public static final int tv_local_lang_content_num_hint = R.id.tv_local_lang_content_num_hint;
        public static final int tv_local_lang_title_num_hint = R.id.tv_local_lang_title_num_hint;
        public static final int tv_next = R.id.tv_next;
        public static final int tv_numb_num = R.id.tv_numb_num;
        public static final int tv_share_item = R.id.tv_share_item;
        public static final int tv_share_num = R.id.tv_share_num;
        public static final int tv_title_num_hint = R.id.tv_title_num_hint;
        public static final int tv_view_num = R.id.tv_view_num;
        public static final int type_layout = R.id.type_layout;
        public static final int view_item_line = R.id.view_item_line;
        public static final int voucher_delete_btn = R.id.voucher_delete_btn;
        public static final int voucher_hint = R.id.voucher_hint;
        public static final int voucher_layout = R.id.voucher_layout;
        public static final int voucher_money = R.id.voucher_money;
        public static final int voucher_money_symbol = R.id.voucher_money_symbol;
        public static final int voucher_name = R.id.voucher_name;
        public static final int voucher_select_btn = R.id.voucher_select_btn;
        public static final int voucher_valid_data = R.id.voucher_valid_data;
        public static final int vp_feed = R.id.vp_feed;
        public static final int vp_voucher_select = R.id.vp_voucher_select;
    }
    public static final class m {
        public static final int activity_look_book_create = R.layout.activity_look_book_create;
        public static final int activity_publish_choose = R.layout.activity_publish_choose;
        public static final int activity_publish_new_items = R.layout.activity_publish_new_items;
        public static final int activity_voucher_create = R.layout.activity_voucher_create;
        public static final int activity_voucher_select = R.layout.activity_voucher_select;
        public static final int bottom_item_selected_layout = R.layout.bottom_item_selected_layout;
        public static final int bottom_item_selected_layout_item = R.layout.bottom_item_selected_layout_item;
        public static final int feed_pop_dialog = R.layout.feed_pop_dialog;
        public static final int fragment_voucher_select = R.layout.fragment_voucher_select;
        public static final int hash_tag_list_layout = R.layout.hash_tag_list_layout;
        public static final int item_feed = R.layout.item_feed;
        public static final int item_hashtag = R.layout.item_hashtag;
        public static final int item_share = R.layout.item_share;
        public static final int layout_feed_main = R.layout.layout_feed_main;
        public static final int layout_feed_main_item_container = R.layout.layout_feed_main_item_container;
        public static final int layout_voucher_item = R.layout.layout_voucher_item;
        public static final int top_item_selected_layout_item = R.layout.top_item_selected_layout_item;
        public static final int voucher_hashtag_select_layout = R.layout.voucher_hashtag_select_layout;
        public static final int whole_item_selected_layout = R.layout.whole_item_selected_layout;
    }
    public static final class q {
        public static final int lazada_dashboard_set_goal_cancel = R.string.lazada_dashboard_set_goal_cancel;
        public static final int lazada_feed_already_posted = R.string.lazada_feed_already_posted;
        public static final int lazada_feed_cancel = R.string.lazada_feed_cancel;
        public static final int lazada_feed_discard = R.string.lazada_feed_discard;
        public static final int lazada_feed_discard_hint = R.string.lazada_feed_discard_hint;
        public static final int lazada_feed_discard_post = R.string.lazada_feed_discard_post;
        public static final int lazada_feed_hashtag_hide = R.string.lazada_feed_hashtag_hide;
        public static final int lazada_feed_input_is_illegal = R.string.lazada_feed_input_is_illegal;
        public static final int lazada_feed_publish_item_id_tip_content = R.string.lazada_feed_publish_item_id_tip_content;
        public static final int lazada_feed_publish_item_id_tip_title = R.string.lazada_feed_publish_item_id_tip_title;
        public static final int lazada_feed_publish_item_th_tip_content = R.string.lazada_feed_publish_item_th_tip_content;
        public static final int lazada_feed_publish_item_th_tip_title = R.string.lazada_feed_publish_item_th_tip_title;
        public static final int lazada_feed_publish_item_vi_tip_content = R.string.lazada_feed_publish_item_vi_tip_content;
        public static final int lazada_feed_publish_item_vi_tip_title = R.string.lazada_feed_publish_item_vi_tip_title;
        public static final int lazada_feed_publish_over_limit = R.string.lazada_feed_publish_over_limit;
        public static final int lazada_feed_voucher_all = R.string.lazada_feed_voucher_all;
        public static final int lazada_feed_voucher_follower = R.string.lazada_feed_voucher_follower;
        public static final int lazada_feed_voucher_hashtag = R.string.lazada_feed_voucher_hashtag;
        public static final int lazada_feed_voucher_platform = R.string.lazada_feed_voucher_platform;
        public static final int lazada_feed_voucher_vaild = R.string.lazada_feed_voucher_vaild;
        public static final int lazada_light_publish_delete = R.string.lazada_light_publish_delete;
        public static final int lazada_login_indonesia_language = R.string.lazada_login_indonesia_language;
        public static final int lazada_login_thailand_language = R.string.lazada_login_thailand_language;
        public static final int lazada_login_vietnam_language = R.string.lazada_login_vietnam_language;
        public static final int lazada_news_no_more_data = R.string.lazada_news_no_more_data;
        public static final int lazada_no_more_data = R.string.lazada_no_more_data;
        public static final int opt_failed_try_later = R.string.opt_failed_try_later;
    }
    public static final class r {
        public static final int BottomDialog = R.style.BottomDialog;
    }
}
