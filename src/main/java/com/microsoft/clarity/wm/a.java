package com.microsoft.clarity.wm;

import com.microsoft.clarity.bl.UTTrackUtil;

/** The message photo editor's click tracking. */
public class a {
    public static final String e = "a1z65.Page_Image_Editor";
    public static final String g = "a1z65.Page_Image_crop";
    private static final String EDITOR = "Page_Image_Editor";
    private static final String CROP = "Page_Image_crop";

    public static void a() {
        UTTrackUtil.commitClickEvent(EDITOR, "add_photo_click");
    }

    public static void b() {
        UTTrackUtil.commitClickEvent(EDITOR, "crop_click");
    }

    public static void c() {
        UTTrackUtil.commitClickEvent(CROP, "crop_done_click");
    }

    public static void d() {
        UTTrackUtil.commitClickEvent(EDITOR, "pen_click");
    }

    public static void e() {
        UTTrackUtil.commitClickEvent(CROP, "rotate_click");
    }

    public static void f() {
        UTTrackUtil.commitClickEvent(EDITOR, "send_click");
    }

    public static void g() {
        UTTrackUtil.commitClickEvent(EDITOR, "text_click");
    }

    public static void h() {
        UTTrackUtil.commitClickEvent(EDITOR, "undo_click");
    }
}
