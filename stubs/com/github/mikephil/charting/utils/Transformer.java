// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: maps values (x, y) to pixels of the content rectangle.
package com.github.mikephil.charting.utils;

public class Transformer {
    public final ViewPortHandler viewPort;
    public float xMin;
    public float xMax = 1;
    public float yMin;
    public float yMax = 1;

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax == xMin ? xMin + 1 : xMax;
        this.yMin = yMin;
        this.yMax = yMax == yMin ? yMin + 1 : yMax;
    }

    /** Turns value pairs (x0, y0, x1, y1 ...) into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public float pixelX(float x) {
        return viewPort.contentRect.left + (x - xMin) / (xMax - xMin) * viewPort.contentRect.width();
    }

    public float pixelY(float y) {
        return viewPort.contentRect.bottom - (y - yMin) / (yMax - yMin) * viewPort.contentRect.height();
    }
}
