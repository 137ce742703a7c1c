package com.microsoft.clarity.hl;

import android.graphics.Bitmap;

import com.global.seller.center.middleware.ucrop.view.TransformImageView;

/** The default of TransformImageListener.onBitmapLoaded: a listener that overrides nothing ignores the bitmap. */
public class a {

    public static void a(TransformImageView.TransformImageListener listener, Bitmap bitmap) {
    }
}
