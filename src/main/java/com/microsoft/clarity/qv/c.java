package com.microsoft.clarity.qv;

import com.sc.lazada.R;

/**
 * Resource ids of the messages area, by type: h drawables, j ids, m layouts, q strings, s styleables. Each field is the R
 * field of the same name.
 */
public final class c {
    public static final class h {
        public static final int im_chat_bot_ai_logo = R.drawable.im_chat_bot_ai_logo;
        public static final int im_chat_bot_ai_color_logo = R.drawable.im_chat_bot_ai_color_logo;
        public static final int message_error_drawable = R.drawable.message_error_drawable;
        public static final int chat_tag_blue = R.drawable.chat_tag_blue;
        public static final int chat_tag_check = R.drawable.chat_tag_check;
        public static final int chat_tag_checked_background = R.drawable.chat_tag_checked_background;
        public static final int chat_tag_empty = R.drawable.chat_tag_empty;
        public static final int chat_tag_green = R.drawable.chat_tag_green;
        public static final int chat_tag_red = R.drawable.chat_tag_red;
        public static final int chat_tag_yellow = R.drawable.chat_tag_yellow;
        public static final int message_default_avatar = R.drawable.message_default_avatar;
        public static final int shape_dialog_star_tag_grey_background = R.drawable.shape_dialog_star_tag_grey_background;
        public static final int shape_item_background_dotted = R.drawable.shape_item_background_dotted;
    }

