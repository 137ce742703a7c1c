package com.zalnotra.msg.ui.component.messageflow.message.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.taobao.message.kit.util.Env;

/**
 * Image getter of a rich text message: each image of the HTML is an empty drawable that takes the
 * picture once it is downloaded, and the callback is then told of it with the picture's size.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    public interface OnImageDownloadedCallback {
        void onImageDownloaded(Drawable drawable);
    }

    private final OnImageDownloadedCallback callback;

    public HtmlHttpImageGetter(OnImageDownloadedCallback callback) {
        this.callback = callback;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(Env.getApplication()));
        }
        loader.loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                holder.addLevel(1, 1, new BitmapDrawable(Env.getApplication().getResources(), bitmap));
                holder.setLevel(1);
                holder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                callback.onImageDownloaded(holder);
            }
        });
        return holder;
    }
}
