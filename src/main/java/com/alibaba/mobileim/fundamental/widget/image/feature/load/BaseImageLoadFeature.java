package com.alibaba.mobileim.fundamental.widget.image.feature.load;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.microsoft.clarity.h4.a;

public abstract class BaseImageLoadFeature extends a<ImageView> {

    public abstract void reload();

    public abstract void setErrorImageResId(int resId);

    public abstract void setLoadFailListener(LoadFailListener loadFailListener);

    public abstract void setImageEffect(com.microsoft.clarity.i4.a imageEffect);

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
        void onSuccess(ImageView view, String url, Drawable drawable, boolean bFromCache, Object... extras);
    }

}
