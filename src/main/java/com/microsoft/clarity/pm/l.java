package com.microsoft.clarity.pm;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/** Loads a previewed picture from its local file. */
public class l implements XPopupImageLoader {
    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(String.valueOf(uri)));
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        return new File(String.valueOf(uri));
    }
}
