package com.microsoft.clarity.jf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;

/** Pop-ups of the UI kit. */
public class a {

    /** Builds a pop-up. */
    public static class b {
        private final Context context;

        public b(Context context) {
            this.context = context;
        }

        /** A full-screen preview of one picture, loaded by the loader; a tap closes it. */
        public Dialog i(ImageView source, Object uri, XPopupImageLoader loader) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView image = new ImageView(context);
            image.setBackgroundColor(Color.BLACK);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loader.loadImage(0, uri, image);
            image.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(image);
            return dialog;
        }
    }
}
