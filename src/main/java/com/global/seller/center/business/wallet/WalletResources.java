package com.global.seller.center.business.wallet;

/**
 * The wallet module's resource aliases: each field is the R field of the same name.
 */
public final class WalletResources {
    public static final class Id {
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_view = R.id.no_data_view;
        public static final int response_error_view = R.id.response_error_view;
    }
    public static final class IdRes2 {
        public static final int account_detail_payout_date = R.id.account_detail_payout_date;
        public static final int account_detail_payout_date_layout = R.id.account_detail_payout_date_layout;
        public static final int account_detail_payout_date_title = R.id.account_detail_payout_date_title;
        public static final int account_detail_total_payout = R.id.account_detail_total_payout;
        public static final int account_detail_total_payout_layout = R.id.account_detail_total_payout_layout;
        public static final int account_detail_total_payout_title = R.id.account_detail_total_payout_title;
        public static final int back_top = R.id.back_top;
        public static final int bottom_view = R.id.bottom_view;
        public static final int detail_recyclerView = R.id.detail_recyclerView;
        public static final int detail_status = R.id.detail_status;
        public static final int detail_summarize_recyclerView = R.id.detail_summarize_recyclerView;
        public static final int detail_time = R.id.detail_time;
        public static final int details_amount = R.id.details_amount;
        public static final int details_name = R.id.details_name;
        public static final int fragment_oblaren_finance_empty = R.id.fragment_oblaren_finance_empty;
        public static final int fragment_oblaren_finance_list = R.id.fragment_oblaren_finance_list;
        public static final int fragment_oblaren_finance_tip = R.id.fragment_oblaren_finance_tip;
        public static final int item_account = R.id.item_account;
        public static final int item_time = R.id.item_time;
        public static final int load_more = R.id.load_more;
        public static final int order_detail = R.id.order_detail;
        public static final int order_information = R.id.order_information;
        public static final int order_number = R.id.order_number;
        public static final int order_title = R.id.order_title;
        public static final int payout_detail_no_data_view = R.id.payout_detail_no_data_view;
        public static final int payout_detail_response_error_view = R.id.payout_detail_response_error_view;
        public static final int payout_detail_retry_view = R.id.payout_detail_retry_view;
        public static final int payout_details_orderlines_recyclerview = R.id.payout_details_orderlines_recyclerview;
        public static final int payout_details_recyclerView = R.id.payout_details_recyclerView;
        public static final int question_icon = R.id.question_icon;
        public static final int scrollview = R.id.scrollview;
        public static final int show_more = R.id.show_more;
        public static final int show_more_icon = R.id.show_more_icon;
        public static final int show_more_text = R.id.show_more_text;
        public static final int statement_detail = R.id.statement_detail;
        public static final int statement_number = R.id.statement_number;
        public static final int statement_view = R.id.statement_view;
        public static final int sub_detail_recyclerView = R.id.sub_detail_recyclerView;
        public static final int sub_title = R.id.sub_title;
        public static final int summary_no_data_view = R.id.summary_no_data_view;
        public static final int summary_response_error_view = R.id.summary_response_error_view;
        public static final int summary_retry_view = R.id.summary_retry_view;
        public static final int actual_amount_text = R.id.actual_amount_text;
        public static final int actual_amount_title = R.id.actual_amount_title;
        public static final int amount_edit = R.id.amount_edit;
        public static final int amount_edit_layout = R.id.amount_edit_layout;
        public static final int amount_enter_text = R.id.amount_enter_text;
        public static final int amount_fee = R.id.amount_fee;
        public static final int amount_fee_title = R.id.amount_fee_title;
        public static final int amount_text = R.id.amount_text;
        public static final int amount_title = R.id.amount_title;
        public static final int available_text = R.id.available_text;
        public static final int bank_name = R.id.bank_name;
        public static final int bank_setting = R.id.bank_setting;
        public static final int card_name = R.id.card_name;
        public static final int input_error = R.id.input_error;
        public static final int input_error_text = R.id.input_error_text;
        public static final int menu_auto = R.id.menu_auto;
        public static final int result_back = R.id.result_back;
        public static final int result_image = R.id.result_image;
        public static final int result_text = R.id.result_text;
        public static final int result_title = R.id.result_title;
        public static final int withdraw_time = R.id.withdraw_time;
        public static final int code_error = R.id.code_error;
        public static final int code_get = R.id.code_get;
        public static final int content = R.id.content;
        public static final int divide_line_2 = R.id.divide_line_2;
        public static final int edit_code = R.id.edit_code;
        public static final int item_info_1 = R.id.item_info_1;
        public static final int item_info_2 = R.id.item_info_2;
        public static final int item_info_3 = R.id.item_info_3;
        public static final int item_info_4 = R.id.item_info_4;
        public static final int item_info_5 = R.id.item_info_5;
        public static final int item_info_6 = R.id.item_info_6;
        public static final int item_tv_content = R.id.item_tv_content;
        public static final int item_tv_error = R.id.item_tv_error;
        public static final int item_tv_title = R.id.item_tv_title;
        public static final int next = R.id.next;
        public static final int step_first_image = R.id.step_first_image;
        public static final int step_first_text = R.id.step_first_text;
        public static final int step_second_image = R.id.step_second_image;
        public static final int step_second_text = R.id.step_second_text;
        public static final int step_third_image = R.id.step_third_image;
        public static final int step_third_layout = R.id.step_third_layout;
        public static final int step_third_text = R.id.step_third_text;
        public static final int step_view = R.id.step_view;
        public static final int title_bar = R.id.title_bar;
        public static final int transaction_time = R.id.transaction_time;
        public static final int transaction_type = R.id.transaction_type;
        public static final int tv_goto_profile = R.id.tv_goto_profile;
        public static final int tv_step3_tips = R.id.tv_step3_tips;
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_view = R.id.no_data_view;
        public static final int response_error_view = R.id.response_error_view;
        public static final int sub_value = R.id.sub_value;
        public static final int title = R.id.title;
        public static final int value = R.id.value;
    }
    public static final class LayoutRes2 {
        public static final int oblaren_financ_sub_detail_item = R.layout.oblaren_financ_sub_detail_item;
        public static final int oblaren_finance_detail_item = R.layout.oblaren_finance_detail_item;
        public static final int oblaren_finance_sub_sub_detail_item = R.layout.oblaren_finance_sub_sub_detail_item;
        public static final int oblaren_new_finance_detail_summarize_item = R.layout.oblaren_new_finance_detail_summarize_item;
        public static final int payout_detail_item = R.layout.payout_detail_item;
        public static final int revamp_activity_oblaren_finance_detail = R.layout.revamp_activity_oblaren_finance_detail;
        public static final int revamp_fragment_oblaren_finance = R.layout.revamp_fragment_oblaren_finance;
        public static final int revamp_item_oblaren_finance = R.layout.revamp_item_oblaren_finance;
        public static final int activity_wallet_autowithdrawal = R.layout.activity_wallet_autowithdrawal;
        public static final int activity_wallet_withdrawal_first = R.layout.activity_wallet_withdrawal_first;
        public static final int activity_wallet_withdrawal_second = R.layout.activity_wallet_withdrawal_second;
        public static final int activity_withdraw_result = R.layout.activity_withdraw_result;
        public static final int activity_activate_seller_wallet_individual_second = R.layout.activity_activate_seller_wallet_individual_second;
        public static final int activity_activate_seller_wallet_third = R.layout.activity_activate_seller_wallet_third;
        public static final int activity_wallet_entry = R.layout.activity_wallet_entry;
        public static final int header_wallet_finance_filter = R.layout.header_wallet_finance_filter;
        public static final int item_common_two_lines = R.layout.item_common_two_lines;
        public static final int layout_withdrawal_step = R.layout.layout_withdrawal_step;
        public static final int item_wallet_detail = R.layout.item_wallet_detail;
    }
    public static final class id {
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_view = R.id.no_data_view;
        public static final int response_error_view = R.id.response_error_view;
    }
    public static final class IdRes {
        public static final int amount = R.id.amount;
        public static final int date = R.id.date;
        public static final int image = R.id.image;
        public static final int item_id = R.id.item_id;
        public static final int item_name = R.id.item_name;
        public static final int item_state = R.id.item_state;
        public static final int name = R.id.name;
        public static final int payout_amount = R.id.payout_amount;
        public static final int payout_details_orderlines_detail_recyclerview = R.id.payout_details_orderlines_detail_recyclerview;
        public static final int item_account_type = R.id.item_account_type;
        public static final int item_email = R.id.item_email;
        public static final int item_full_name = R.id.item_full_name;
        public static final int item_info_1 = R.id.item_info_1;
        public static final int item_info_2 = R.id.item_info_2;
        public static final int item_info_3 = R.id.item_info_3;
        public static final int item_info_4 = R.id.item_info_4;
        public static final int item_mobile_phone = R.id.item_mobile_phone;
        public static final int iv_check = R.id.iv_check;
        public static final int next = R.id.next;
        public static final int step_view = R.id.step_view;
        public static final int tv_goto_account_setting = R.id.tv_goto_account_setting;
        public static final int tv_goto_agree_user_team = R.id.tv_goto_agree_user_team;
        public static final int tv_goto_profile = R.id.tv_goto_profile;
        public static final int tv_step1_tips = R.id.tv_step1_tips;
    }
    public static final class LayoutRes {
        public static final int payout_detail_order_detail_item = R.layout.payout_detail_order_detail_item;
        public static final int payout_detail_order_item = R.layout.payout_detail_order_item;
        public static final int activity_activate_seller_wallet_company_second = R.layout.activity_activate_seller_wallet_company_second;
        public static final int activity_activate_seller_wallet_first = R.layout.activity_activate_seller_wallet_first;
    }
    public static final class StringRes {
        public static final int lazada_wallet_account_setting = R.string.lazada_wallet_account_setting;
        public static final int lazada_wallet_account_type = R.string.lazada_wallet_account_type;
        public static final int lazada_wallet_articles_of_incorporation_partnership = R.string.lazada_wallet_articles_of_incorporation_partnership;
        public static final int lazada_wallet_business_address = R.string.lazada_wallet_business_address;
        public static final int lazada_wallet_business_registration_certificate = R.string.lazada_wallet_business_registration_certificate;
        public static final int lazada_wallet_company = R.string.lazada_wallet_company;
        public static final int lazada_wallet_email = R.string.lazada_wallet_email;
        public static final int lazada_wallet_full_name = R.string.lazada_wallet_full_name;
        public static final int lazada_wallet_i_agree_to_the_user_terms_and_privacy_policy = R.string.lazada_wallet_i_agree_to_the_user_terms_and_privacy_policy;
        public static final int lazada_wallet_id_of_authorized_person_document = R.string.lazada_wallet_id_of_authorized_person_document;
        public static final int lazada_wallet_individual = R.string.lazada_wallet_individual;
        public static final int lazada_wallet_mobile_phone = R.string.lazada_wallet_mobile_phone;
        public static final int lazada_wallet_privacy_policy = R.string.lazada_wallet_privacy_policy;
        public static final int lazada_wallet_profile = R.string.lazada_wallet_profile;
        public static final int lazada_wallet_registration_certificate_document = R.string.lazada_wallet_registration_certificate_document;
        public static final int lazada_wallet_secondary_license_or_certificate_of_authority = R.string.lazada_wallet_secondary_license_or_certificate_of_authority;
        public static final int lazada_wallet_step1_basic_information = R.string.lazada_wallet_step1_basic_information;
        public static final int lazada_wallet_step1_confirm_information = R.string.lazada_wallet_step1_confirm_information;
        public static final int lazada_wallet_tax_payer_id = R.string.lazada_wallet_tax_payer_id;
        public static final int lazada_wallet_to_change_information_please_go_to_account_setting = R.string.lazada_wallet_to_change_information_please_go_to_account_setting;
        public static final int lazada_wallet_to_finish_or_change_profile_information_please_go_to_profile = R.string.lazada_wallet_to_finish_or_change_profile_information_please_go_to_profile;
        public static final int lazada_wallet_user_terms = R.string.lazada_wallet_user_terms;
    }
    public static final class StringRes2 {
        public static final int arrow_down = R.string.arrow_down;
        public static final int arrow_up = R.string.arrow_up;
        public static final int lazada_no_more_data = R.string.lazada_no_more_data;
        public static final int oblaren_show_less = R.string.oblaren_show_less;
        public static final int oblaren_show_more = R.string.oblaren_show_more;
        public static final int oblaren_wallet_statement_not_paid_tip = R.string.oblaren_wallet_statement_not_paid_tip;
        public static final int oblaren_wallet_statement_paid_tip = R.string.oblaren_wallet_statement_paid_tip;
        public static final int lazada_wallet_actual_amount_params = R.string.lazada_wallet_actual_amount_params;
        public static final int lazada_wallet_are_you_sure_you_want_to_turn_off_withdrawal = R.string.lazada_wallet_are_you_sure_you_want_to_turn_off_withdrawal;
        public static final int lazada_wallet_auto_withdrawal = R.string.lazada_wallet_auto_withdrawal;
        public static final int lazada_wallet_available_balance_params = R.string.lazada_wallet_available_balance_params;
        public static final int lazada_wallet_confirm = R.string.lazada_wallet_confirm;
        public static final int lazada_wallet_congratulations_turned_on_the_auto_withdrawal = R.string.lazada_wallet_congratulations_turned_on_the_auto_withdrawal;
        public static final int lazada_wallet_enter_withdraw_amount_params = R.string.lazada_wallet_enter_withdraw_amount_params;
        public static final int lazada_wallet_got_it = R.string.lazada_wallet_got_it;
        public static final int lazada_wallet_result_fail = R.string.lazada_wallet_result_fail;
        public static final int lazada_wallet_sorry_new_users_need_to_manually_withdraw = R.string.lazada_wallet_sorry_new_users_need_to_manually_withdraw;
        public static final int lazada_wallet_the_minimum_withdrawal_amount_is_params = R.string.lazada_wallet_the_minimum_withdrawal_amount_is_params;
        public static final int lazada_wallet_there_is_an_system_error_for_your_withdrawal_request = R.string.lazada_wallet_there_is_an_system_error_for_your_withdrawal_request;
        public static final int lazada_wallet_tip_withdrawal_only_once_a_day_params = R.string.lazada_wallet_tip_withdrawal_only_once_a_day_params;
        public static final int lazada_wallet_turn_off_auto_withdrawal = R.string.lazada_wallet_turn_off_auto_withdrawal;
        public static final int lazada_wallet_withdrawal_amount_exceed_maximum_limit = R.string.lazada_wallet_withdrawal_amount_exceed_maximum_limit;
        public static final int lazada_wallet_withdrawal_amount_params = R.string.lazada_wallet_withdrawal_amount_params;
        public static final int lazada_wallet_withdrawal_fees_params = R.string.lazada_wallet_withdrawal_fees_params;
        public static final int lazada_home_binding_phone_popup_phone_error = R.string.lazada_home_binding_phone_popup_phone_error;
        public static final int lazada_home_binding_phone_popup_phone_number_sent = R.string.lazada_home_binding_phone_popup_phone_number_sent;
        public static final int lazada_mtop_networkerror = R.string.lazada_mtop_networkerror;
        public static final int lazada_wallet_all = R.string.lazada_wallet_all;
        public static final int lazada_wallet_date_of_birth = R.string.lazada_wallet_date_of_birth;
        public static final int lazada_wallet_finance_transaction_filter_type_90 = R.string.lazada_wallet_finance_transaction_filter_type_90;
        public static final int lazada_wallet_finance_transaction_filter_type_settlement = R.string.lazada_wallet_finance_transaction_filter_type_settlement;
        public static final int lazada_wallet_id_no_tin_sss_gsis = R.string.lazada_wallet_id_no_tin_sss_gsis;
        public static final int lazada_wallet_identity_card_number_or_passport_number = R.string.lazada_wallet_identity_card_number_or_passport_number;
        public static final int lazada_wallet_latest_30_days = R.string.lazada_wallet_latest_30_days;
        public static final int lazada_wallet_latest_7_days = R.string.lazada_wallet_latest_7_days;
        public static final int lazada_wallet_mobile_phone = R.string.lazada_wallet_mobile_phone;
        public static final int lazada_wallet_not_uploaded = R.string.lazada_wallet_not_uploaded;
        public static final int lazada_wallet_permanent_address = R.string.lazada_wallet_permanent_address;
        public static final int lazada_wallet_place_of_birth = R.string.lazada_wallet_place_of_birth;
        public static final int lazada_wallet_present_address = R.string.lazada_wallet_present_address;
        public static final int lazada_wallet_profile = R.string.lazada_wallet_profile;
        public static final int lazada_wallet_resend_in = R.string.lazada_wallet_resend_in;
        public static final int lazada_wallet_resend_sms_code = R.string.lazada_wallet_resend_sms_code;
        public static final int lazada_wallet_step2_verify_phone_number = R.string.lazada_wallet_step2_verify_phone_number;
        public static final int lazada_wallet_step3_verify_phone_number = R.string.lazada_wallet_step3_verify_phone_number;
        public static final int lazada_wallet_this_cant_be_empty = R.string.lazada_wallet_this_cant_be_empty;
        public static final int lazada_wallet_to_finish_or_change_profile_information_please_go_to_profile = R.string.lazada_wallet_to_finish_or_change_profile_information_please_go_to_profile;
        public static final int lazada_wallet_upload_id_no_tin_sss_gsis = R.string.lazada_wallet_upload_id_no_tin_sss_gsis;
        public static final int lazada_wallet_withdrawal_lower = R.string.lazada_wallet_withdrawal_lower;
    }
    public static final class ColorRes {
        public static final int qn_00BFC6 = R.color.qn_00BFC6;
    }
    public static final class ColorRes2 {
        public static final int black = R.color.black;
        public static final int oblaren_wallet_sub_title = R.color.oblaren_wallet_sub_title;
        public static final int white = R.color.white;
        public static final int qn_202020 = R.color.qn_202020;
        public static final int qn_c6c9cb = R.color.qn_c6c9cb;
        public static final int qn_ff7e0a = R.color.qn_ff7e0a;
        public static final int qn_00BFC6 = R.color.qn_00BFC6;
        public static final int qn_3a434d = R.color.qn_3a434d;
        public static final int qn_7d9a9a = R.color.qn_7d9a9a;
        public static final int qn_882cb6c0 = R.color.qn_882cb6c0;
        public static final int qn_bcbbc1 = R.color.qn_bcbbc1;
        public static final int qn_f7f7f7 = R.color.qn_f7f7f7;
    }
    public static final class DrawableRes {
        public static final int shape_default_placeholder = R.drawable.shape_default_placeholder;
        public static final int ic_tip = R.drawable.ic_tip;
        public static final int ic_tip_red = R.drawable.ic_tip_red;
        public static final int wallet_fail = R.drawable.wallet_fail;
        public static final int ic_triangle_black = R.drawable.ic_triangle_black;
        public static final int ic_triangle_blue = R.drawable.ic_triangle_blue;
        public static final int ic_wallet_checked = R.drawable.ic_wallet_checked;
        public static final int ic_wallet_unckeck = R.drawable.ic_wallet_unckeck;
    }
    public static final class DrawableRes2 {
    }
}
