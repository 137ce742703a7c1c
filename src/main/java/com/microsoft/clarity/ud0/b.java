package com.microsoft.clarity.ud0;

import com.github.mikephil.charting.components.XAxis;

/** A chart's x axis that labels every d()-th value when its labels are forced. */
public class b extends XAxis {
    public int labelInterval = 1;

    public void d(int interval) {
        labelInterval = interval;
    }
}
