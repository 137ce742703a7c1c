package com.microsoft.clarity.hg0;

/**
 * What one camera offers (read from its parameters when it opens): the lens facing (d, 0 front), the
 * sensor's rotation (e_4), its preview sizes (b_4, width and height each), whether it zooms (f_5),
 * zooms smoothly (c_5) and stabilizes video (e_6); per preview size, the largest zoom (d_5, 0 until
 * read) and the zoom ratios (e_3); how many focus areas it takes (n).
 */
public class d {
    public int d;
    public int n;
    public int e_4;
    public int[][] b_4 = new int[0][];
    public boolean f_5;
    public boolean c_5;
    public boolean e_6;
    public int[] d_5 = new int[0];
    public float[][] e_3 = new float[0][];
}
