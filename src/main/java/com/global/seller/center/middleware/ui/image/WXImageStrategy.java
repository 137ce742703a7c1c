package com.global.seller.center.middleware.ui.image;

import android.widget.ImageView;

import java.util.Map;

/**
 * Mutable holder of options for loading one image: url, tag, priority, a cache-skip flag, and an
 * optional listener that receives the url, the target ImageView, a boolean result and an extra
 * map.
 */
public class WXImageStrategy {
    public String tag;
    @Deprecated
    public boolean circular;
    public ImageListener listener;
    /**
     * WXImageStrategy Priority.
     */
    public int priority;

    /**
     * WXImageStrategy url.
     */
    public String url;

    public boolean skipCache;

    public ImageListener getListener() {
        return listener;
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    public interface ImageListener {
        void onImageFinish(String url, ImageView imageView, boolean result, Map extra);
    }

}
