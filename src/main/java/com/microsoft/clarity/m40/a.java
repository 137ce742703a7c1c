package com.microsoft.clarity.m40;

import android.graphics.ColorMatrix;

import com.seu.magicfilter.filter.helper.MagicFilterType;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Makes the filter of a preset: each preset is a colour matrix. */
public class a {

    public static GPUImageFilter b(MagicFilterType type) {
        final float[] values;
        switch (type) {
            case WARM:
                values = new float[]{1.1f, 0, 0, 0, 10, 0, 1, 0, 0, 0, 0, 0, 0.85f, 0, 0, 0, 0, 0, 1, 0};
                break;
            case COOL:
                values = new float[]{0.85f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.1f, 0, 10, 0, 0, 0, 1, 0};
                break;
            case ANTIQUE:
                values = new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0};
                break;
            case CALM:
                values = new float[]{0.8f, 0.1f, 0.1f, 0, 10, 0.1f, 0.8f, 0.1f, 0, 10, 0.1f, 0.1f, 0.8f, 0, 10, 0, 0, 0, 1, 0};
                break;
            default:
                return new GPUImageFilter();
        }
        return new GPUImageFilter() {
            @Override
            public ColorMatrix getColorMatrix() {
                return new ColorMatrix(values);
            }
        };
    }
}
