/*
 * Shows one dashboard metric as a currency code, a value and a title, inflated from a layout and
 * filled from the original sub item of a DashboardData.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.HomeResources;

public class RealtimeShareMetricsItemView extends LinearLayout {
    public RealtimeShareMetricsItemView(Context context) {
        this(context, null);
    }

    public RealtimeShareMetricsItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealtimeShareMetricsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.item_realtime_share_page_metrics, this);
        initView();
    }

    private TextView currencyCode, metricValueTv, metricTitleTv;

    private void initView() {
        currencyCode = (TextView) findViewById(HomeResources.Id.item_share_metrics_currency_code);
        metricValueTv = (TextView) findViewById(HomeResources.Id.item_share_metrics_value);
        metricTitleTv = (TextView) findViewById(HomeResources.Id.item_share_metrics_title);
    }

    /**
     * TextView.setTextSize(float) reads these numbers as scaled pixels, so they follow the user's
     * font size setting; the enlarged sizes stay until changed elsewhere.
     */
    public void setBigStyle() {
        metricValueTv.setTextSize(31);
        metricTitleTv.setTextSize(12);
        currencyCode.setTextSize(11);
    }

    public void setData(DashboardData data) {
        // When data or its sub item is null nothing is written, so the three fields keep their
        // previous text rather than being cleared.
        if (data != null && data.originalSubItemData != null) {
            currencyCode.setText(data.originalSubItemData.currencyCode);
            metricValueTv.setText(data.originalSubItemData.value);
            metricTitleTv.setText(data.originalSubItemData.label);
        }
    }
}
