package com.microsoft.clarity.il;

import com.sc.lazada.R;

/**
 * Resource ids of the middleware's views, by type: i ids, l layouts, r styleables. Each field is
 * the R field of the same name.
 */
public final class b {
    public static final class i {
        public static final int chart_time_choose_item = R.id.chart_time_choose_item;
        public static final int popup_choose_time_list = R.id.popup_choose_time_list;
    }

    public static final class l {
        public static final int popup_choose_time = R.layout.popup_choose_time;
        public static final int time_choose_item = R.layout.time_choose_item;
    }

    public static final class r {
        public static final int[] RoundImageView = R.styleable.RoundImageView;
        public static final int RoundImageView_round_radius_custom_rid = R.styleable.RoundImageView_round_radius_custom_rid;
    }
}
