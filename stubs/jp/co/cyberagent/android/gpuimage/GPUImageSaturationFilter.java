package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Stand-in for GPUImage's saturation filter (0 grey, 1 unchanged, 2 doubled). */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }
}
