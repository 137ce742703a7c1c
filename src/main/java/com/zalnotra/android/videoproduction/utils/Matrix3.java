package com.zalnotra.android.videoproduction.utils;

/**
 * 3x3 affine transforms in row-major float arrays (x' = m[0]x + m[1]y + m[2], y' = m[3]x + m[4]y + m[5]).
 * The post operations apply the new step after the given transform.
 */
public class Matrix3 {

    public static void setTranslate(float x, float y, float[] dst) {
        dst[0] = 1; dst[1] = 0; dst[2] = x;
        dst[3] = 0; dst[4] = 1; dst[5] = y;
        dst[6] = 0; dst[7] = 0; dst[8] = 1;
    }

    public static void postTranslate(float[] src, float x, float y, float[] dst) {
        multiply(new float[] {1, 0, x, 0, 1, y, 0, 0, 1}, src, dst);
    }

    /** Rotates by radians about the point (px, py). */
    public static void postRotateZ(float[] src, float px, float py, float radians, float[] dst) {
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        multiply(new float[] {
            cos, -sin, px - cos * px + sin * py,
            sin, cos, py - sin * px - cos * py,
            0, 0, 1}, src, dst);
    }

    private static void multiply(float[] l, float[] r, float[] dst) {
        float[] out = new float[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                out[i * 3 + j] = l[i * 3] * r[j] + l[i * 3 + 1] * r[3 + j] + l[i * 3 + 2] * r[6 + j];
            }
        }
        System.arraycopy(out, 0, dst, 0, 9);
    }
}
