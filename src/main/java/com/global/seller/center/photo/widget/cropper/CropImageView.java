package com.global.seller.center.photo.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.global.seller.center.photo.widget.DrawBoardOverlayView;

/**
 * The message crop screen's view: the photo turned by its angle, fitted in the view, with the crop
 * frame over it. The crop rectangle is in the turned photo's coordinates; turning the photo turns
 * the frame with it.
 */
public class CropImageView extends AppCompatImageView {

    private Bitmap bitmap;
    private int rotatedDegrees;
    private final RectF cropRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    private Drawable.Callback overlay;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    /** The photo, the board drawn on it, its angle and its crop rectangle. */
    public void setImageBitmap(Bitmap bitmap, @Nullable Drawable.Callback overlay, int degrees, RectF crop) {
        this.bitmap = bitmap;
        this.overlay = overlay;
        this.rotatedDegrees = degrees;
        cropRect.set(crop);
        super.setImageBitmap(bitmap);
        fit();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    /** Turns the photo and its crop frame by degrees (a multiple of 90). */
    public void postRotatedDegrees(int degrees) {
        if (bitmap == null) {
            return;
        }
        RectF turned = turnedBounds(rotatedDegrees);
        Matrix turn = new Matrix();
        turn.setRotate(degrees);
        RectF crop = new RectF(cropRect);
        turn.mapRect(crop);
        turn.mapRect(turned);
        crop.offset(-turned.left, -turned.top);
        cropRect.set(crop);
        rotatedDegrees = ((rotatedDegrees + degrees) % 360 + 360) % 360;
        fit();
    }

    private RectF turnedBounds(int degrees) {
        Matrix turn = new Matrix();
        turn.setRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        turn.mapRect(bounds);
        return bounds;
    }

    private Matrix turnedToView() {
        RectF turned = turnedBounds(rotatedDegrees);
        float scale = Math.min(getWidth() / turned.width(), getHeight() / turned.height());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - turned.width() * scale) / 2f, (getHeight() - turned.height() * scale) / 2f);
        return matrix;
    }

    private void fit() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        RectF turned = turnedBounds(rotatedDegrees);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotatedDegrees);
        matrix.postTranslate(-turned.left, -turned.top);
        matrix.postConcat(turnedToView());
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlay instanceof DrawBoardOverlayView) {
            // the drawings and texts on the photo, in the photo's coordinates
            int save = canvas.save();
            canvas.concat(getImageMatrix());
            ((DrawBoardOverlayView) overlay).getComponentDrawable().draw(canvas);
            canvas.restoreToCount(save);
        }
        if (bitmap != null && getWidth() > 0) {
            RectF frame = new RectF(cropRect);
            turnedToView().mapRect(frame);
            canvas.drawRect(frame, framePaint);
        }
    }
}
