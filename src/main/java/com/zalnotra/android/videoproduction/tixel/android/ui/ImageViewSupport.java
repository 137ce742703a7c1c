package com.zalnotra.android.videoproduction.tixel.android.ui;

import android.net.Uri;
import android.widget.ImageView;

/** Image views of the media screens. */
public class ImageViewSupport {
    /** Shows the image at a content, file or resource URL. */
    public static void setImageUrl(ImageView view, String url) {
        view.setImageURI(Uri.parse(url));
    }
}
