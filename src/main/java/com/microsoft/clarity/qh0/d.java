package com.microsoft.clarity.qh0;

/**
 * What a recording is made with: a, b the video size; c, d the preview size; e the audio sample
 * rate; f the channel count; a_5 the output file; a_6 the 3x3 output transform; a_7 the speed.
 */
public class d {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public String a_5;
    public final float[] a_6 = new float[9];
    public float a_7 = 1.0f;
}
