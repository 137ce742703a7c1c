package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for GPUImage (the OpenGL renderer can't be had here): holds the image and the filter,
 * and gives the image through the filter's colour matrix.
 */
public class GPUImage {

    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public interface OnLoadImageListener {
        void onLoadImage(Bitmap bitmap);
    }

    private Bitmap bitmap;
    private GPUImageFilter filter = new GPUImageFilter();
    private OnLoadImageListener onLoadImageListener;

    public void setOnLoadImageListener(OnLoadImageListener listener) {
        this.onLoadImageListener = listener;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null && onLoadImageListener != null) {
            onLoadImageListener.onLoadImage(bitmap);
        }
    }

    void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] m = filter.getColorMatrix().getArray();
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float r = Color.red(c), g = Color.green(c), b = Color.blue(c), a = Color.alpha(c);
            pixels[i] = Color.argb(clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]),
                    clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]),
                    clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]),
                    clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]));
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
