package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/**
 * Stand-in for GPUImage's filter (the OpenGL renderer can't be had here): a filter is a colour
 * matrix, applied to a bitmap by {@link GPUImage}. This base filter leaves the colours as they are.
 */
public class GPUImageFilter {

    public ColorMatrix getColorMatrix() {
        return new ColorMatrix();
    }
}
