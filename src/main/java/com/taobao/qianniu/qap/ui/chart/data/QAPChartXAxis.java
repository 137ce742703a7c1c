/*
 * Maps chart x-axis options onto an MPAndroidChart XAxis. The options sit in nullable fields, and
 * fillXAxis first applies the shared base-axis settings through fillAxis, then copies across only
 * the options that were set. An unset option leaves the axis as it was, except the value
 * formatter, which is always either replaced or cleared.
 */
package com.taobao.qianniu.qap.ui.chart.data;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.microsoft.clarity.ud0.b;

import java.util.List;

public class QAPChartXAxis extends QAPChartBaseAxis {

    private String position;
    private Boolean avoidFirstLastClipping;
    private Integer labelInterval;
    private List<String> labels;

    public Boolean getAvoidFirstLastClipping() {
        return avoidFirstLastClipping;
    }

    public Integer getLabelInterval() {
        return labelInterval;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getPosition() {
        return position;
    }

    public void setAvoidFirstLastClipping(Boolean avoidFirstLastClipping) {
        this.avoidFirstLastClipping = avoidFirstLastClipping;
    }

    public void setLabelInterval(Integer labelInterval) {
        this.labelInterval = labelInterval;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void fillXAxis(XAxis axis) {
        super.fillAxis(axis);
        // The name is upper-cased before it is matched against the enum, so "bottom" selects
        // BOTTOM.
        if (!TextUtils.isEmpty(position)) {
            axis.setPosition(XAxis.XAxisPosition.valueOf(position.toUpperCase()));
        }
        if (getAvoidFirstLastClipping() != null) {
            axis.setAvoidFirstLastClipping(getAvoidFirstLastClipping());
        }
        if (labels != null && !labels.isEmpty()) {
            // Each label covers one unit of axis value. With labels ["Mon","Tue","Wed"], 0.0
            // becomes "Mon" and 1.7 becomes "Tue". Values of 3.0 or -0.5 fall outside every
            // interval and print as "3.0" and "-0.5".
            axis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int index = -1;
                    for (int i = 0; i < labels.size(); i++) {
                        if (value >= i && value < i + 1) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1 && index < labels.size()) {
                        return labels.get(index);
                    } else {
                        return String.valueOf(value);
                    }
                }
            });
        } else {
            // With no labels the formatter is cleared, so a formatter set by an earlier call does
            // not linger.
            axis.setValueFormatter(null);
        }

        // The label interval is passed on only when forced labels are already on, the axis is a b,
        // and an interval was set.
        if (axis.isForceLabelsEnabled() && axis instanceof b && getLabelInterval() != null) {
            ((b) axis).d(getLabelInterval());
        }
    }
}