    public static final class j {
        public static final int translation_dialog_open_tip_btn_turn_on = R.id.translation_dialog_open_tip_btn_turn_on;
        public static final int translation_dialog_open_tip_btn_no_thanks = R.id.translation_dialog_open_tip_btn_no_thanks;
        public static final int notification_check_setting = R.id.notification_check_setting;
        public static final int chat_bot_panel_content = R.id.chat_bot_panel_content;
        public static final int chat_bot_panel_title_container = R.id.chat_bot_panel_title_container;
        public static final int chat_bot_panel_title_logo = R.id.chat_bot_panel_title_logo;
        public static final int chat_bot_panel_title = R.id.chat_bot_panel_title;
        public static final int chat_bot_panel_title_arrow = R.id.chat_bot_panel_title_arrow;
        public static final int chat_bot_panel_split_line = R.id.chat_bot_panel_split_line;
        public static final int chat_bot_panel_action_container = R.id.chat_bot_panel_action_container;
        public static final int chat_bot_panel_action_edit = R.id.chat_bot_panel_action_edit;
        public static final int chat_bot_panel_action_send = R.id.chat_bot_panel_action_send;
        public static final int container = R.id.container;
        public static final int toolbar = R.id.toolbar;
        public static final int mark_read_btn = R.id.mark_read_btn;
        public static final int notification_content = R.id.notification_content;
        public static final int notification_icon = R.id.notification_icon;
        public static final int notification_picture = R.id.notification_picture;
        public static final int notification_time = R.id.notification_time;
        public static final int notification_title = R.id.notification_title;
        public static final int notification_unread = R.id.notification_unread;
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_view = R.id.refresh_view;
        public static final int check_img = R.id.check_img;
        public static final int desc_tv = R.id.desc_tv;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int empty_view = R.id.empty_view;
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int error_view = R.id.error_view;
        public static final int guide_line_item_content = R.id.guide_line_item_content;
        public static final int guide_line_item_num = R.id.guide_line_item_num;
        public static final int guide_line_view_close = R.id.guide_line_view_close;
        public static final int guide_line_view_list = R.id.guide_line_view_list;
        public static final int message_permission_item_finger = R.id.message_permission_item_finger;
        public static final int qa_detail_action = R.id.qa_detail_action;
        public static final int qa_detail_buyer_head = R.id.qa_detail_buyer_head;
        public static final int qa_detail_buyer_name = R.id.qa_detail_buyer_name;
        public static final int qa_detail_item_answer_display = R.id.qa_detail_item_answer_display;
        public static final int qa_detail_item_answer_display_layout = R.id.qa_detail_item_answer_display_layout;
        public static final int qa_detail_item_answer_draft_edit = R.id.qa_detail_item_answer_draft_edit;
        public static final int qa_detail_item_answer_guide_line = R.id.qa_detail_item_answer_guide_line;
        public static final int qa_detail_item_answer_input = R.id.qa_detail_item_answer_input;
        public static final int qa_detail_item_answer_time = R.id.qa_detail_item_answer_time;
        public static final int qa_detail_item_answer_title = R.id.qa_detail_item_answer_title;
        public static final int qa_detail_item_input_layout = R.id.qa_detail_item_input_layout;
        public static final int qa_detail_item_question = R.id.qa_detail_item_question;
        public static final int qa_detail_item_reply_action = R.id.qa_detail_item_reply_action;
        public static final int qa_detail_item_report = R.id.qa_detail_item_report;
        public static final int qa_detail_item_time = R.id.qa_detail_item_time;
        public static final int qa_detail_list = R.id.qa_detail_list;
        public static final int qa_detail_message_item_img = R.id.qa_detail_message_item_img;
        public static final int qa_detail_message_item_product_name = R.id.qa_detail_message_item_product_name;
        public static final int qa_detail_message_item_save_action = R.id.qa_detail_message_item_save_action;
        public static final int qa_detail_unread_num = R.id.qa_detail_unread_num;
        public static final int qa_head_spu_layout = R.id.qa_head_spu_layout;
        public static final int qa_message_item_buyer_name = R.id.qa_message_item_buyer_name;
        public static final int qa_message_item_img = R.id.qa_message_item_img;
        public static final int qa_message_item_product_name = R.id.qa_message_item_product_name;
        public static final int qa_message_item_question_title = R.id.qa_message_item_question_title;
        public static final int qa_message_item_question_unread = R.id.qa_message_item_question_unread;
        public static final int qa_message_item_save_action = R.id.qa_message_item_save_action;
        public static final int qa_message_item_time = R.id.qa_message_item_time;
        public static final int qa_message_list = R.id.qa_message_list;
        public static final int qa_message_list_refresh = R.id.qa_message_list_refresh;
        public static final int qa_message_list_sub_title = R.id.qa_message_list_sub_title;
        public static final int qa_report_item_input = R.id.qa_report_item_input;
        public static final int qa_report_item_label = R.id.qa_report_item_label;
        public static final int qa_report_item_select_box = R.id.qa_report_item_select_box;
        public static final int qa_report_item_split = R.id.qa_report_item_split;
        public static final int qa_report_list = R.id.qa_report_list;
        public static final int qa_report_refresh_view = R.id.qa_report_refresh_view;
        public static final int qa_report_submit_bt = R.id.qa_report_submit_bt;
        public static final int qna_message_list_error_layout = R.id.qna_message_list_error_layout;
        public static final int qna_message_list_view = R.id.qna_message_list_view;
        public static final int qna_search_bt = R.id.qna_search_bt;
        public static final int qna_search_edit = R.id.qna_search_edit;
        public static final int qna_small_tab_chooser = R.id.qna_small_tab_chooser;
        public static final int status_hint_content = R.id.status_hint_content;
        public static final int title_bar = R.id.title_bar;
        public static final int title_tv = R.id.title_tv;
        public static final int chat_setting_black = R.id.chat_setting_black;
        public static final int chat_setting_country_content = R.id.chat_setting_country_content;
        public static final int chat_setting_country_icon = R.id.chat_setting_country_icon;
        public static final int chat_setting_dispatch = R.id.chat_setting_dispatch;
        public static final int chat_setting_member_content = R.id.chat_setting_member_content;
        public static final int chat_setting_member_icon = R.id.chat_setting_member_icon;
        public static final int chat_setting_star = R.id.chat_setting_star;
        public static final int chat_setting_translate = R.id.chat_setting_translate;
        public static final int chat_setting_translation_tip = R.id.chat_setting_translation_tip;
        public static final int chat_setting_user_icon = R.id.chat_setting_user_icon;
        public static final int chat_setting_user_name = R.id.chat_setting_user_name;
        public static final int dialog_complete_btn = R.id.dialog_complete_btn;
        public static final int dialog_recyclerview = R.id.dialog_recyclerview;
        public static final int dialog_user_icon = R.id.dialog_user_icon;
        public static final int dialog_user_img1 = R.id.dialog_user_img1;
        public static final int dialog_user_img2 = R.id.dialog_user_img2;
        public static final int dialog_user_name = R.id.dialog_user_name;
        public static final int item_star_check = R.id.item_star_check;
        public static final int item_star_content = R.id.item_star_content;
        public static final int item_star_icon = R.id.item_star_icon;
        public static final int item_star_root = R.id.item_star_root;
        public static final int single_line_left_text = R.id.single_line_left_text;
        public static final int single_line_red_dot = R.id.single_line_red_dot;
        public static final int single_line_right_arrow = R.id.single_line_right_arrow;
        public static final int single_line_right_container = R.id.single_line_right_container;
        public static final int single_line_right_icon = R.id.single_line_right_icon;
        public static final int single_line_right_switch = R.id.single_line_right_switch;
        public static final int single_line_right_text = R.id.single_line_right_text;
        public static final int warning_dialog_cancel = R.id.warning_dialog_cancel;
        public static final int warning_dialog_confirm = R.id.warning_dialog_confirm;
        public static final int warning_dialog_content = R.id.warning_dialog_content;
        public static final int warning_dialog_title = R.id.warning_dialog_title;
    }

