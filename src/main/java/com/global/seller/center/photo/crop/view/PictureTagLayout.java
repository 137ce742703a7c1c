package com.global.seller.center.photo.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layer over the tagged picture; the tag screen sizes it to the picture's aspect ratio.
 */
public class PictureTagLayout extends RelativeLayout {

    public PictureTagLayout(Context context) {
        super(context);
    }

    public PictureTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
