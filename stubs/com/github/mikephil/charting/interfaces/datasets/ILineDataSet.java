// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a line data set as the charts read it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean getDrawCircles();

    float getCircleRadius();

    boolean isDrawFilledEnabled();
}
