package com.microsoft.clarity.mg0;

/** What the camera's preview images are: the sensor's rotation (a), the lens facing (b, 0 front), width (c) and height (d). */
public class y {
    public int a;
    public int b;
    public int c;
    public int d;
}
