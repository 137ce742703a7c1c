// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a chart that holds line data.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
