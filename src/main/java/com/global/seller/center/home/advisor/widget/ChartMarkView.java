/*
 * Bubble that MPAndroidChart draws over a highlighted chart point, showing the formatted value, a
 * "day Mon" date and an optional currency code. The owning chart view supplies the currency
 * through setCurrentItemData and the number format through setValueType. refreshContent then reads
 * each highlighted entry's y value and its "dd-MM" string data. setCurrentIsTouchPoint switches
 * between a themed bubble with white text and a plain bubble with dark text.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;

import java.text.DecimalFormat;

public class ChartMarkView extends MarkerView {

    /**
     * Cached on the first getOffset call and reused for every later highlight.
     */
    private MPPointF mOffset;

    private TextView countryCodeTv;
    private TextView valueTv;
    private TextView timeTv;
    private ViewGroup chartMarkBubble;

    /**
     * Null selects the default "#,##0.##" format.
     */
    private MetricCardValueType valueType;

    /**
     * 构造函数，可以添加自定义气泡layout
     *
     * @param context
     * @param layoutResource
     */
    public ChartMarkView(Context context, int layoutResource) {
        super(context, layoutResource);

        countryCodeTv = (TextView) findViewById(HomeResources.Id.chart_mark_country_code);
        valueTv = (TextView) findViewById(HomeResources.Id.chart_mark_value);
        timeTv = (TextView) findViewById(HomeResources.Id.chart_mark_date);
        chartMarkBubble = (ViewGroup) findViewById(HomeResources.Id.chart_mark_bubble);
    }

    /**
     * Maps "01" to "12" to English month abbreviations; any other text, such as "1" or "13", gives
     * an empty string.
     */
    private String handleMonthToBig(String smallMonth) {
        if (TextUtils.isEmpty(smallMonth)) {
            return "";
        }
        switch (smallMonth) {
            case "01":
                return "Jan";
            case "02":
                return "Feb";
            case "03":
                return "Mar";
            case "04":
                return "Apr";
            case "05":
                return "May";
            case "06":
                return "Jun";
            case "07":
                return "Jul";
            case "08":
                return "Aug";
            case "09":
                return "Sep";
            case "10":
                return "Oct";
            case "11":
                return "Nov";
            case "12":
                return "Dec";
            default:
                return "";
        }
    }

    // 设置偏移量使得气泡位于点的正上方居中位置
    @Override
    public MPPointF getOffset() {
        // Uses the size at the first call. A width of 121 and a height of 60 give (-60, -60)
        // through integer division, which puts the bubble's bottom center on the point.
        if (mOffset == null) {
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }

    // 回调每次需要绘制气泡时的设置，主要用于更改内容等。对于一个标记，它可以是滑动的，例如在折线图中。并且，当涉及到滑动，每一次Entry的value改变时就需要改变标记的内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        //更改气泡内容
        DecimalFormat format;
        // 0.1234 shows as "12.34%" with Percentage; 1234.5 shows as "1,234.50" with Double and as
        // "1,234.5" otherwise.
        if (MetricCardValueType.Percentage == this.valueType) {
            format = new DecimalFormat("0.00%");
        } else if (MetricCardValueType.Double == this.valueType) {
            format = new DecimalFormat("#,##0.00");
        } else {
            format = new DecimalFormat("#,##0.##");
        }
        valueTv.setText(format.format(e.getY()));
        String originTime;
        if (e.getData() instanceof String) {
            originTime = (String) e.getData();
            String[] timeSplit = originTime.split("-");
            // Text without a "-" splits into one part, so the date view keeps whatever it showed
            // before.
            if (timeSplit == null || timeSplit.length < 2) {
                super.refreshContent(e, highlight);
                return;
            }
            // "05-03" becomes "05 Mar".
            String dataTime = timeSplit[0] + " " + handleMonthToBig(timeSplit[1]);
            timeTv.setText(dataTime);
        } else {
            timeTv.setText("");
        }
        super.refreshContent(e, highlight);
    }

    public void setCurrentIsTouchPoint(boolean isTouch) {
        if (isTouch) {
            chartMarkBubble.setBackgroundResource(HomeResources.Drawable.bg_dashboard_chart_theme_mark);
            countryCodeTv.setTextColor(Color.WHITE);
            timeTv.setTextColor(Color.WHITE);
            valueTv.setTextColor(Color.WHITE);
        } else {
            chartMarkBubble.setBackgroundResource(HomeResources.Drawable.bg_dashboard_chart_mark);
            countryCodeTv.setTextColor(getResources().getColor(HomeResources.Color.qn_111111));
            timeTv.setTextColor(getResources().getColor(HomeResources.Color.qn_111111));
            valueTv.setTextColor(getResources().getColor(HomeResources.Color.qn_111111));
        }
    }

    /**
     * Missing data leaves the currency view unchanged, while an empty code hides it.
     */
    public void setCurrentItemData(DashboardData dashboardData) {
        if (dashboardData == null) {
            return;
        }

        if (dashboardData.originalSubItemData == null) {
            return;
        }

        if (!TextUtils.isEmpty(dashboardData.originalSubItemData.currencyCode)) {
            countryCodeTv.setVisibility(VISIBLE);
            countryCodeTv.setText(dashboardData.originalSubItemData.currencyCode);
        } else {
            countryCodeTv.setVisibility(GONE);
        }
    }

    /**
     * 设置当前数字显示格式类型
     *
     * @param valueType 格式类型
     */
    public void setValueType(MetricCardValueType valueType) {
        // A null type is ignored, so the previous type stays in effect.
        if (valueType == null) {
            return;
        }

        this.valueType = valueType;
    }
}
