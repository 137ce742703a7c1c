package com.global.seller.center.foundation.plugin.ui.activity.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the image to crop with a crop box over it. The box starts at the initial size (in view
 * pixels), centred; a drag moves it. getCropImage gives the part of the image under the box.
 */
public class FixedCropImageView extends AppCompatImageView {
    public final Paint boxPaint = new Paint();
    public final RectF box = new RectF();
    public int initWidth;
    public int initHeight;
    public int maxWidth;
    public int maxHeight;
    public boolean needInitCrop = true;
    public CropImageViewParams.FixedTYPE fixedType = CropImageViewParams.FixedTYPE.NONE;
    public float lastX;
    public float lastY;

    public FixedCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4);
        boxPaint.setColor(Color.WHITE);
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setNeedInitCrop(boolean needInitCrop) {
        this.needInitCrop = needInitCrop;
    }

    public void setInitSize(int width, int height) {
        this.initWidth = width;
        this.initHeight = height;
        box.setEmpty();
    }

    public void setFixedType(CropImageViewParams.FixedTYPE fixedType) {
        this.fixedType = fixedType;
    }

    /** The image's rectangle in the view. */
    public final RectF imageRect() {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
        }
        return rect;
    }

    /** Without an initial crop the box covers the whole image. */
    public final void placeBox() {
        RectF image = imageRect();
        if (!needInitCrop || initWidth <= 0 || initHeight <= 0) {
            box.set(image);
            return;
        }
        float width = Math.min(initWidth, image.width());
        float height = Math.min(initHeight, image.height());
        box.set(image.centerX() - width / 2, image.centerY() - height / 2, image.centerX() + width / 2, image.centerY() + height / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (box.isEmpty()) {
            placeBox();
        }
        canvas.drawRect(box, boxPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            RectF image = imageRect();
            float dx = Math.max(image.left - box.left, Math.min(event.getX() - lastX, image.right - box.right));
            float dy = Math.max(image.top - box.top, Math.min(event.getY() - lastY, image.bottom - box.bottom));
            box.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The image under the box, scaled down to the maximum size when one is set. */
    public Bitmap getCropImage() {
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        if (box.isEmpty()) {
            placeBox();
        }
        RectF image = imageRect();
        float scale = image.width() > 0 ? bitmap.getWidth() / image.width() : 1;
        Rect crop = new Rect((int) ((box.left - image.left) * scale), (int) ((box.top - image.top) * scale),
                (int) ((box.right - image.left) * scale), (int) ((box.bottom - image.top) * scale));
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
        if (maxWidth > 0 && maxHeight > 0 && (cropped.getWidth() > maxWidth || cropped.getHeight() > maxHeight)) {
            float down = Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (cropped.getWidth() * down)), Math.max(1, (int) (cropped.getHeight() * down)), true);
        }
        return cropped;
    }
}
