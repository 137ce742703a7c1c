// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a row of bars.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries == null ? new ArrayList<>() : entries, label);
    }
}
