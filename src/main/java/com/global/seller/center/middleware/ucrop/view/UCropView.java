package com.global.seller.center.middleware.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The crop view: the image with its crop frame. */
public class UCropView extends FrameLayout {
    private GestureCropImageView cropImageView;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetCropImageView();
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    /** Puts a new, empty image view in place of the current one. */
    public void resetCropImageView() {
        if (cropImageView != null) {
            removeView(cropImageView);
        }
        cropImageView = new GestureCropImageView(getContext(), null);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
