/*
 * Three text tabs act as a single-choice switch between sharing graph and metrics, graph only, or
 * metrics only. The constructor inflates the layout, binds the tabs with this view as their click
 * listener, and marks the combined tab selected to match currentType's default. Each click updates
 * currentType, the selected state and text colors of all three tabs, then reports the new type to
 * the optional listener.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources;

public class RealtimeShareActionButton extends RelativeLayout implements View.OnClickListener {
    public RealtimeShareActionButton(Context context) {
        this(context, null);
    }

    public RealtimeShareActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealtimeShareActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.layout_real_time_bottom_action, this);
        initView();
        initData();
    }

    private TextView graphAndMetricBt, graphBt, metricBt;

    /**
     * Must match the initial value of currentType so that getCurrentType agrees with what the user
     * sees before any click.
     */
    private void initData() {
        graphAndMetricBt.setSelected(true);
        metricBt.setSelected(false);
        graphBt.setSelected(false);
        graphAndMetricBt.setTextColor(getResources().getColor(HomeResources.ColorRes2.oblaren_seller_theme_color));
    }

    private void initView() {
        graphAndMetricBt = (TextView) findViewById(HomeResources.Id.graph_and_metrics_bt);
        graphBt = (TextView) findViewById(HomeResources.Id.graph_bt);
        metricBt = (TextView) findViewById(HomeResources.Id.metrics_bt);

        graphAndMetricBt.setOnClickListener(this);
        graphBt.setOnClickListener(this);
        metricBt.setOnClickListener(this);
    }


    /**
     * Field initializers run after the super call but before the rest of the constructor body, so
     * this value is already set when initData selects the matching tab.
     */
    private RealTimeShareType currentType = RealTimeShareType.GRAPH_AND_METRIC;

    @Override
    public void onClick(View v) {
        // Tabs are matched by reference to the bound views; any other view passed in falls through
        // every branch and is ignored.
        if (v == graphAndMetricBt) {
            // Clicking the tab that is already selected returns here, so the listener only hears
            // real changes and is never called twice in a row for the same type.
            if (currentType == RealTimeShareType.GRAPH_AND_METRIC) return;
            currentType = RealTimeShareType.GRAPH_AND_METRIC;

            graphAndMetricBt.setSelected(true);
            graphBt.setSelected(false);
            metricBt.setSelected(false);
            graphAndMetricBt.setTextColor(getResources().getColor(HomeResources.ColorRes2.oblaren_seller_theme_color));
            graphBt.setTextColor(Color.parseColor("#878787"));
            metricBt.setTextColor(Color.parseColor("#878787"));
            // The listener is optional; with none set, the tab state still changes and can be read
            // through getCurrentType.
            if (listener != null) {
                listener.changeShareType(RealTimeShareType.GRAPH_AND_METRIC);
            }
        } else if (v == graphBt) {
            // Same pattern for each tab: leave early on a repeat click, then select this tab
            // alone, give it the theme color and the other two the unselected color.
            if (currentType == RealTimeShareType.GRAPH) return;
            currentType = RealTimeShareType.GRAPH;

            graphAndMetricBt.setSelected(false);
            graphBt.setSelected(true);
            metricBt.setSelected(false);
            graphAndMetricBt.setTextColor(Color.parseColor("#878787"));
            graphBt.setTextColor(getResources().getColor(HomeResources.ColorRes2.oblaren_seller_theme_color));
            metricBt.setTextColor(Color.parseColor("#878787"));

            if (listener != null) {
                listener.changeShareType(RealTimeShareType.GRAPH);
            }
        } else if (v == metricBt) {

            if (currentType == RealTimeShareType.METRIC) return;
            currentType = RealTimeShareType.METRIC;

            graphAndMetricBt.setSelected(false);
            graphBt.setSelected(false);
            metricBt.setSelected(true);
            graphAndMetricBt.setTextColor(Color.parseColor("#878787"));
            graphBt.setTextColor(Color.parseColor("#878787"));
            metricBt.setTextColor(getResources().getColor(HomeResources.ColorRes2.oblaren_seller_theme_color));
            if (listener != null) {
                listener.changeShareType(RealTimeShareType.METRIC);
            }
        }
    }

    public enum RealTimeShareType {
        GRAPH_AND_METRIC,
        GRAPH,
        METRIC
    }

    public RealTimeShareType getCurrentType() {
        return currentType;
    }

    /**
     * Null until setShareTypeChangeListener is called; passing null again stops notifications.
     */
    private ShareTypeChangeListener listener;

    public void setShareTypeChangeListener(ShareTypeChangeListener listener) {
        this.listener = listener;
    }

    public interface ShareTypeChangeListener {
        void changeShareType(RealTimeShareType type);
    }
}
