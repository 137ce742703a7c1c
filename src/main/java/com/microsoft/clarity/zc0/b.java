package com.microsoft.clarity.zc0;

import com.oblaren.sellercenter.R;

/** Names the QAP page container's resources; each field is the R field of the same name. */
public final class b {
    public static final class m {
        public static final int transparent = R.style.transparent;
    }

    public static final class e {
        public static final int white = R.color.white;
    }

    public static final class h {
        public static final int page_container = R.id.page_container;
        public static final int pb_loading = R.id.pb_loading;
        public static final int pb_loading_layout = R.id.pb_loading_layout;
        public static final int lyt_ge_view_container = R.id.lyt_ge_view_container;
        public static final int tv_toggle_certificate = R.id.tv_toggle_certificate;
        public static final int tv_reason = R.id.tv_reason;
        public static final int tv_certificate = R.id.tv_certificate;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_continue = R.id.btn_continue;
        public static final int recycler_view = R.id.recycler_view;
        public static final int title = R.id.title;
        public static final int text_view = R.id.text_view;
    }

    public static final class j {
        public static final int qap_frag_page_container = R.layout.qap_frag_page_container;
        public static final int qap_frag_page = R.layout.qap_frag_page;
        public static final int frag_ssl_error_dialog = R.layout.frag_ssl_error_dialog;
        public static final int qap_widget_action_sheet_list = R.layout.qap_widget_action_sheet_list;
        public static final int qap_widget_action_sheet_item = R.layout.qap_widget_action_sheet_item;
    }

    public static final class l {
        public static final int qui_def_pull_to_refresh_time_str = R.string.qui_def_pull_to_refresh_time_str;
        public static final int ssl_error_webview_too_old = R.string.ssl_error_webview_too_old;
        public static final int ssl_no_certificate = R.string.ssl_no_certificate;
        public static final int ssl_error = R.string.ssl_error;
        public static final int ssl_error_url = R.string.ssl_error_url;
        public static final int cer_issue_to = R.string.cer_issue_to;
        public static final int cer_issue_by = R.string.cer_issue_by;
        public static final int cer_dname_formate = R.string.cer_dname_formate;
        public static final int cer_start_time = R.string.cer_start_time;
        public static final int cer_end_time = R.string.cer_end_time;
        public static final int ssl_error_reason_0_not_yet_valid = R.string.ssl_error_reason_0_not_yet_valid;
        public static final int ssl_error_reason_1_expired = R.string.ssl_error_reason_1_expired;
        public static final int ssl_error_reason_2_idmismatch = R.string.ssl_error_reason_2_idmismatch;
        public static final int ssl_error_reason_3_untrusted = R.string.ssl_error_reason_3_untrusted;
        public static final int ssl_error_reason_4_date_invalid = R.string.ssl_error_reason_4_date_invalid;
        public static final int ssl_error_reason_5_invalid = R.string.ssl_error_reason_5_invalid;
        public static final int ssl_error_reason_999_unknown = R.string.ssl_error_reason_999_unknown;
        public static final int ssl_error_dia_coll_certificate = R.string.ssl_error_dia_coll_certificate;
        public static final int ssl_error_dia_exp_certificate = R.string.ssl_error_dia_exp_certificate;
        public static final int qappackage_updater_unzipping_full_package_failed = R.string.qappackage_updater_unzipping_full_package_failed;
        public static final int qappackage_updater_offline_package_download = R.string.qappackage_updater_offline_package_download;
        public static final int qappackage_updater_increment_package_downloaded = R.string.qappackage_updater_increment_package_downloaded;
        public static final int qappackage_updater_full_package_downloaded = R.string.qappackage_updater_full_package_downloaded;
    }
}
