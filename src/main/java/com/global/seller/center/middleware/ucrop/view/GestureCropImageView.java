package com.global.seller.center.middleware.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.global.seller.center.middleware.ucrop.model.ImageState;

/**
 * The crop view's image: a frame of the target aspect ratio, centred in the view, that the image
 * is kept covering as it rotates.
 */
public class GestureCropImageView extends TransformImageView {
    private float targetAspectRatio;
    private boolean rotateEnabled = true;
    private final Paint framePaint = new Paint();

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        invalidate();
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    /** The largest centred rectangle of the target ratio in the view (the image's size while the view has none). */
    public RectF getCropRect() {
        float width = getWidth();
        float height = getHeight();
        if ((width == 0 || height == 0) && getViewBitmap() != null) {
            width = getViewBitmap().getWidth();
            height = getViewBitmap().getHeight();
        }
        float cropWidth = width;
        float cropHeight = targetAspectRatio > 0 ? width / targetAspectRatio : height;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * targetAspectRatio;
        }
        float left = (width - cropWidth) / 2;
        float top = (height - cropHeight) / 2;
        return new RectF(left, top, left + cropWidth, top + cropHeight);
    }

    /** The image's bounds in the view, through its matrix. */
    public RectF getCurrentImageRect() {
        RectF rect = new RectF(0, 0, getViewBitmap().getWidth(), getViewBitmap().getHeight());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    public ImageState getImageState() {
        return new ImageState(getCropRect(), getCurrentImageRect(), currentAngle);
    }

    public void postRotate(float deltaAngle) {
        RectF crop = getCropRect();
        postRotate(deltaAngle, crop.centerX(), crop.centerY());
    }

    @Override
    protected void onImageLaidOut() {
        setImageMatrix(new Matrix());
        setImageToWrapCropBounds();
    }

    /** Scales the image up around the frame's centre and moves it until it covers the whole frame. */
    public void setImageToWrapCropBounds() {
        if (getViewBitmap() == null) {
            return;
        }
        RectF crop = getCropRect();
        RectF image = getCurrentImageRect();
        Matrix matrix = new Matrix(getImageMatrix());
        float scale = Math.max(crop.width() / image.width(), crop.height() / image.height());
        if (scale > 1) {
            matrix.postScale(scale, scale, image.centerX(), image.centerY());
            image = new RectF(0, 0, getViewBitmap().getWidth(), getViewBitmap().getHeight());
            matrix.mapRect(image);
        }
        float dx = image.left > crop.left ? crop.left - image.left : image.right < crop.right ? crop.right - image.right : 0;
        float dy = image.top > crop.top ? crop.top - image.top : image.bottom < crop.bottom ? crop.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        if (transformImageListener != null && scale > 1) {
            transformImageListener.onScale(scale);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getCropRect(), framePaint);
    }
}
