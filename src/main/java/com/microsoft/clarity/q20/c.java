package com.microsoft.clarity.q20;

/** Resource aliases of the me area: each field is the R field of the same name. */
public final class c {
    public static final class f {
        public static final int qn_80ffffff = com.sc.lazada.R.color.qn_80ffffff;
        public static final int qn_ffffff = com.sc.lazada.R.color.qn_ffffff;
        public static final int oblaren_seller_theme_color = com.sc.lazada.R.color.oblaren_seller_theme_color;
        public static final int qn_8e969c = com.sc.lazada.R.color.qn_8e969c;
        public static final int qn_ff0000 = com.sc.lazada.R.color.qn_ff0000;
    }
    public static final class h {
        public static final int common_item_arrow = com.sc.lazada.R.drawable.common_item_arrow;
        public static final int ic_shop_default_logo = com.sc.lazada.R.drawable.ic_shop_default_logo;
        public static final int globalui_btn_bg_blue = com.sc.lazada.R.drawable.globalui_btn_bg_blue;
        public static final int globalui_btn_bg_disable = com.sc.lazada.R.drawable.globalui_btn_bg_disable;
    }
    public static final class j {
        public static final int txt_count = com.sc.lazada.R.id.txt_count;
        public static final int btn_url_copy = com.sc.lazada.R.id.btn_url_copy;
        public static final int copy_url_parent = com.sc.lazada.R.id.copy_url_parent;
        public static final int fragment_me_toolbar = com.sc.lazada.R.id.fragment_me_toolbar;
        public static final int img_avatar = com.sc.lazada.R.id.img_avatar;
        public static final int lyt_account_settings = com.sc.lazada.R.id.lyt_account_settings;
        public static final int lyt_other_settings = com.sc.lazada.R.id.lyt_other_settings;
        public static final int lyt_wallet_settings = com.sc.lazada.R.id.lyt_wallet_settings;
        public static final int menu_logout = com.sc.lazada.R.id.menu_logout;
        public static final int menu_switch_account = com.sc.lazada.R.id.menu_switch_account;
        public static final int title_bar_new = com.sc.lazada.R.id.title_bar_new;
        public static final int tv_url = com.sc.lazada.R.id.tv_url;
        public static final int txt_seller_id = com.sc.lazada.R.id.txt_seller_id;
        public static final int txt_shop_name = com.sc.lazada.R.id.txt_shop_name;
        public static final int btn_submit = com.sc.lazada.R.id.btn_submit;
        public static final int et_content = com.sc.lazada.R.id.et_content;
        public static final int grid_picture = com.sc.lazada.R.id.grid_picture;
        public static final int radio_group = com.sc.lazada.R.id.radio_group;
        public static final int rb_feedback = com.sc.lazada.R.id.rb_feedback;
        public static final int title_bar = com.sc.lazada.R.id.title_bar;
        public static final int tv_content = com.sc.lazada.R.id.tv_content;
        public static final int tv_count = com.sc.lazada.R.id.tv_count;
        public static final int tv_img_count = com.sc.lazada.R.id.tv_img_count;
        public static final int tv_rating = com.sc.lazada.R.id.tv_rating;
        public static final int verify_success_back_to_home = com.sc.lazada.R.id.verify_success_back_to_home;
        public static final int verify_success_text_1 = com.sc.lazada.R.id.verify_success_text_1;
        public static final int verify_success_text_2 = com.sc.lazada.R.id.verify_success_text_2;
    }
    public static final class m {
        public static final int lyt_feedback = com.sc.lazada.R.layout.lyt_feedback;
        public static final int lyt_me_main = com.sc.lazada.R.layout.lyt_me_main;
        public static final int activity_verify_success = com.sc.lazada.R.layout.activity_verify_success;
        public static final int developer_activity_language = com.sc.lazada.R.layout.developer_activity_language;
        public static final int new_feedback = com.sc.lazada.R.layout.new_feedback;
    }
    public static final class r {
        public static final int lazada_feedback_cancel = com.sc.lazada.R.string.lazada_feedback_cancel;
        public static final int lazada_feedback_confirm = com.sc.lazada.R.string.lazada_feedback_confirm;
        public static final int lazada_feedback_submit_text = com.sc.lazada.R.string.lazada_feedback_submit_text;
        public static final int lazada_feedback_success = com.sc.lazada.R.string.lazada_feedback_success;
        public static final int lazada_me_uploadnowifitips = com.sc.lazada.R.string.lazada_me_uploadnowifitips;
        public static final int lazada_btn_copy_tips_success = com.sc.lazada.R.string.lazada_btn_copy_tips_success;
        public static final int ssu_profile_profile_title = com.sc.lazada.R.string.ssu_profile_profile_title;
        public static final int laz_feedback_back_cancel = com.sc.lazada.R.string.laz_feedback_back_cancel;
        public static final int laz_feedback_back_confirm = com.sc.lazada.R.string.laz_feedback_back_confirm;
        public static final int laz_feedback_back_msg = com.sc.lazada.R.string.laz_feedback_back_msg;
        public static final int laz_feedback_succ = com.sc.lazada.R.string.laz_feedback_succ;
        public static final int lazada_app_nonet = com.sc.lazada.R.string.lazada_app_nonet;
        public static final int lazada_feedback_fail = com.sc.lazada.R.string.lazada_feedback_fail;
        public static final int lazada_login_chinese_language = com.sc.lazada.R.string.lazada_login_chinese_language;
        public static final int lazada_login_chinese_tw = com.sc.lazada.R.string.lazada_login_chinese_tw;
        public static final int oblaren_login_bangladesh = com.sc.lazada.R.string.oblaren_login_bangladesh;
        public static final int oblaren_login_myanmar = com.sc.lazada.R.string.oblaren_login_myanmar;
        public static final int oblaren_login_nepal = com.sc.lazada.R.string.oblaren_login_nepal;
        public static final int oblaren_login_pakistan = com.sc.lazada.R.string.oblaren_login_pakistan;
        public static final int oblaren_login_srilanka = com.sc.lazada.R.string.oblaren_login_srilanka;
    }
    public static final class t {
        public static final int[] CustomRatingBar = com.sc.lazada.R.styleable.CustomRatingBar;
        public static final int CustomRatingBar_clickable = com.sc.lazada.R.styleable.CustomRatingBar_clickable;
        public static final int CustomRatingBar_starCount = com.sc.lazada.R.styleable.CustomRatingBar_starCount;
        public static final int CustomRatingBar_starEmpty = com.sc.lazada.R.styleable.CustomRatingBar_starEmpty;
        public static final int CustomRatingBar_starFill = com.sc.lazada.R.styleable.CustomRatingBar_starFill;
        public static final int CustomRatingBar_starHalf = com.sc.lazada.R.styleable.CustomRatingBar_starHalf;
        public static final int CustomRatingBar_starImageSize = com.sc.lazada.R.styleable.CustomRatingBar_starImageSize;
        public static final int CustomRatingBar_starPadding = com.sc.lazada.R.styleable.CustomRatingBar_starPadding;
        public static final int CustomRatingBar_starStep = com.sc.lazada.R.styleable.CustomRatingBar_starStep;
        public static final int CustomRatingBar_stepSize = com.sc.lazada.R.styleable.CustomRatingBar_stepSize;
    }
}
