package com.global.seller.center.business.message;

/**
 * The message module's resource aliases: each field is the R field of the same name.
 */
public final class MessageResources {
    public static final class AnimRes {
        public static final int popup_enter = R.anim.popup_enter;
        public static final int popup_exit = R.anim.popup_exit;
    }
    public static final class IdRes {
        public static final int container = R.id.container;
        public static final int title_bar = R.id.title_bar;
    }
    public static final class LayoutRes {
        public static final int activity_conversation_list = R.layout.activity_conversation_list;
        public static final int activity_image_detail = R.layout.activity_image_detail;
        public static final int activity_message_search = R.layout.activity_message_search;
        public static final int activity_chat_setting = R.layout.activity_chat_setting;
    }
    public static final class StringRes {
        public static final int lazada_im_save = R.string.lazada_im_save;
        public static final int im_enable_dispatch_chat = R.string.im_enable_dispatch_chat;
        public static final int global_im_chatting_setting_title = R.string.global_im_chatting_setting_title;
        public static final int lazada_chat_setting_translation_switch_title = R.string.lazada_chat_setting_translation_switch_title;
        public static final int confirm = R.string.confirm;
        public static final int global_im_chatting_setting_transfer = R.string.global_im_chatting_setting_transfer;
    }
}
