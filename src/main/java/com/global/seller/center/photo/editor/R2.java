package com.global.seller.center.photo.editor;

/**
 * The photo editor's resource aliases: each field is the R field of the same name.
 */
public final class R2 {
    public static final class drawable {
        public static final int photo_edit_crop = R.drawable.photo_edit_crop;
        public static final int photo_edit_light = R.drawable.photo_edit_light;
        public static final int photo_edit_scroll = R.drawable.photo_edit_scroll;
        public static final int remove_bg_img = R.drawable.remove_bg_img;
        public static final int remove_bg_img_select = R.drawable.remove_bg_img_select;
        public static final int photo_editor_bottom_operations_selector_adjust = R.drawable.photo_editor_bottom_operations_selector_adjust;
        public static final int photo_editor_bottom_operations_selector_brightness = R.drawable.photo_editor_bottom_operations_selector_brightness;
        public static final int photo_editor_bottom_operations_selector_contrast = R.drawable.photo_editor_bottom_operations_selector_contrast;
        public static final int photo_editor_bottom_operations_selector_saturation = R.drawable.photo_editor_bottom_operations_selector_saturation;
    }
    public static final class id {
        public static final int img_editor_remove_bg_bt = R.id.img_editor_remove_bg_bt;
        public static final int img_remove_bg = R.id.img_remove_bg;
        public static final int lyt_bottom_bar_tab = R.id.lyt_bottom_bar_tab;
        public static final int photo_img = R.id.photo_img;
        public static final int tag_phenix_ticket = R.id.tag_phenix_ticket;
        public static final int remove_text = R.id.remove_text;
        public static final int clip_image_view = R.id.clip_image_view;
        public static final int editor_filter_recycler = R.id.editor_filter_recycler;
        public static final int img_dot1 = R.id.img_dot1;
        public static final int img_dot2 = R.id.img_dot2;
        public static final int img_editor_filter = R.id.img_editor_filter;
        public static final int img_editor_filter_container = R.id.img_editor_filter_container;
        public static final int img_editor_operation = R.id.img_editor_operation;
        public static final int img_editor_operation_cancel_container = R.id.img_editor_operation_cancel_container;
        public static final int img_editor_operation_confirm_container = R.id.img_editor_operation_confirm_container;
        public static final int img_editor_operation_container = R.id.img_editor_operation_container;
        public static final int lyt_bottom_container = R.id.lyt_bottom_container;
        public static final int lyt_photo_editor_root = R.id.lyt_photo_editor_root;
        public static final int magic_image_view = R.id.magic_image_view;
        public static final int photo_editor_operation_icon = R.id.photo_editor_operation_icon;
        public static final int photo_editor_operation_seek_bar = R.id.photo_editor_operation_seek_bar;
        public static final int photo_editor_operation_title = R.id.photo_editor_operation_title;
        public static final int photo_editor_operation_value = R.id.photo_editor_operation_value;
        public static final int photo_editor_undo_redo_container = R.id.photo_editor_undo_redo_container;
        public static final int title_bar = R.id.title_bar;
        public static final int title_editor_redo = R.id.title_editor_redo;
        public static final int title_editor_undo = R.id.title_editor_undo;
    }
    public static final class layout {
        public static final int lyt_photo_eidtor = R.layout.lyt_photo_eidtor;
        public static final int lyt_photo_eidtor_bottom_op_panel = R.layout.lyt_photo_eidtor_bottom_op_panel;
        public static final int photo_editor_operation_item_layout = R.layout.photo_editor_operation_item_layout;
        public static final int pl_photo_editor_operation_item_layout = R.layout.pl_photo_editor_operation_item_layout;
        public static final int photo_editor_item_photo = R.layout.photo_editor_item_photo;
        public static final int photo_editor_item_photo_add = R.layout.photo_editor_item_photo_add;
    }
    public static final class string {
        public static final int photo_editor_done = R.string.photo_editor_done;
        public static final int photo_editor_operation_adjust = R.string.photo_editor_operation_adjust;
        public static final int photo_editor_operation_brightness = R.string.photo_editor_operation_brightness;
        public static final int photo_editor_operation_contrast = R.string.photo_editor_operation_contrast;
        public static final int photo_editor_operation_saturation = R.string.photo_editor_operation_saturation;
        public static final int revamp_photo_editor_error = R.string.revamp_photo_editor_error;
    }
    public static final class IdRes2 {
        public static final int board_view = R.id.board_view;
        public static final int color_seekbar = R.id.color_seekbar;
        public static final int gesture_image = R.id.gesture_image;
        public static final int parent_layout = R.id.parent_layout;
        public static final int remove_tv = R.id.remove_tv;
    }
    public static final class LayoutRes2 {
        public static final int photo_editor_item_photo_editor = R.layout.photo_editor_item_photo_editor;
    }
    public static final class attr {
        public static final int colorSeekbarStyle = R.attr.colorSeekbarStyle;
    }
    public static final class style {
        public static final int Widget_Oblaren_ColorSeekbar = R.style.Widget_Oblaren_ColorSeekbar;
    }
    public static final class styleable {
        public static final int[] ColorSeekbar = R.styleable.ColorSeekbar;
        public static final int ColorSeekbar_android_color = R.styleable.ColorSeekbar_android_color;
        public static final int ColorSeekbar_progressBackgroundDrawableHeight = R.styleable.ColorSeekbar_progressBackgroundDrawableHeight;
        public static final int ColorSeekbar_progressBackgroundDrawableRadius = R.styleable.ColorSeekbar_progressBackgroundDrawableRadius;
        public static final int ColorSeekbar_thumbCenterColorSize = R.styleable.ColorSeekbar_thumbCenterColorSize;
        public static final int ColorSeekbar_thumbColor = R.styleable.ColorSeekbar_thumbColor;
        public static final int ColorSeekbar_thumbElevation = R.styleable.ColorSeekbar_thumbElevation;
        public static final int ColorSeekbar_thumbSize = R.styleable.ColorSeekbar_thumbSize;
    }
}
