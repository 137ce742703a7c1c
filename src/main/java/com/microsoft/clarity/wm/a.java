package com.microsoft.clarity.wm;

import com.microsoft.clarity.bl.k;

/** The message photo editor's click tracking. */
public class a {
    public static final String e = "a1z65.Page_Image_Editor";
    public static final String g = "a1z65.Page_Image_crop";
    private static final String EDITOR = "Page_Image_Editor";
    private static final String CROP = "Page_Image_crop";

    public static void a() {
        k.a(EDITOR, "add_photo_click");
    }

    public static void b() {
        k.a(EDITOR, "crop_click");
    }

    public static void c() {
        k.a(CROP, "crop_done_click");
    }

    public static void d() {
        k.a(EDITOR, "pen_click");
    }

    public static void e() {
        k.a(CROP, "rotate_click");
    }

    public static void f() {
        k.a(EDITOR, "send_click");
    }

    public static void g() {
        k.a(EDITOR, "text_click");
    }

    public static void h() {
        k.a(EDITOR, "undo_click");
    }
}
