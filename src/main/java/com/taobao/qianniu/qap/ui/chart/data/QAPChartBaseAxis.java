package com.taobao.qianniu.qap.ui.chart.data;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.taobao.weex.utils.WXResourceUtils;

import java.io.Serializable;

/** An axis of a chart as a page gives it; fillAxis sets what was given on the chart's axis. */
public class QAPChartBaseAxis implements Serializable {
    private String textColor;
    private Float textSize;
    private Boolean drawGridLines;

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public Float getTextSize() {
        return textSize;
    }

    public void setTextSize(Float textSize) {
        this.textSize = textSize;
    }

    public Boolean getDrawGridLines() {
        return drawGridLines;
    }

    public void setDrawGridLines(Boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void fillAxis(AxisBase axis) {
        if (!TextUtils.isEmpty(textColor)) {
            axis.setTextColor(WXResourceUtils.getColor(textColor));
        }
        if (textSize != null) {
            axis.setTextSize(textSize);
        }
        if (drawGridLines != null) {
            axis.setDrawGridLines(drawGridLines);
        }
    }
}
