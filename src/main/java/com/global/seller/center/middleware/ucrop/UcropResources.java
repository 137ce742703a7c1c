package com.global.seller.center.middleware.ucrop;

import com.sc.lazada.R;

/**
 * The cropper's resource aliases: each field is the R field of the same name.
 */
public final class UcropResources {
    public static final class color {
        public static final int ucrop_color_progress_wheel_line = R.color.ucrop_color_progress_wheel_line;
        public static final int ucrop_color_widget_rotate_mid_line = R.color.ucrop_color_widget_rotate_mid_line;
    }
    public static final class dimen {
        public static final int ucrop_height_horizontal_wheel_progress_line = R.dimen.ucrop_height_horizontal_wheel_progress_line;
        public static final int ucrop_margin_horizontal_wheel_progress_line = R.dimen.ucrop_margin_horizontal_wheel_progress_line;
        public static final int ucrop_width_horizontal_wheel_progress_line = R.dimen.ucrop_width_horizontal_wheel_progress_line;
        public static final int ucrop_width_middle_wheel_progress_line = R.dimen.ucrop_width_middle_wheel_progress_line;
    }
}
