package com.microsoft.clarity.mg0;

/** What the camera's image data is: its size and format. */
public class y {
    public int width;
    public int height;
    public int format;
}
