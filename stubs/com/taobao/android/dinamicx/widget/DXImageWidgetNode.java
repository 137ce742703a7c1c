package com.taobao.android.dinamicx.widget;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for DinamicX's image node, for its image request (c_2) and load event (d_2).
 */
public class DXImageWidgetNode extends DXWidgetNode {

    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /** An image request: whether to set the URL (F), whether to skip sizing to the image (x) and who hears the load (j). */
    public static class c_2 {

        public boolean setImageUrl = true;

        public boolean skipAutoSize;

        public a_2 j;

        public boolean F() {
            return setImageUrl;
        }

        public boolean x() {
            return skipAutoSize;
        }
    }

    /** A finished image load, with its drawable. */
    public static class d_2 {

        public Drawable a;
    }

    /** Hears an image load. */
    public interface a_2 {

        boolean onHappen(d_2 event);
    }
}
