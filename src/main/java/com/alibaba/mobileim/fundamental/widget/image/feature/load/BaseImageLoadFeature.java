/*
 * Declares the contract for an ImageView feature that loads an image from a URL. Callers set the
 * URL, placeholder, error image, quality, effect and listeners, then drive the request with load,
 * reload, cancel and reset. The three nested listener interfaces report progress, failure and
 * success, each with the target view and URL.
 */
package com.alibaba.mobileim.fundamental.widget.image.feature.load;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.mobileim.fundamental.widget.image.load.IImageEffect;
import com.taobao.uikit.feature.features.AbsFeature;

public abstract class BaseImageLoadFeature extends AbsFeature<ImageView> {

    public abstract void reload();

    public abstract void setErrorImageResId(int resId);

    public abstract void setLoadFailListener(LoadFailListener loadFailListener);

    public abstract void setImageEffect(IImageEffect imageEffect);

    public abstract void setImageUrl(String url);

    public abstract void setPlaceholderDrawable(Drawable drawable);

    public abstract void setPlaceholderResId(int resId);

    public abstract void setLoadProgressListener(LoadProgressListener loadProgressListener);

    public abstract void setLoadSuccListener(LoadSuccListener loadSuccListener);

    public abstract void load();

    public abstract void setQuality(long quality);

    public abstract void cancel();

    public abstract String getImageUrl();

    public abstract void reset();

    public interface LoadFailListener{
        void onFail(ImageView view,String url, int errorCode);
    }

    public interface LoadProgressListener{
        void onProgress(ImageView view,String url, int percent);
    }

    public interface LoadSuccListener{
        /**
         * bFromCache tells whether the drawable came from a cache, and extras carries any
         * implementation-specific values.
         */
        void onSuccess(ImageView view, String url, Drawable drawable, boolean bFromCache, Object... extras);
    }

}
