/*
 * Holds one pie-chart data set as parsed: a label, a colour, optional slice spacing and selection
 * shift, and a list of value-label pairs. getPieEntries turns those pairs into MPAndroidChart
 * PieEntry objects for drawing.
 */
package com.taobao.qianniu.qap.ui.chart.data;

import com.github.mikephil.charting.data.PieEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QAPPieChartDataSet extends QAPChartBaseDataSet<QAPPieChartDataSet.Entry> {

    private Float sliceSpace;
    private Float selectionShift;

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public Float getSelectionShift() {
        return selectionShift;
    }

    public Float getSliceSpace() {
        return sliceSpace;
    }

    @Override
    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelectionShift(Float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public void setSliceSpace(Float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    /**
     * Returns null, not an empty list, when there are no entries, so callers must check for null.
     * Otherwise each entry becomes one PieEntry carrying its value and label, in list order.
     */
    public List<PieEntry> getPieEntries() {
        List<PieEntry> entryList = null;
        if (entries != null && !entries.isEmpty()) {
            entryList = new ArrayList<>(entries.size());
            for (Entry entry : entries) {
                entryList.add(new PieEntry(entry.getValue(), entry.getLabel()));
            }
        }
        return entryList;
    }

    /**
     * One slice. The value stays 0 if it is never set, and the label may be null.
     */
    public static class Entry implements Serializable {
        float value;
        String label;

        public String getLabel() {
            return label;
        }

        public float getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
