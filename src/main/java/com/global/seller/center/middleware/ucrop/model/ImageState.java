package com.global.seller.center.middleware.ucrop.model;

import android.graphics.RectF;

import java.util.Objects;

/** Where the crop frame and the image stand in the crop view, and the image's angle. */
public class ImageState {
    private final RectF cropRect;
    private final RectF currentImageRect;
    private final float currentAngle;

    public ImageState(RectF cropRect, RectF currentImageRect, float currentAngle) {
        this.cropRect = cropRect;
        this.currentImageRect = currentImageRect;
        this.currentAngle = currentAngle;
    }

    public ImageState(ImageState other) {
        this(new RectF(other.cropRect), new RectF(other.currentImageRect), other.currentAngle);
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public RectF getCurrentImageRect() {
        return currentImageRect;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageState)) {
            return false;
        }
        ImageState that = (ImageState) o;
        return currentAngle == that.currentAngle && cropRect.equals(that.cropRect) && currentImageRect.equals(that.currentImageRect);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cropRect, currentImageRect, currentAngle);
    }
}
