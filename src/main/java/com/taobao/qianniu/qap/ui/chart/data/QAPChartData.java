package com.taobao.qianniu.qap.ui.chart.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A chart's data as a page gives it: its data sets and how their values are drawn. */
public class QAPChartData<T> implements Serializable {
    private List<T> dataSets = new ArrayList<>();
    private String drawValues;
    private String valueTextColor;
    private Float valueTextSize;

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setDataSets(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public String getDrawValues() {
        return drawValues;
    }

    public void setDrawValues(String drawValues) {
        this.drawValues = drawValues;
    }

    public String getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(String valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public Float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(Float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
