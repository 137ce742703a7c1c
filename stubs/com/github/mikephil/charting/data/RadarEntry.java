// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a radar value.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0, value);
    }

    public float getValue() {
        return getY();
    }
}
