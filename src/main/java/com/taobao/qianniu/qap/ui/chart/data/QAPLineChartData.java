/*
 * Builds an MPAndroidChart LineData from the parsed line-chart description. Each data set that has
 * entries becomes a LineDataSet, added in the same order. Sets with null or empty entries are
 * logged and dropped, so the result may hold fewer sets than the input, or none at all. Style
 * options are copied only when present, so anything unset keeps the library default. Chart-wide
 * value settings are applied last, once every set has been added.
 */
package com.taobao.qianniu.qap.ui.chart.data;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;
import com.taobao.weex.utils.WXUtils;

import java.util.List;

public class QAPLineChartData extends QAPChartData<QAPLineChartDataSet> {

    public LineData toLineData() {
        LineData lineData = new LineData();
        for (QAPLineChartDataSet qapDataSet : getDataSets()) {
            List<Entry> entries = qapDataSet.getEntries();
            if (entries == null || entries.isEmpty()) {
                WXLogUtils.e("DataSet entries is null or empty!");
                continue;
            }

            LineDataSet lineDataSet = new LineDataSet(entries, qapDataSet.getLabel());
            if (!TextUtils.isEmpty(qapDataSet.getColor())) {
                lineDataSet.setColor(WXResourceUtils.getColor(qapDataSet.getColor()));
            }
            if (qapDataSet.getCircleRadius() != null) {
                lineDataSet.setCircleRadius(WXUtils.getFloat(qapDataSet.getCircleRadius()));
            }
            if (!TextUtils.isEmpty(qapDataSet.getCircleColor())) {
                lineDataSet.setCircleColor(WXResourceUtils.getColor(qapDataSet.getCircleColor()));
            }
            if (qapDataSet.getCircleHoleRadius() != null) {
                lineDataSet.setCircleHoleRadius(WXUtils.getFloat(qapDataSet.getCircleHoleRadius()));
            }
            if (!TextUtils.isEmpty(qapDataSet.getCircleHoleColor())) {
                lineDataSet.setCircleColorHole(WXResourceUtils.getColor(qapDataSet.getCircleHoleColor()));
            }
            if (!TextUtils.isEmpty(qapDataSet.getDrawCircles())) {
                lineDataSet.setDrawCircles(WXUtils.getBoolean(qapDataSet.getDrawCircles(), true));
            }
            if (!TextUtils.isEmpty(qapDataSet.getDrawCircleHole())) {
                lineDataSet.setDrawCircleHole(WXUtils.getBoolean(qapDataSet.getDrawCircleHole(), false));
            }
            if (!TextUtils.isEmpty(qapDataSet.getDrawFilled())) {
                lineDataSet.setDrawFilled(WXUtils.getBoolean(qapDataSet.getDrawFilled(), false));
            }
            if (!TextUtils.isEmpty(qapDataSet.getFillColor())) {
                lineDataSet.setFillColor(WXResourceUtils.getColor(qapDataSet.getFillColor()));
            }
            if (!TextUtils.isEmpty(qapDataSet.getDrawHighlightIndicators())) {
                lineDataSet.setDrawHighlightIndicators(WXUtils.getBoolean(qapDataSet.getDrawHighlightIndicators(), true));
            }
            if (qapDataSet.getFillAlpha() != null) {
                // Alpha arrives as a fraction and is scaled to 0–255 with truncation, so 0.5
                // becomes 127 and 1.0 becomes 255. 0.33 is the fallback getFloat returns when the
                // value cannot be read.
                float alpha = WXUtils.getFloat(qapDataSet.getFillAlpha(), 0.33f);
                lineDataSet.setFillAlpha((int) (alpha * 255));
            }
            if (!TextUtils.isEmpty(qapDataSet.getMode())) {
                String modeString = qapDataSet.getMode();
                LineDataSet.Mode mode = null;
                // Names are upper-cased first, so "cubic_bezier" matches CUBIC_BEZIER. An unknown
                // name is only logged: the set keeps its default mode and the rest of the
                // conversion goes on.
                try {
                    mode = LineDataSet.Mode.valueOf(modeString.toUpperCase());
                } catch (Exception e) {
                    WXLogUtils.e("QAPLineChartData", "Invalid LineChart mode: " + modeString);
                }
                if (mode != null) {
                    lineDataSet.setMode(mode);
                }
            }
            if (qapDataSet.getLineWidth() != null) {
                lineDataSet.setLineWidth(qapDataSet.getLineWidth());
            }

            lineData.addDataSet(lineDataSet);
        }

        // These calls act on the sets already held by lineData, which is why they run after the
        // loop. Placed before it, they would reach no set.
        if (!TextUtils.isEmpty(getDrawValues())) {
            lineData.setDrawValues(WXUtils.getBoolean(getDrawValues(), true));
        }
        if (!TextUtils.isEmpty(getValueTextColor())) {
            lineData.setValueTextColor(WXResourceUtils.getColor(getValueTextColor()));
        }
        if (getValueTextSize() != null) {
            lineData.setValueTextSize(getValueTextSize().floatValue());
        }
        return lineData;
    }
}
