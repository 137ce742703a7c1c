package com.microsoft.clarity.il;

import com.sc.lazada.R;

/**
 * Resource ids of the middleware's views, by type: c attrs, e drawables, i ids, l layouts, q styles,
 * r styleables. Each field is the R field of the same name.
 */
public final class b {
    public static final class c {
        public static final int stateViewStyle = R.attr.stateViewStyle;
    }

    public static final class e {
        public static final int transparent = R.drawable.transparent;
    }

    public static final class i {
        public static final int dialog_bottom_vertical_line = R.id.dialog_bottom_vertical_line;
        public static final int dialog_cancel = R.id.dialog_cancel;
        public static final int dialog_check_layout = R.id.dialog_check_layout;
        public static final int dialog_confirm = R.id.dialog_confirm;
        public static final int dialog_content = R.id.dialog_content;
        public static final int dialog_item_check_box = R.id.dialog_item_check_box;
        public static final int dialog_item_remind = R.id.dialog_item_remind;
        public static final int dialog_title = R.id.dialog_title;
        public static final int dialog_title_img = R.id.dialog_title_img;
        public static final int action_btn = R.id.action_btn;
        public static final int chart_time_choose_item = R.id.chart_time_choose_item;
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_btn = R.id.no_data_btn;
        public static final int no_data_view = R.id.no_data_view;
        public static final int popup_choose_time_list = R.id.popup_choose_time_list;
        public static final int response_error_view = R.id.response_error_view;
        public static final int state_img = R.id.state_img;
        public static final int status_hint_content = R.id.status_hint_content;
        public static final int status_hint_title = R.id.status_hint_title;
    }

    public static final class l {
        public static final int core_dialog = R.layout.core_dialog;
        public static final int popup_choose_time = R.layout.popup_choose_time;
        public static final int state_no_data = R.layout.state_no_data;
        public static final int time_choose_item = R.layout.time_choose_item;
        public static final int ui_layout_state_view = R.layout.ui_layout_state_view;
    }

    public static final class q {
        public static final int Widget_Oblaren_StateView = R.style.Widget_Oblaren_StateView;
    }

    public static final class r {
        public static final int[] RoundImageView = R.styleable.RoundImageView;
        public static final int RoundImageView_round_radius_custom_rid = R.styleable.RoundImageView_round_radius_custom_rid;
        public static final int[] StateView = R.styleable.StateView;
        public static final int StateView_emptyActionText = R.styleable.StateView_emptyActionText;
        public static final int StateView_emptyDrawable = R.styleable.StateView_emptyDrawable;
        public static final int StateView_emptyText = R.styleable.StateView_emptyText;
        public static final int StateView_emptyTitleText = R.styleable.StateView_emptyTitleText;
        public static final int StateView_errorActionText = R.styleable.StateView_errorActionText;
        public static final int StateView_errorDrawable = R.styleable.StateView_errorDrawable;
        public static final int StateView_errorText = R.styleable.StateView_errorText;
        public static final int StateView_errorTitleText = R.styleable.StateView_errorTitleText;
        public static final int StateView_noNetworkActionText = R.styleable.StateView_noNetworkActionText;
        public static final int StateView_noNetworkDrawable = R.styleable.StateView_noNetworkDrawable;
        public static final int StateView_noNetworkText = R.styleable.StateView_noNetworkText;
        public static final int StateView_noNetworkTitleText = R.styleable.StateView_noNetworkTitleText;
        public static final int StateView_state = R.styleable.StateView_state;
    }
}
