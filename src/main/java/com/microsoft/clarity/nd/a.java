package com.microsoft.clarity.nd;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;

/** Builds the full-screen viewer of one image: j(context).f(source view, image, loader).q() shows it. */
public class a {
    public final Context context;
    public Object image;
    public XPopupImageLoader loader;

    private a(Context context) {
        this.context = context;
    }

    public static a j(Context context) {
        return new a(context);
    }

    public a f(ImageView source, Object image, XPopupImageLoader loader) {
        this.image = image;
        this.loader = loader;
        return this;
    }

    public Dialog q() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loader.loadImage(0, image, imageView);
        dialog.show();
        return dialog;
    }
}
