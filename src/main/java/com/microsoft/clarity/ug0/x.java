package com.microsoft.clarity.ug0;

/** 4x4 matrices (column-major, as android.opengl.Matrix) from 3x3 transforms and rectangles. */
public class x {

    /** the 3x3 transform (row-major, 2D affine with translation in the last column) as a 4x4 matrix */
    public static void b(float[] dst, int dstOffset, float[] m3, int m3Offset) {
        android.opengl.Matrix.setIdentityM(dst, dstOffset);
        dst[dstOffset] = m3[m3Offset];
        dst[dstOffset + 4] = m3[m3Offset + 1];
        dst[dstOffset + 12] = m3[m3Offset + 2];
        dst[dstOffset + 1] = m3[m3Offset + 3];
        dst[dstOffset + 5] = m3[m3Offset + 4];
        dst[dstOffset + 13] = m3[m3Offset + 5];
    }

    /** the matrix that maps the rectangle (l0, t0, r0, b0) onto (l1, t1, r1, b1) */
    public static void g(float[] dst, int offset, float l0, float t0, float r0, float b0,
                         float l1, float t1, float r1, float b1) {
        float sx = (r1 - l1) / (r0 - l0);
        float sy = (b1 - t1) / (b0 - t0);
        android.opengl.Matrix.setIdentityM(dst, offset);
        dst[offset] = sx;
        dst[offset + 5] = sy;
        dst[offset + 12] = l1 - l0 * sx;
        dst[offset + 13] = t1 - t0 * sy;
    }
}
