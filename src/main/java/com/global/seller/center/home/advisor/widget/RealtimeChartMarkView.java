/*
 * Marker that an MPAndroidChart chart shows at a highlighted hourly point: the value formatted by
 * metric type, the hour as "H:00", and the metric's label and currency. It has two looks, switched
 * by setCurrentIsLatestPoint: a stack of circles centered on the latest point, or a bubble above
 * any other point. getOffset reads the same flag, so callers set it before the marker is drawn.
 * setShareStyle recolors both looks.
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
import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.CircleImageView;

import java.text.DecimalFormat;

public class RealtimeChartMarkView extends MarkerView {

    /**
     * Both offsets are created on first use and then cached, so they keep the view size measured
     * at that moment.
     */
    private MPPointF commonOffset;
    private MPPointF lastPointOffset;

    private TextView countryCodeTv;
    private TextView valueTv;
    private TextView timeTv;
    private TextView metricTv;

    private ViewGroup chartMarkBubble;
    private ViewGroup latestPoint;
    private CircleImageView circle1;
    private CircleImageView circle2;
    private CircleImageView circle3;

    private boolean isLastPoint;
    private MetricCardValueType valueType;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public RealtimeChartMarkView(Context context, int layoutResource) {
        super(context, layoutResource);

        countryCodeTv = findViewById(HomeResources.Id.chart_mark_country_code);
        valueTv = findViewById(HomeResources.Id.chart_mark_value);
        timeTv = findViewById(HomeResources.Id.chart_mark_date);
        chartMarkBubble = findViewById(HomeResources.Id.chart_mark_bubble);
        metricTv = findViewById(HomeResources.Id.chart_mark_metric);
        latestPoint = findViewById(HomeResources.Id.chart_mark_latest_point);
        circle1 = findViewById(HomeResources.Id.point_circle1);
        circle2 = findViewById(HomeResources.Id.point_circle2);
        circle3 = findViewById(HomeResources.Id.point_circle3);
    }

    @Override
    public MPPointF getOffset() {
        // For a 200×80 marker the latest-point offset is (-100, -40), which centers the marker on
        // the point.
        if (isLastPoint) {
            if (lastPointOffset == null) {
                lastPointOffset = new MPPointF(-(getWidth() / 2), -(getHeight() / 2));
            }
            return lastPointOffset;
        }
        // With the same size this is (-100, -120): the marker is centered horizontally, with its
        // bottom edge 40 px above the point.
        if (commonOffset == null) {
            commonOffset = new MPPointF(-(getWidth() / 2), -getHeight() - (getHeight() / 2));
        }
        return commonOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String valueFormatted;
        // Y is a float. Percentage keeps two decimals, 0.5 → "50.00%"; Double gives 1234.5 →
        // "1,234.50"; any other type, or none set yet, drops trailing zeros, 1234.5 → "1,234.5".
        if (MetricCardValueType.Percentage == valueType) {
            valueFormatted = new DecimalFormat("#,##0.00%").format(e.getY());
        } else if (MetricCardValueType.Double == valueType) {
            valueFormatted = new DecimalFormat("#,##0.00").format(e.getY());
        } else {
            valueFormatted = new DecimalFormat("#,##0.##").format(e.getY());
        }
        valueTv.setText(valueFormatted);
        // X carries the hour, truncated to int, so 13.0 → "13:00".
        timeTv.setText((int) e.getX() + ":00");
        // The base call measures and lays out the marker, so it runs after the texts change to
        // size the view for them.
        super.refreshContent(e, highlight);

    }

    public void setCurrentIsLatestPoint(boolean isLast) {
        this.isLastPoint = isLast;
        if (isLast) {
            latestPoint.setVisibility(VISIBLE);
            chartMarkBubble.setVisibility(GONE);
        } else {
            latestPoint.setVisibility(GONE);
            chartMarkBubble.setVisibility(VISIBLE);
        }
    }

    /**
     * An empty currency code or label hides its view; null data leaves both untouched.
     */
    public void setCurrentItemData(DashboardData currentData) {
        if (currentData != null && currentData.originalSubItemData != null) {
            if (!TextUtils.isEmpty(currentData.originalSubItemData.currencyCode)) {
                countryCodeTv.setVisibility(VISIBLE);
                countryCodeTv.setText(currentData.originalSubItemData.currencyCode);
            } else {
                countryCodeTv.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(currentData.originalSubItemData.label)) {
                metricTv.setVisibility(VISIBLE);
                metricTv.setText(currentData.originalSubItemData.label);
            } else {
                metricTv.setVisibility(GONE);
            }
        }
    }

    public void setShareStyle() {
        chartMarkBubble.setBackgroundResource(HomeResources.Drawable.bg_share_chart_mark);

        timeTv.setTextColor(Color.parseColor("#C2FEF9"));
        valueTv.setTextColor(Color.parseColor("#C2FEF9"));
        metricTv.setTextColor(Color.parseColor("#C2FEF9"));
        countryCodeTv.setTextColor(Color.parseColor("#C2FEF9"));

        circle1.setImageResource(HomeResources.Color.oblaren_seller_theme_color);
        circle1.setAlpha(0.2f);
        circle2.setImageResource(HomeResources.Color.oblaren_seller_theme_color);
        circle2.setAlpha(0.4f);
        // The third circle keeps its current alpha.
        circle3.setImageResource(HomeResources.Color.oblaren_seller_theme_color);
    }

    private String amOrpm(float hour) {
        // 12 counts as "AM"; only hours above 12 give "PM".
        return hour <= 12 ? "AM" : "PM";
    }

    public boolean isLastPoint() {
        return isLastPoint;
    }

    public void setValueType(MetricCardValueType valueType) {
        // A null type is ignored and the previous type stays in effect.
        if (valueType == null) {
            return;
        }
        this.valueType = valueType;

    }
}