    public static final class m {
        public static final int chatting_translation_dialog_open_tip = R.layout.chatting_translation_dialog_open_tip;
        public static final int activity_notification_trouble_shooter = R.layout.activity_notification_trouble_shooter;
        public static final int msg_chat_bot_panel_layout = R.layout.msg_chat_bot_panel_layout;
        public static final int message_ui_activity_notification_detail = R.layout.message_ui_activity_notification_detail;
        public static final int message_ui_fragment_notification_list = R.layout.message_ui_fragment_notification_list;
        public static final int message_ui_item_notification = R.layout.message_ui_item_notification;
        public static final int activity_qa_detail = R.layout.activity_qa_detail;
        public static final int activity_qa_report = R.layout.activity_qa_report;
        public static final int fragment_qna_home = R.layout.fragment_qna_home;
        public static final int message_ui_layout_setting_view = R.layout.message_ui_layout_setting_view;
        public static final int view_guide_line = R.layout.view_guide_line;
        public static final int view_guide_line_item = R.layout.view_guide_line_item;
        public static final int view_qa_message_detail_item = R.layout.view_qa_message_detail_item;
        public static final int view_qa_message_item = R.layout.view_qa_message_item;
        public static final int view_qa_message_list = R.layout.view_qa_message_list;
        public static final int view_qa_report_item = R.layout.view_qa_report_item;
        public static final int chatting_dialog_select_color_tags = R.layout.chatting_dialog_select_color_tags;
        public static final int chatting_dialog_select_colors_tags_item = R.layout.chatting_dialog_select_colors_tags_item;
        public static final int fragment_chatting_setting = R.layout.fragment_chatting_setting;
        public static final int item_trouble_shooter = R.layout.item_trouble_shooter;
        public static final int message_ui_dialog_warning = R.layout.message_ui_dialog_warning;
        public static final int message_ui_single_line_item = R.layout.message_ui_single_line_item;
    }

    public static final class q {
        public static final int imui_static_error_tip_try_again = R.string.imui_static_error_tip_try_again;
        public static final int translation_agreement_content = R.string.translation_agreement_content;
        public static final int translation_agreement_agree = R.string.translation_agreement_agree;
        public static final int translation_guide_panel = R.string.translation_guide_panel;
        public static final int translation_guide_message = R.string.translation_guide_message;
        public static final int translation_guide_title_bar = R.string.translation_guide_title_bar;
        public static final int message_ui_conversation_countdown_suffix = R.string.message_ui_conversation_countdown_suffix;
        public static final int chat_bot_content_see_more = R.string.chat_bot_content_see_more;
        public static final int main_tab_messages = R.string.main_tab_messages;
        public static final int message_ui_notification_no_more_data = R.string.message_ui_notification_no_more_data;
        public static final int qa_answer_draft = R.string.qa_answer_draft;
        public static final int qa_detail_abuse_select_empty = R.string.qa_detail_abuse_select_empty;
        public static final int qa_detail_abuse_select_other_empty = R.string.qa_detail_abuse_select_other_empty;
        public static final int qa_detail_abuse_success = R.string.qa_detail_abuse_success;
        public static final int qa_detail_answer_empty = R.string.qa_detail_answer_empty;
        public static final int qa_detail_answer_error = R.string.qa_detail_answer_error;
        public static final int qa_detail_miss_conversion = R.string.qa_detail_miss_conversion;
        public static final int qa_detail_miss_question = R.string.qa_detail_miss_question;
        public static final int qa_item_replied_on = R.string.qa_item_replied_on;
        public static final int qa_list_empty = R.string.qa_list_empty;
        public static final int qa_new = R.string.qa_new;
        public static final int qa_time_ago = R.string.qa_time_ago;
        public static final int qa_title = R.string.qa_title;
        public static final int global_im_chat_setting_make_black_list = R.string.global_im_chat_setting_make_black_list;
        public static final int global_im_chat_setting_make_black_tips = R.string.global_im_chat_setting_make_black_tips;
        public static final int global_im_chatting_setting_add_black = R.string.global_im_chatting_setting_add_black;
        public static final int global_im_chatting_setting_none = R.string.global_im_chatting_setting_none;
        public static final int global_im_chatting_setting_star = R.string.global_im_chatting_setting_star;
        public static final int global_im_chatting_setting_transfer = R.string.global_im_chatting_setting_transfer;
        public static final int global_im_chatting_setting_translate = R.string.global_im_chatting_setting_translate;
        public static final int global_im_dispatch_choose_agent = R.string.global_im_dispatch_choose_agent;
        public static final int global_im_dispatch_failed = R.string.global_im_dispatch_failed;
    }

    public static final class s {
        public static final int[] SettingView = R.styleable.SettingView;
        public static final int SettingView_title = R.styleable.SettingView_title;
        public static final int SettingView_android_text = R.styleable.SettingView_android_text;
        public static final int SettingView_android_checked = R.styleable.SettingView_android_checked;
    }
}
