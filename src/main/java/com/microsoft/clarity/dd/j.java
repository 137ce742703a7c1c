package com.microsoft.clarity.dd;

import com.oblaren.sellercenter.R;

/** Names the scanner screen's resources; each field is the R field of the same name. */
public final class j {
    public static final class j_2 {
        public static final int img_status = R.id.img_status;
        public static final int txt_status_tip = R.id.txt_status_tip;
        public static final int btn_action = R.id.btn_action;
        public static final int page_container = R.id.page_container;
        public static final int progress_bar = R.id.progress_bar;
        public static final int pb_loading = R.id.pb_loading;
        public static final int pb_loading_layout = R.id.pb_loading_layout;
        public static final int lyt_ge_view_container = R.id.lyt_ge_view_container;
        public static final int status_layout = R.id.status_layout;
        public static final int bottom_nav_bar = R.id.bottom_nav_bar;
        public static final int search_bar = R.id.search_bar;
        public static final int titlebar = R.id.titlebar;
        public static final int qap_frag_root = R.id.qap_frag_root;
        public static final int editext = R.id.editext;
        public static final int search_cancel_action = R.id.search_cancel_action;
        public static final int iv_left = R.id.iv_left;
        public static final int iv_right = R.id.iv_right;
        public static final int webview_content = R.id.webview_content;
        public static final int viewpager = R.id.viewpager;
        public static final int pop_save_btn = R.id.pop_save_btn;
        public static final int zxing_barcode_scanner = R.id.zxing_barcode_scanner;
        public static final int title_bar = R.id.title_bar;
        public static final int webview = R.id.webview;
        public static final int CropImageView = R.id.CropImageView;
        public static final int btn_cancle = R.id.btn_cancle;
        public static final int btn_save_image = R.id.btn_save_image;
        public static final int ic_checkbox = R.id.ic_checkbox;
        public static final int img_cancle = R.id.img_cancle;
        public static final int img_mask = R.id.img_mask;
        public static final int img_picture = R.id.img_picture;
        public static final int img_save_image = R.id.img_save_image;
        public static final int layout_album_select = R.id.layout_album_select;
        public static final int lyt_bottom_bar = R.id.lyt_bottom_bar;
        public static final int recycler_view = R.id.recycler_view;
        public static final int title_album_name = R.id.title_album_name;
        public static final int title_album_num = R.id.title_album_num;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_preview = R.id.tv_preview;
    }

    public static final class h {
        public static final int img_status_error = R.drawable.img_status_error;
        public static final int qap_progressbar = R.drawable.qap_progressbar;
        public static final int bg_title_bar = R.drawable.bg_title_bar;
        public static final int qap_titlebar_search = R.drawable.qap_titlebar_search;
        public static final int ic_back_arrow = R.drawable.ic_back_arrow;
        public static final int home_close_white = R.drawable.home_close_white;
        public static final int icon_chat_titlebar_setting_new = R.drawable.icon_chat_titlebar_setting_new;
        public static final int jdy_default_picture_break_icon = R.drawable.jdy_default_picture_break_icon;
        public static final int ic_mxdc_return = R.drawable.ic_mxdc_return;
        public static final int ic_checkbox_photo_checked = R.drawable.ic_checkbox_photo_checked;
        public static final int ic_checkbox_photo_nor = R.drawable.ic_checkbox_photo_nor;
        public static final int jdy_widget_default_pic = R.drawable.jdy_widget_default_pic;
    }

    public static final class m {
        public static final int lyt_status = R.layout.lyt_status;
        public static final int qap_frag_page_container = R.layout.qap_frag_page_container;
        public static final int qap_frag_page = R.layout.qap_frag_page;
        public static final int qap_actionbar_edittext = R.layout.qap_actionbar_edittext;
        public static final int qap_actionbar_bottom_navigation = R.layout.qap_actionbar_bottom_navigation;
        public static final int qap_loadcontent_webview_simple = R.layout.qap_loadcontent_webview_simple;
        public static final int item_ecloud_file_preview_layout = R.layout.item_ecloud_file_preview_layout;
        public static final int activity_wvwebview = R.layout.activity_wvwebview;
        public static final int activity_common_crop_image = R.layout.activity_common_crop_image;
        public static final int item_view_picker_picture = R.layout.item_view_picker_picture;
        public static final int item_view_picker_take_photo = R.layout.item_view_picker_take_photo;
        public static final int lyt_photo_picker = R.layout.lyt_photo_picker;
    }

    public static final class f {
        public static final int qn_00bfc6 = R.color.qn_00bfc6;
        public static final int qn_c6c9cb = R.color.qn_c6c9cb;
    }

    public static final class q {
        public static final int common_reload = R.string.common_reload;
        public static final int lazada_message_page_not_available = R.string.lazada_message_page_not_available;
        public static final int lazada_login_loading = R.string.lazada_login_loading;
        public static final int lazada_h5_nav_style = R.string.lazada_h5_nav_style;
        public static final int lazada_plugin_url_is_null = R.string.lazada_plugin_url_is_null;
        public static final int lazada_upgrade_version_storage_permission_request_hint = R.string.lazada_upgrade_version_storage_permission_request_hint;
        public static final int operator_canceled = R.string.operator_canceled;
        public static final int attachment_view_data_is_null = R.string.attachment_view_data_is_null;
        public static final int file_can_not_open = R.string.file_can_not_open;
        public static final int download_no_app_can_open_file = R.string.download_no_app_can_open_file;
        public static final int actionbar_delete = R.string.actionbar_delete;
        public static final int save_image_ok = R.string.save_image_ok;
        public static final int save_image_failed = R.string.save_image_failed;
        public static final int attachment_detail_save_img = R.string.attachment_detail_save_img;
        public static final int cancel = R.string.cancel;
        public static final int crop_image_min_size = R.string.crop_image_min_size;
        public static final int lazada_feedback_cancel = R.string.lazada_feedback_cancel;
        public static final int lazada_feedback_confirm = R.string.lazada_feedback_confirm;
        public static final int lazada_me_uploadfailed = R.string.lazada_me_uploadfailed;
        public static final int lazada_photo_picker_album_all = R.string.lazada_photo_picker_album_all;
        public static final int lazada_plugin_permission_denied = R.string.lazada_plugin_permission_denied;
        public static final int qap_sdk_overThePhotoLimit = R.string.qap_sdk_overThePhotoLimit;
    }
}
