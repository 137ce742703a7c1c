package com.microsoft.clarity.qv;

import com.sc.lazada.R;

/**
 * Resource ids of the messages area, by type: h drawables, j ids, m layouts, q strings. Each field is the R
 * field of the same name.
 */
public final class c {
    public static final class h {
        public static final int message_error_drawable = R.drawable.message_error_drawable;
    }

    public static final class j {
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
    }

    public static final class m {
        public static final int message_ui_activity_notification_detail = R.layout.message_ui_activity_notification_detail;
        public static final int message_ui_fragment_notification_list = R.layout.message_ui_fragment_notification_list;
        public static final int message_ui_item_notification = R.layout.message_ui_item_notification;
    }

    public static final class q {
        public static final int main_tab_messages = R.string.main_tab_messages;
        public static final int message_ui_notification_no_more_data = R.string.message_ui_notification_no_more_data;
    }
}
