package com.taobao.qianniu.qap.ui.chart.data;

import java.io.Serializable;
import java.util.List;

/** A data set of a chart as a page gives it: its colour, its label and its entries. */
public abstract class QAPChartBaseDataSet<E> implements Serializable {
    protected String color;
    protected String label;
    protected List<E> entries;

    public abstract String getColor();

    public abstract String getLabel();

    public abstract void setColor(String color);

    public abstract void setLabel(String label);

    public List<E> getEntries() {
        return entries;
    }

    public void setEntries(List<E> entries) {
        this.entries = entries;
    }
}
