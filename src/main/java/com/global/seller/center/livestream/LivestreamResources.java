package com.global.seller.center.livestream;

import com.sc.lazada.R;

/**
 * Resource ids of the livestream hub, by type. Each field is the R field of the same name.
 */
public final class LivestreamResources {
    public static final class drawable {
        public static final int close_dan_mu = R.drawable.close_dan_mu;
        public static final int open_dan_mu = R.drawable.open_dan_mu;
        public static final int survey_thumb_down_selected = R.drawable.survey_thumb_down_selected;
        public static final int survey_thumb_up_selected = R.drawable.survey_thumb_up_selected;
    }
    public static final class id {
        public static final int anchor_name = R.id.anchor_name;
        public static final int avatar_iv = R.id.avatar_iv;
        public static final int chat_join_layout = R.id.chat_join_layout;
        public static final int chat_view_stub = R.id.chat_view_stub;
        public static final int dan_mu_switch = R.id.dan_mu_switch;
        public static final int input_edit_text = R.id.input_edit_text;
        public static final int like_btn = R.id.like_btn;
        public static final int livestream_close_btn = R.id.livestream_close_btn;
        public static final int survey_link = R.id.survey_link;
        public static final int survey_panel = R.id.survey_panel;
        public static final int survey_thumb_down = R.id.survey_thumb_down;
        public static final int survey_thumb_up = R.id.survey_thumb_up;
        public static final int video_container = R.id.video_container;
        public static final int watching_num = R.id.watching_num;
    }
    public static final class layout {
        public static final int activity_livestream = R.layout.activity_livestream;
    }
    public static final class string {
        public static final int live_mustbuy_watching = R.string.live_mustbuy_watching;
    }
    public static final class style {
        public static final int live_input_dialog = R.style.live_input_dialog;
    }
}
