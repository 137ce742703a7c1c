package com.global.seller.center.photo.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The message photo editor's page image: a crop-aware image view whose pending load ends with the page. */
public class GestureImageView extends RectImageView {

    private boolean rotateEnabled = true;

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    /** Lets go of the photo when the page is recycled (the page's editor keeps it in the cache). */
    public void destroy() {
        original = null;
        setImageDrawable(null);
    }
}
