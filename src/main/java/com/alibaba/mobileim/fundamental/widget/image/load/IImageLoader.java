/*
 * Loads a URL into an ImageView under a LoadOptions bundle and returns a handle whose type T each
 * implementation chooses.
 */
package com.alibaba.mobileim.fundamental.widget.image.load;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.mobileim.fundamental.widget.image.feature.load.BaseImageLoadFeature;

import java.util.List;

public interface IImageLoader<T> {

    T load(ImageView imageView, String url, LoadOptions imageConfig);

	/**
	 * Values for LoadOptions.loadType. New options default to THUMAIL.
	 */
	public static final int THUMAIL=1;
	public static final int ORIGINAL=2;

	
    /**
     * Plain mutable holder with public fields. Apart from loadType and fadeIn, every field starts
     * at its Java default: 0, false or null.
     */
    public static final class LoadOptions {

        public BaseImageLoadFeature.LoadSuccListener successListener;
        public BaseImageLoadFeature.LoadFailListener failListener;

        public BaseImageLoadFeature.LoadProgressListener progressListener;

        public int width;
        public int height;

        public int loadType=THUMAIL;
        public boolean cacheEnabled;
        public String cacheKey;
        public int quality;

        public boolean circular;
        public int cornerRadius;

        public List<IImageEffect> effects;

        public Drawable placeholder;
        public Drawable errorDrawable;
        public boolean fadeIn=false;

        public Object tag;

    }

}
