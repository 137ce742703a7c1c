/*
 * Holds one radar-chart data set as parsed: label, colour, fill options, line width and a list of
 * plain values. getRadarEntries converts the values into MPAndroidChart RadarEntry objects. The
 * fill and width options are only stored here, and drawFilled is kept as text rather than as a
 * boolean.
 */
package com.taobao.qianniu.qap.ui.chart.data;

import com.github.mikephil.charting.data.RadarEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QAPRadarChartDataSet extends QAPChartBaseDataSet<QAPRadarChartDataSet.Entry> {

    private String fillColor;
    private String drawFilled;
    private Float fillAlpha;
    private Float lineWidth;

    @Override
    public String getColor() {
        return color;
    }

    public String getDrawFilled() {
        return drawFilled;
    }

    public Float getFillAlpha() {
        return fillAlpha;
    }

    public String getFillColor() {
        return fillColor;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public Float getLineWidth() {
        return lineWidth;
    }

    @Override
    public void setColor(String color) {
        this.color = color;
    }

    public void setDrawFilled(String drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillAlpha(Float fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    public void setLineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Returns null rather than an empty list when there are no entries. Otherwise each entry
     * yields a RadarEntry holding only its value, with no label, and the order of the list is
     * kept.
     */
    public List<RadarEntry> getRadarEntries() {
        List<RadarEntry> entryList = null;
        if (entries != null && !entries.isEmpty()) {
            entryList = new ArrayList<>(entries.size());
            for (Entry entry : entries) {
                entryList.add(new RadarEntry(entry.getValue()));
            }
        }
        return entryList;
    }

    /**
     * A single radar point holding just a value, which is 0 until set.
     */
    public static class Entry implements Serializable{
        float value;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
