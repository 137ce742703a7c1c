package com.global.seller.center.photo.editor;

/**
 * Resource ids the photo editor's Material helpers use, by type. Each field is the R field of the
 * same name.
 */
public final class AppResources {
    public static final class attr {
        public static final int colorSurface = R.attr.colorSurface;
    }
}
