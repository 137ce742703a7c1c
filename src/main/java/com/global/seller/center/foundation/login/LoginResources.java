package com.global.seller.center.foundation.login;

/** Names this module's resources by kind; each field is the R field of the same name. */
public final class LoginResources {
    public static final class ColorRes {
        public static final int laz_login_color_label_hint = R.color.laz_login_color_label_hint;
        public static final int laz_login_color_light_blue = R.color.laz_login_color_light_blue;
        public static final int laz_login_color_light_red = R.color.laz_login_color_light_red;
        public static final int laz_login_verify_code_stroke = R.color.laz_login_verify_code_stroke;
        public static final int password_tip_default = R.color.password_tip_default;
        public static final int password_tip_invalid = R.color.password_tip_invalid;
        public static final int qn_199cb7 = R.color.qn_199cb7;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }
    public static final class ColorRes2 {
        public static final int laz_login_color_light_blue = R.color.laz_login_color_light_blue;
        public static final int laz_login_color_light_red = R.color.laz_login_color_light_red;
        public static final int oblaren_seller_theme_color = R.color.oblaren_seller_theme_color;
    }
    public static final class DrawableRes {
        public static final int account_register_have_a_shop_btn_bg = R.drawable.account_register_have_a_shop_btn_bg;
        public static final int login_home_login_with_pwd_bt_bg = R.drawable.login_home_login_with_pwd_bt_bg;
    }
    public static final class DrawableRes1 {
        public static final int transparent = R.drawable.transparent;
    }
    public static final class DrawableRes2 {
        public static final int country_bangladesh = R.drawable.country_bangladesh;
        public static final int country_myanmar = R.drawable.country_myanmar;
        public static final int country_nepal = R.drawable.country_nepal;
        public static final int country_pakistan = R.drawable.country_pakistan;
        public static final int country_srilanka = R.drawable.country_srilanka;
        public static final int ic_login_eye_close = R.drawable.ic_login_eye_close;
        public static final int ic_login_eye_open = R.drawable.ic_login_eye_open;
        public static final int icon_password_edit_tip_default = R.drawable.icon_password_edit_tip_default;
        public static final int icon_password_edit_tip_error = R.drawable.icon_password_edit_tip_error;
        public static final int icon_password_edit_tip_success = R.drawable.icon_password_edit_tip_success;
        public static final int laz_login_divider_country_select = R.drawable.laz_login_divider_country_select;
        public static final int laz_login_shape_roundrect_disable = R.drawable.laz_login_shape_roundrect_disable;
        public static final int laz_login_shape_roundrect_error = R.drawable.laz_login_shape_roundrect_error;
        public static final int laz_login_shape_roundrect_normal = R.drawable.laz_login_shape_roundrect_normal;
    }
    public static final class IdRes2 {
        public static final int account_text = R.id.account_text;
        public static final int area_code = R.id.area_code;
        public static final int cb_input_type = R.id.cb_input_type;
        public static final int country_img = R.id.country_img;
        public static final int country_name = R.id.country_name;
        public static final int country_select = R.id.country_select;
        public static final int country_select_country_img = R.id.country_select_country_img;
        public static final int country_select_country_text = R.id.country_select_country_text;
        public static final int country_select_language_text = R.id.country_select_language_text;
        public static final int country_text = R.id.country_text;
        public static final int et_input_content = R.id.et_input_content;
        public static final int et_input_text = R.id.et_input_text;
        public static final int home_login_root = R.id.home_login_root;
        public static final int iv_clear_text = R.id.iv_clear_text;
        public static final int laz_account_history_line = R.id.laz_account_history_line;
        public static final int ll_label = R.id.ll_label;
        public static final int login_dialog_recy = R.id.login_dialog_recy;
        public static final int login_dialog_title = R.id.login_dialog_title;
        public static final int login_flow_account = R.id.login_flow_account;
        public static final int login_flow_bottom_layout = R.id.login_flow_bottom_layout;
        public static final int login_flow_forget_pwd_entry = R.id.login_flow_forget_pwd_entry;
        public static final int login_flow_next_bt = R.id.login_flow_next_bt;
        public static final int login_flow_pwd = R.id.login_flow_pwd;
        public static final int login_home_bottom_login_other_entry = R.id.login_home_bottom_login_other_entry;
        public static final int login_home_bottom_login_other_layout = R.id.login_home_bottom_login_other_layout;
        public static final int login_home_mobile_entry = R.id.login_home_mobile_entry;
        public static final int login_home_mobile_pwd_entry = R.id.login_home_mobile_pwd_entry;
        public static final int login_judge_bottom_global_guide = R.id.login_judge_bottom_global_guide;
        public static final int login_judge_bottom_layout = R.id.login_judge_bottom_layout;
        public static final int login_judge_bottom_tip = R.id.login_judge_bottom_tip;
        public static final int login_judge_mobile_input = R.id.login_judge_mobile_input;
        public static final int login_judge_next_bt = R.id.login_judge_next_bt;
        public static final int login_judge_root = R.id.login_judge_root;
        public static final int password_verify_eight_char = R.id.password_verify_eight_char;
        public static final int password_verify_eight_char_icon = R.id.password_verify_eight_char_icon;
        public static final int password_verify_eight_char_text = R.id.password_verify_eight_char_text;
        public static final int password_verify_letter = R.id.password_verify_letter;
        public static final int password_verify_letter_icon = R.id.password_verify_letter_icon;
        public static final int password_verify_letter_text = R.id.password_verify_letter_text;
        public static final int password_verify_number = R.id.password_verify_number;
        public static final int password_verify_number_icon = R.id.password_verify_number_icon;
        public static final int password_verify_number_text = R.id.password_verify_number_text;
        public static final int password_verify_one_symbol = R.id.password_verify_one_symbol;
        public static final int password_verify_one_symbol_icon = R.id.password_verify_one_symbol_icon;
        public static final int password_verify_one_symbol_text = R.id.password_verify_one_symbol_text;
        public static final int select = R.id.select;
        public static final int select_view = R.id.select_view;
        public static final int ssu_forget_pwd_verify_way_account = R.id.ssu_forget_pwd_verify_way_account;
        public static final int ssu_forget_pwd_verify_way_account_prefix = R.id.ssu_forget_pwd_verify_way_account_prefix;
        public static final int ssu_forget_pwd_verify_way_delivery_type = R.id.ssu_forget_pwd_verify_way_delivery_type;
        public static final int ssu_forget_pwd_verify_way_type = R.id.ssu_forget_pwd_verify_way_type;
        public static final int ssu_login_with_pwd_subtitle = R.id.ssu_login_with_pwd_subtitle;
        public static final int ssu_login_with_pwd_title = R.id.ssu_login_with_pwd_title;
        public static final int ssu_reset_pwd_flow_frame = R.id.ssu_reset_pwd_flow_frame;
        public static final int ssu_reset_pwd_flow_quit = R.id.ssu_reset_pwd_flow_quit;
        public static final int ssu_reset_pwd_flow_root = R.id.ssu_reset_pwd_flow_root;
        public static final int ssu_reset_pwd_input_account = R.id.ssu_reset_pwd_input_account;
        public static final int ssu_reset_pwd_input_account_continue = R.id.ssu_reset_pwd_input_account_continue;
        public static final int text = R.id.text;
        public static final int tv_area_code = R.id.tv_area_code;
        public static final int tv_area_code_arrow = R.id.tv_area_code_arrow;
        public static final int tv_area_code_country_view = R.id.tv_area_code_country_view;
        public static final int tv_label = R.id.tv_label;
        public static final int verify_list_container = R.id.verify_list_container;
        public static final int verify_way_icon = R.id.verify_way_icon;
        public static final int verify_way_text = R.id.verify_way_text;
    }
    public static final class LayoutRes2 {
        public static final int layout_ssu_judge_login_logup_page = R.layout.layout_ssu_judge_login_logup_page;
        public static final int layout_ssu_login_flow = R.layout.layout_ssu_login_flow;
        public static final int layout_ssu_login_home = R.layout.layout_ssu_login_home;
        public static final int layout_ssu_reset_pwd_flow = R.layout.layout_ssu_reset_pwd_flow;
        public static final int layout_ssu_reset_pwd_input_account = R.layout.layout_ssu_reset_pwd_input_account;
        public static final int layout_ssu_verify_choose_item = R.layout.layout_ssu_verify_choose_item;
        public static final int layout_ssu_verify_choose_way = R.layout.layout_ssu_verify_choose_way;
        public static final int laz_login_item_account_select = R.layout.laz_login_item_account_select;
        public static final int laz_login_item_area_code_select = R.layout.laz_login_item_area_code_select;
        public static final int laz_login_item_common_select = R.layout.laz_login_item_common_select;
        public static final int laz_login_widget_field_view = R.layout.laz_login_widget_field_view;
        public static final int laz_login_widget_password_view = R.layout.laz_login_widget_password_view;
        public static final int laz_login_widget_phone_view = R.layout.laz_login_widget_phone_view;
        public static final int laz_widget_country_select = R.layout.laz_widget_country_select;
        public static final int login_account_select_dialog = R.layout.login_account_select_dialog;
        public static final int login_area_code_dialog = R.layout.login_area_code_dialog;
        public static final int login_country_dialog = R.layout.login_country_dialog;
        public static final int login_item_country_select = R.layout.login_item_country_select;
        public static final int ssu_login_language_dialog = R.layout.ssu_login_language_dialog;
    }
    public static final class StringRes2 {
        public static final int laz_login_codeverify_Resend = R.string.laz_login_codeverify_Resend;
        public static final int lazada_im_btn_resend = R.string.lazada_im_btn_resend;
        public static final int lazada_login_english = R.string.lazada_login_english;
        public static final int lazada_login_operation_failed_please_try_again_later = R.string.lazada_login_operation_failed_please_try_again_later;
        public static final int lazada_login_selectlanguage = R.string.lazada_login_selectlanguage;
        public static final int oblaren_login_bangladesh = R.string.oblaren_login_bangladesh;
        public static final int oblaren_login_bangladesh_language = R.string.oblaren_login_bangladesh_language;
        public static final int oblaren_login_english = R.string.oblaren_login_english;
        public static final int oblaren_login_myanmar = R.string.oblaren_login_myanmar;
        public static final int oblaren_login_myanmar_language = R.string.oblaren_login_myanmar_language;
        public static final int oblaren_login_nepal = R.string.oblaren_login_nepal;
        public static final int oblaren_login_pakistan = R.string.oblaren_login_pakistan;
        public static final int oblaren_login_pakistan_language = R.string.oblaren_login_pakistan_language;
        public static final int oblaren_login_srilanka = R.string.oblaren_login_srilanka;
        public static final int oblaren_login_srilanka_language = R.string.oblaren_login_srilanka_language;
        public static final int ssu_enter_phone_num = R.string.ssu_enter_phone_num;
        public static final int ssu_invalid_phone_number = R.string.ssu_invalid_phone_number;
        public static final int ssu_register_global_seller = R.string.ssu_register_global_seller;
        public static final int ssu_signup_resend = R.string.ssu_signup_resend;
        public static final int ssu_tip_error = R.string.ssu_tip_error;
        public static final int ssu_tip_input_data_is_empty = R.string.ssu_tip_input_data_is_empty;
        public static final int ssu_tip_oops_something_wrong = R.string.ssu_tip_oops_something_wrong;
        public static final int ssu_tip_verifycation_list_empty = R.string.ssu_tip_verifycation_list_empty;
    }
    public static final class StyleableRes {
        public static final int[] LazPasswordView = R.styleable.LazPasswordView;
        public static final int LazPasswordView_label = R.styleable.LazPasswordView_label;
        public static final int LazPasswordView_label_color = R.styleable.LazPasswordView_label_color;
        public static final int LazPasswordView_label_visible = R.styleable.LazPasswordView_label_visible;
        public static final int[] radio = R.styleable.radio;
        public static final int radio_widthHeightRadio = R.styleable.radio_widthHeightRadio;
        public static final int radio_widthScreenRadio = R.styleable.radio_widthScreenRadio;
    }
    public static final class StyleableRes2 {
        public static final int[] LazFieldView = R.styleable.LazFieldView;
        public static final int LazFieldView_hint_text = R.styleable.LazFieldView_hint_text;
        public static final int LazFieldView_label = R.styleable.LazFieldView_label;
        public static final int LazFieldView_label_color = R.styleable.LazFieldView_label_color;
    }
    public static final class id {
        public static final int login_home_bottom_login_other_entry = R.id.login_home_bottom_login_other_entry;
        public static final int login_home_bottom_login_other_layout = R.id.login_home_bottom_login_other_layout;
        public static final int login_home_bottom_login_other_title = R.id.login_home_bottom_login_other_title;
        public static final int login_home_logo = R.id.login_home_logo;
        public static final int login_home_mobile_entry = R.id.login_home_mobile_entry;
        public static final int login_home_mobile_pwd_entry = R.id.login_home_mobile_pwd_entry;
        public static final int login_home_welcome_text = R.id.login_home_welcome_text;
        public static final int ssu_reset_pwd_flow_frame = R.id.ssu_reset_pwd_flow_frame;
        public static final int ssu_reset_pwd_flow_quit = R.id.ssu_reset_pwd_flow_quit;
        public static final int ssu_signup_flow_frame = R.id.ssu_signup_flow_frame;
        public static final int ssu_signup_flow_quit = R.id.ssu_signup_flow_quit;
    }
    public static final class layout {
        public static final int layout_ssu_login_home_entry = R.layout.layout_ssu_login_home_entry;
        public static final int layout_ssu_reset_pwd_flow = R.layout.layout_ssu_reset_pwd_flow;
        public static final int layout_ssu_signup_flow = R.layout.layout_ssu_signup_flow;
    }
}
