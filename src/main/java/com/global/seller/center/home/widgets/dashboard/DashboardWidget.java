/*
 * Renders the home dashboard card: today's revenue figure with a change indicator, a weekly line
 * chart with its time labels, and a grid of metrics with an optional bottom block. bindData parses
 * the widget's JSON model into a DashboardEntity and feeds the three update methods. Those methods
 * also form the DashboardContract.View that the presenter created in the constructor receives.
 * onCreateView must run first, because it finds every view, builds the grid adapter, decoration
 * and chart, and applies the default style. A skin listener registered there switches between that
 * default style and an activity style, and the showingActivity flag it sets picks the rising-value
 * colour in updateTodayRevenueView.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.model.DashboardEntity;
import com.global.seller.center.home.widgets.dashboard.model.DataGroup;
import com.global.seller.center.home.widgets.dashboard.model.DayDataItem;
import com.global.seller.center.home.widgets.dashboard.model.TodayRevenueData;
import com.global.seller.center.home.widgets.dashboard.view.DayMonthTimeView;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.view.recyclerview.DDecoration;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.vi.c;
import com.microsoft.clarity.vi.SkinListener;
import com.microsoft.clarity.zg.b;

import java.util.ArrayList;
import java.util.List;

public class DashboardWidget extends BaseWidget implements DashboardContract.View {

    private static final String TAG = DashboardWidget.class.getSimpleName();

    private View gridBlock;
    private TextView titleText;
    private TextView valueText;
    private TextView circleText;
    private ImageView arrowIcon;
    private View arrowView;
    private View backgroundView;
    private View gridParent;

    private com.microsoft.clarity.bh.a chart;
    private DayMonthTimeView timeView;

    private RecyclerView gridRecycler;
    private DashboardGridAdapter gridAdapter;
    private DDecoration gridDecoration;
    private FrameLayout bottomBlock;
    private b trendHelper = new b();
    /**
     * Last non-null today data shown; applyStyle replays it so the change colour is worked out
     * again for the default skin.
     */
    private TodayRevenueData lastTodayData;

    // 标识是否处于活动资源显示模式
    private boolean showingActivity = false;

    public DashboardWidget(Context context, WidgetClickListener listener) {
        super(context, "DashboardWidget", listener);
        // The presenter gets this widget as its view and is kept in the inherited adapter field,
        // which refreshView casts back to DashboardPresenter.
        adapter = new DashboardPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        final View root = layoutInflater.inflate(HomeResources.Layout.home_dashboard_widget_layout, container, false);
        this.copyButton = root;
        trendHelper.i(container);
        gridBlock = root.findViewById(HomeResources.Id.dashboard_grid_block);
        titleText = root.findViewById(HomeResources.Id.dashboard_title);
        valueText = root.findViewById(HomeResources.Id.dashboard_value);
        circleText = root.findViewById(HomeResources.Id.dashboard_cir);
        arrowIcon = root.findViewById(HomeResources.Id.dashboard_arrow);
        arrowView = root.findViewById(HomeResources.Id.number_grid_bottom_arrow);
        backgroundView = root.findViewById(HomeResources.Id.dash_board_bg);
        gridParent = root.findViewById(HomeResources.Id.dashboard_grid_parent);

        timeView = root.findViewById(HomeResources.Id.dash_time);


        gridRecycler = root.findViewById(HomeResources.Id.number_grid_recycler);
        gridRecycler.setFocusable(false);
        gridAdapter = new DashboardGridAdapter(context, callback);
        gridRecycler.setAdapter(gridAdapter);

        // 宫格单元格样式处理
        PluginGridLayoutManager pluginGridLayoutManager = new PluginGridLayoutManager(context, 3);
        pluginGridLayoutManager.setScrollEnabled(false);
        gridRecycler.setLayoutManager(pluginGridLayoutManager);
        // Half a dp in pixels, used for all four divider widths and again as the bottom block's
        // left margin.
        int dividerW = DisplayMetricsUtil.dpToPx(0.5f);
        gridDecoration = new DDecoration(dividerW, dividerW, dividerW, dividerW, context
                .getResources().getColor(HomeResources.ColorRes.qn_ebecf0));
        gridRecycler.addItemDecoration(gridDecoration);
        bottomBlock = root.findViewById(HomeResources.Id.number_grid_bottom);

        // The view with id number_new must be a DashboardLineChar, or this cast fails.
        chart = new com.microsoft.clarity.bh.a(context, (DashboardLineChar) root.findViewById(HomeResources.Id.number_new));
        chart.c();
        final TextView bottomText = root.findViewById(HomeResources.Id.dashboard_bottom_text);
        bottomText.setText("*" + container.getContext().getString(HomeResources.StringRes.lazada_workbench_sycmtip));

        // The cast needs bottomBlock's parent in the layout to be a LinearLayout; any other parent
        // type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomBlock.getLayoutParams();
        params.leftMargin = dividerW;
        bottomBlock.setLayoutParams(params);

        // Runs only after every view, the grid adapter, the decoration and the chart exist, since
        // it touches all of them. lastTodayData is still null at this point, so its revenue replay
        // does nothing yet.
        applyStyle(root);
        super.onCreateView(layoutInflater, container);
        // onFestivalSkin() switches to the activity style and onDefaultSkin() goes back through applyStyle; both keep root
        // and bottomText from this call.
        c.e().g(com.microsoft.clarity.vi.a.f, new SkinListener() {
            @Override
            public void onFestivalSkin() {

                AppLogger.d("dynamic_fw", TAG, "showActivityResource()");
                // Set first so that any later updateTodayRevenueView call draws a rising value in
                // white while this skin is on.
                showingActivity = true;
                gridBlock.setBackgroundColor(context.getResources().getColor(HomeResources.ColorRes.white));

                bottomText.setTextColor(context.getResources().getColor(HomeResources.ColorRes.white));

                titleText.setTextSize(16);
                titleText.getPaint().setFakeBoldText(true);
                titleText.setTextColor(Color.parseColor("#333333"));
                valueText.getPaint().setFakeBoldText(true);
                valueText.setTextSize(20);
                valueText.setTextColor(Color.parseColor("#333333"));
                // The change text colour is set directly here, not through updateTodayRevenueView,
                // so it lasts only until the next revenue update with data, which picks the colour
                // from showingActivity.
                circleText.setTextColor(Color.parseColor("#333333"));
                circleText.setTextSize(13);
                timeView.setTextColor(Color.parseColor("#999999"));
                /** 指示值大小 */
                ViewGroup.LayoutParams layoutParams = arrowIcon.getLayoutParams();
                layoutParams.width = DisplayMetricsUtil.dpToPx(14);
                layoutParams.height = DisplayMetricsUtil.dpToPx(7);
                arrowIcon.setLayoutParams(layoutParams);
                /** 背景 */
                backgroundView.setBackgroundColor(Color.parseColor("#EA1A6C"));
                /** 折线图 */
                chart.j(5);
                chart.g(Color.parseColor("#FFD400"));
                chart.n(Color.parseColor("#EA1A6C"));
                chart.k(true);
                chart.l(true);
                chart.i(3);
                chart.h(Color.parseColor("#FFD400"));
                chart.m(Color.parseColor("#EA1A6C"), 236);
                chart.e();
                gridDecoration.setColor(context.getResources().getColor(HomeResources.ColorRes.qn_ebecf0));
                // The style flag goes to the grid adapter, and notifyDataSetChanged rebinds the
                // cells already shown so they pick it up.
                gridAdapter.setActivityStyle(true);
                gridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefaultSkin() {
                AppLogger.d("dynamic_fw", TAG, "showDefaultResource()");
                // Cleared before applyStyle so that its replay of lastTodayData picks the default
                // rising colour.
                showingActivity = false;
                applyStyle(root);
            }
        });
        return root;
    }

    @Override
    public void refreshView() {
        AppLogger.d("dynamic_fw", TAG, "refreshGridView()");
        ((DashboardPresenter) adapter).refresh();
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        // Parses the model's string form with fastjson. A null result skips every update. Each
        // part is then null-checked on its own: today inside updateTodayRevenueView, week here,
        // and grid inside updateGridView.
        DashboardEntity entity = JSON.parseObject(widgetData.data.model.toString(), DashboardEntity.class);

        if (null != entity) {
            updateTodayRevenueView(entity.today);
            if (null != entity.week) {
                updateWeekRevenueView(entity.week.values);
            }
            updateGridView(entity.grid);
        }
    }

    @Override
    public void updateGridView(List<DataGroup.DataItem> gridItems) {
        AppLogger.d("dynamic_fw", TAG, "updateGridView()");
        // A null list becomes an empty one, so the grid still gets the extra item and its fillers.
        if (null == gridItems) {
            gridItems = new ArrayList<>();
        }

        // One item built with (true, false) is appended on every call. Then (false, true) fillers
        // pad the count to a multiple of 3. For example, 4 items become 5, remainder 2, one
        // filler, 6 cells. 3 items become 4, remainder 1, two fillers, 6 cells. A null list
        // becomes 1 item and two fillers, 3 cells. The caller's list itself is extended, not a
        // copy.
        gridItems.add(new DataGroup.DataItem(true, false));
        int remindGridItemCountFor3 = gridItems.size() % 3;
        if (remindGridItemCountFor3 == 1) {
            gridItems.add(new DataGroup.DataItem(false, true));
            gridItems.add(new DataGroup.DataItem(false, true));
        }
        if (remindGridItemCountFor3 == 2) {
            gridItems.add(new DataGroup.DataItem(false, true));
        }

        gridParent.setVisibility(View.VISIBLE);
        // The padded count is passed in, and the result decides whether the bottom block is
        // visible or gone.
        boolean showBottom = trendHelper.g(gridItems.size());
        // Registered again on each call; these clicks reach onClick below.
        bottomBlock.setOnClickListener(this);
        trendHelper.h(gridRecycler, bottomBlock.getChildAt(0));
        bottomBlock.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) (gridRecycler.getLayoutParams());
        // With no existing layout params, a new MATCH_PARENT set is built with its height from
        // trendHelper.f().
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, trendHelper.f());
        }
        int height = lp.height;
        int h = trendHelper.e();
        // The params are reassigned only when the height from trendHelper.e() differs, because
        // setLayoutParams requests a new layout pass.
        if (height != h) {
            lp.height = h;
            gridRecycler.setLayoutParams(lp);
        }

        gridAdapter.setData(gridItems);
    }

    @Override
    public void updateTodayRevenueView(TodayRevenueData todayRevenueData) {
        AppLogger.d("dynamic_fw", TAG, "updateTodayRevenueView()");
        // Null data leaves the current texts and icon as they are and keeps the previous
        // lastTodayData, so applyStyle can still replay it.
        if (todayRevenueData != null) {
            lastTodayData = todayRevenueData;
            valueText.setText(todayRevenueData.value);
            circleText.setText(todayRevenueData.cycleCrc);
            // A rising value in the activity skin uses white, a rising value in the default skin
            // uses qn_22cdd5, and a falling value uses qn_ff4305 in either skin.
            int color = todayRevenueData.increase
                    ? (showingActivity
                    ? HomeResources.ColorRes.white
                    : HomeResources.ColorRes.qn_22cdd5)
                    : HomeResources.ColorRes.qn_ff4305;
            circleText.setTextColor(context.getResources().getColor(color));
            arrowIcon.setImageResource(todayRevenueData.increase
                    ? HomeResources.DrawableRes.indicator_positive
                    : HomeResources.DrawableRes.indicator_negative);
        }
    }

    @Override
    public void updateWeekRevenueView(List<DayDataItem> weekRevenueData) {
        AppLogger.d("dynamic_fw", TAG, "updateWeekRevenueView()");
        // Null or empty data returns early, leaving the previous time labels and chart values.
        if (weekRevenueData != null && weekRevenueData.size() > 0) {
            int size = weekRevenueData.size();
            String[] times = new String[size];
            int[] values = new int[size];

            // Labels and values are copied into parallel arrays at the same index, so times[i]
            // labels values[i].
            for (int i = 0; i < size; i++) {
                DayDataItem item = weekRevenueData.get(i);
                times[i] = item.time;
                values[i] = item.value;
            }

            timeView.setData(times);
            chart.f(values);
        }
    }


    /**
     * Default style. Anything the activity callback onFestivalSkin() changes has to be set again here, or it
     * stays after onDefaultSkin() switches back.
     */
    private void applyStyle(View root) {
        gridBlock.setBackgroundResource(HomeResources.DrawableRes.dashboard_bg);
        // Looked up from root again because the bottomText found in onCreateView is local to that
        // method.
        TextView bottomText = root.findViewById(HomeResources.Id.dashboard_bottom_text);
        bottomText.setTextColor(context.getResources().getColor(HomeResources.ColorRes.qn_5e676e));
        arrowView.setBackgroundResource(HomeResources.DrawableRes.dashboard_arrow);


        titleText.setTextSize(12);
        titleText.getPaint().setFakeBoldText(true);
        titleText.setTextColor(context.getResources().getColor(HomeResources.ColorRes.qn_5e676e));
        valueText.setTextSize(18);
        valueText.setTextColor(context.getResources().getColor(HomeResources.ColorRes.qn_333333));
        circleText.setTextSize(10);
        // Recomputes the change colour with showingActivity already false. When earlier data
        // exists, this also replaces the colour onFestivalSkin set directly.
        updateTodayRevenueView(lastTodayData);
        // The title stays bold in both styles, but the value text loses the bold the activity skin
        // gave it.
        valueText.getPaint().setFakeBoldText(false);
        timeView.setTextColor(context.getResources().getColor(HomeResources.ColorRes.qn_5e676e));
        /** 指示值大小 */
        ViewGroup.LayoutParams layoutParams = arrowIcon.getLayoutParams();
        layoutParams.width = DisplayMetricsUtil.dpToPx(10);
        layoutParams.height = DisplayMetricsUtil.dpToPx(5);
        arrowIcon.setLayoutParams(layoutParams);
        /** 背景 */
        backgroundView.setBackgroundColor(0x8500BFC6);
        /** 折线图 */
        chart.j(2);
        chart.g(0xFF00BFC6);
        chart.n(0xFFC6C9CB);
        chart.k(false);
        chart.m(0xFF00BFC6, 85);
        chart.l(false);
        chart.e();

        gridDecoration.setColor(context.getResources().getColor(HomeResources.ColorRes.qn_ebecf0));
        gridAdapter.setActivityStyle(false);
        gridAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        // Only the bottom block's id is handled; clicks from any other view are ignored.
        int id = view.getId();
        if (id == HomeResources.Id.number_grid_bottom) {
            trendHelper.d();
        }
    }

    @Override
    public void onNetworkTaskFinished() {
        AppLogger.d("dynamic_fw", TAG, "onNetworkTaskFinished()");
        // Forwards the finish to taskListener when one is set; without one the call does nothing.
        if (taskListener != null) {
            taskListener.onNetworkTaskFinished();
        }
    }
}
