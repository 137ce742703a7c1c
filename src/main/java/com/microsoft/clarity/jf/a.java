package com.microsoft.clarity.jf;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;
import com.global.seller.center.globalui.xpopup.photoview.PhotoView;

/** Popups. */
public class a {

    /** Builds popups on a context. */
    public static class b {
        private final Context context;

        public b(Context context) {
            this.context = context;
        }

        /**
         * A full-screen viewer of one image, opened from srcView (may be null): the loader puts the
         * image into it, and a tap closes it.
         */
        public Dialog i(ImageView srcView, Object image, XPopupImageLoader loader) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            PhotoView photoView = new PhotoView(context, null);
            loader.loadImage(0, image, photoView);
            photoView.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(photoView);
            return dialog;
        }
    }
}
