package com.microsoft.clarity.kf0;

import com.sc.lazada.R;

/**
 * Resource ids of the live player, by type: f dimensions, g drawables, h ids, k layouts, m strings.
 * Each field is the R field of the same name.
 */
public final class b {
    public static final class f {
        public static final int common_fit_system_status_bar_size = R.dimen.common_fit_system_status_bar_size;
    }
    public static final class g {
        public static final int ic_lazlive_landscape_orientation = R.drawable.ic_lazlive_landscape_orientation;
    }
    public static final class h {
        public static final int end_ic_close = R.id.end_ic_close;
        public static final int end_layout = R.id.end_layout;
        public static final int ic_close = R.id.ic_close;
        public static final int interact_container = R.id.interact_container;
        public static final int retry_btn = R.id.retry_btn;
        public static final int taolive_status_hint = R.id.taolive_status_hint;
        public static final int taolive_video_background = R.id.taolive_video_background;
        public static final int taolive_video_content = R.id.taolive_video_content;
        public static final int taolive_video_error = R.id.taolive_video_error;
        public static final int taolive_video_error_hint = R.id.taolive_video_error_hint;
        public static final int taolive_video_error_img_layout = R.id.taolive_video_error_img_layout;
        public static final int taolive_video_status_bar = R.id.taolive_video_status_bar;
        public static final int video_container = R.id.video_container;
        public static final int watch_more_btn = R.id.watch_more_btn;
    }
    public static final class k {
        public static final int taolive_frame_video = R.layout.taolive_frame_video;
    }
    public static final class m {
        public static final int lazlive_live_anchor_leave_hint = R.string.lazlive_live_anchor_leave_hint;
        public static final int taolive_anchor_network_error = R.string.taolive_anchor_network_error;
        public static final int taolive_live_status_waiting = R.string.taolive_live_status_waiting;
        public static final int taolive_video_error = R.string.taolive_video_error;
    }
}
