package com.microsoft.clarity.a30;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Loads a picture from its address off the main thread and shows it in the view. */
public class f extends Thread {
    private final String url;
    private final ImageView view;

    public f(Context context, String url, ImageView view) {
        this.url = url;
        this.view = view;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                view.post(() -> view.setImageBitmap(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
