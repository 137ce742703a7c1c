package com.microsoft.clarity.if0;

import android.view.View;

/**
 * Measures a video view: the largest size inside the given bounds that keeps the video's shape
 * (its size, its pixel aspect and a quarter-turn rotation), or the whole bounds when the aspect
 * ratio setting is 1 (fill).
 */
public class a {
    public int videoWidth;
    public int videoHeight;
    public int sarNum;
    public int sarDen;
    public int rotation;
    public int aspectRatio;
    public int measuredWidth;
    public int measuredHeight;

    /** Measures for the given measure specs. */
    public void a(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        int w = videoWidth;
        int h = videoHeight;
        if (rotation == 90 || rotation == 270) {
            w = videoHeight;
            h = videoWidth;
        }
        if (aspectRatio != 1 && w > 0 && h > 0) {
            float videoRatio = (float) w / h;
            if (sarNum > 0 && sarDen > 0) {
                videoRatio = videoRatio * sarNum / sarDen;
            }
            if (videoRatio > (float) width / height) {
                height = (int) (width / videoRatio);
            } else {
                width = (int) (height * videoRatio);
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    public int c() {
        return measuredHeight;
    }

    public int d() {
        return measuredWidth;
    }

    public void e(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void h(int rotation) {
        this.rotation = rotation;
    }

    public void i(int sarNum, int sarDen) {
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    public void j(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
