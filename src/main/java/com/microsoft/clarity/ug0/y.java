package com.microsoft.clarity.ug0;

/** An output link of a renderer: the output on a surface, its viewport and flags. */
public class y {
    public e0 a_5;
    public int e;
    public int x;
    public int y;
    public int width;
    public int height;

    /** the viewport */
    public void a(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
