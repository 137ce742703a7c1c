// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the share of the data drawn so far (animations end at once here).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float phaseX = 1f;
    public float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateXY(int durationX, int durationY) {
        phaseX = 1f;
        phaseY = 1f;
    }
}
