package com.microsoft.clarity.gg0;

/** How the camera picks its video size: the largest side up to maxSize pixels. */
public class e {
    public final int maxSize;

    public e(int maxSize) {
        this.maxSize = maxSize;
    }
}
