package com.global.seller.center.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ucrop.view.TransformImageView;
import com.global.seller.center.photo.command.ICommand;

import java.io.InputStream;

/**
 * Shows a part of a photo: the photo turned by an angle, then the crop rectangle of the turned
 * photo (all of it when none), fitted in the view. The image matrix maps the photo's own
 * coordinates to the view; a new crop is a command that undo takes back.
 */
public class RectImageView extends TransformImageView {

    public interface OnSetCropRectListener {
        void onSetCrop(RectF crop, float rotateAngle);
    }

    protected Bitmap original;
    protected RectF cropRect;
    protected float angle;
    public final RectF displayRect = new RectF();
    protected OnSetCropRectListener onSetCropRectListener;
    protected OnImageMatrixUpdatedListener onImageMatrixUpdatedListener;
    protected OnImageRectChangedListener onImageRectChangedListener;

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSetCropRectListener(OnSetCropRectListener listener) {
        this.onSetCropRectListener = listener;
    }

    public void setOnImageMatrixUpdatedListener(OnImageMatrixUpdatedListener listener) {
        this.onImageMatrixUpdatedListener = listener;
    }

    public void setOnImageRectChangedListener(OnImageRectChangedListener listener) {
        this.onImageRectChangedListener = listener;
    }

    /** Loads the photo (a file or content URI) after layout, then shows its crop. */
    public void setImageUri(Uri uri, @Nullable Uri outputUri, @Nullable RectF crop) {
        post(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                if (transformImageListener != null) {
                    transformImageListener.onLoadFailure(e);
                }
            }
            if (bitmap != null) {
                setImageBitmap(bitmap, crop);
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap, @Nullable RectF crop) {
        original = bitmap;
        cropRect = crop == null ? null : new RectF(crop);
        super.setImageBitmap(bitmap);
        updateRect();
    }

    @Override
    public float getCurrentAngle() {
        return angle;
    }

    /** The crop rectangle of the turned photo; empty when the whole photo is shown. */
    public RectF getCropRect() {
        return cropRect == null ? new RectF() : new RectF(cropRect);
    }

    public Matrix getCurrentImageMatrix() {
        return new Matrix(getImageMatrix());
    }

    /** Shows a new crop and angle; the command returned takes it back. */
    public ICommand setCropRect(@Nullable RectF crop, float rotateAngle) {
        final RectF oldCrop = cropRect;
        final float oldAngle = angle;
        final RectF newCrop = crop == null || crop.isEmpty() ? null : new RectF(crop);
        applyCrop(newCrop, rotateAngle);
        return new ICommand() {
            @Override
            public void undo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView) {
                applyCrop(oldCrop, oldAngle);
            }

            @Override
            public void redo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView) {
                applyCrop(newCrop, rotateAngle);
            }
        };
    }

    private void applyCrop(@Nullable RectF crop, float rotateAngle) {
        cropRect = crop;
        angle = rotateAngle;
        if (onSetCropRectListener != null) {
            onSetCropRectListener.onSetCrop(crop, rotateAngle);
        }
        updateRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRect();
    }

    /** Fits the crop in the view again and tells the listeners the matrix and the shown rectangle. */
    public void updateRect() {
        if (original == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix turn = new Matrix();
        turn.setRotate(angle);
        RectF turned = new RectF(0, 0, original.getWidth(), original.getHeight());
        turn.mapRect(turned);
        turn.postTranslate(-turned.left, -turned.top);
        RectF crop = cropRect != null ? cropRect : new RectF(0, 0, turned.width(), turned.height());
        float scale = Math.min(getWidth() / crop.width(), getHeight() / crop.height());
        Matrix matrix = new Matrix(turn);
        matrix.postTranslate(-crop.left, -crop.top);
        matrix.postScale(scale, scale);
        float left = (getWidth() - crop.width() * scale) / 2f;
        float top = (getHeight() - crop.height() * scale) / 2f;
        matrix.postTranslate(left, top);
        displayRect.set(left, top, left + crop.width() * scale, top + crop.height() * scale);
        setImageMatrix(matrix);
        if (onImageMatrixUpdatedListener != null) {
            onImageMatrixUpdatedListener.onImageMatrixUpdated(new Matrix(matrix));
        }
        if (onImageRectChangedListener != null) {
            Matrix back = new Matrix();
            turn.invert(back);
            RectF shown = new RectF(crop);
            back.mapRect(shown);
            onImageRectChangedListener.onImageRectChanged(shown);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        if (!displayRect.isEmpty()) {
            canvas.clipRect(displayRect);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
