package com.global.seller.center.middleware.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.FileNotFoundException;

/**
 * An image view drawn through a matrix that can be rotated; it loads the image from a file URI and
 * tells its listener when the image is in.
 */
public class TransformImageView extends AppCompatImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        default void onLoadFailure(@NonNull Exception e) {
        }

        default void onRotate(float currentAngle) {
        }

        default void onScale(float currentScale) {
        }

        default void onBitmapLoaded(Bitmap bitmap) {
            com.microsoft.clarity.hl.a.a(this, bitmap);
        }
    }

    /** Told the matrix the image is drawn with, whenever it changes. */
    public interface OnImageMatrixUpdatedListener {
        void onImageMatrixUpdated(@NonNull Matrix matrix);
    }

    /** Told the image's rectangle (in the image's own coordinates) that is shown. */
    public interface OnImageRectChangedListener {
        void onImageRectChanged(@NonNull RectF rect);
    }

    protected TransformImageListener transformImageListener;
    protected float currentAngle;
    private Bitmap viewBitmap;

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /** Loads the image after the view is laid out; the output URI is where a crop would be saved. */
    public void setImageUri(@NonNull Uri imageUri, Uri outputUri) throws Exception {
        post(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
            if (bitmap == null) {
                if (transformImageListener != null) {
                    transformImageListener.onLoadFailure(new FileNotFoundException(imageUri.toString()));
                }
                return;
            }
            setImageBitmap(bitmap);
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        viewBitmap = bitmap;
        currentAngle = 0;
        super.setImageBitmap(bitmap);
        if (bitmap != null) {
            onImageLaidOut();
            if (transformImageListener != null) {
                transformImageListener.onBitmapLoaded(bitmap);
                transformImageListener.onLoadComplete();
            }
        }
    }

    /** Places a newly set image; the crop view fits it to its frame. */
    protected void onImageLaidOut() {
    }

    public Bitmap getViewBitmap() {
        return viewBitmap;
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    public void postRotate(float deltaAngle, float px, float py) {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postRotate(deltaAngle, px, py);
        setImageMatrix(matrix);
        currentAngle += deltaAngle;
        if (transformImageListener != null) {
            transformImageListener.onRotate(currentAngle);
        }
    }
}
