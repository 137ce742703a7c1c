/*
 * Home-screen dashboard widget that shows an optional header row above a three-column grid of
 * metric items. Data reaches updateView either from bindData, which parses the widget's JSON model
 * into a CommonDashboardBean, or through the AEDashboardContract.View role handed to the
 * DashboardPresenter built in the constructor. updateView fills the header, sizes the RecyclerView
 * to the number of grid rows and hands the items to DashboardGridAdapter. A skin listener
 * registered in onCreateView switches the header styling and the adapter's 99 label flag between a
 * festival look and the default look kept in applyStyles.
 */
package com.global.seller.center.home.ae_dashboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.model.DataGroup;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.vi.c;
import com.microsoft.clarity.vi.SkinListener;

import java.util.List;

public class AEDashboardWidget extends BaseWidget implements AEDashboardContract.View {

    public View rootView;
    public TextView titleView;
    public TextView timeView;
    public LinearLayout titleLayout;
    public TextView moreView;
    public View extraView;

    public DashboardGridAdapter gridAdapter;
    public RecyclerView gridRecycler;

    public AEDashboardWidget(Context context, WidgetClickListener listener) {
        super(context, "", listener);
        this.presenter = new DashboardPresenter(this);
    }

    @Override
    public void bindData() {
        // widgetData must already hold a model; its string form is parsed by fastjson into the
        // bean.
        updateView(JSON.parseObject(widgetData.data.model.toString(), CommonDashboardBean.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.rootView = inflater.inflate(HomeResources.Layout.block_dashboard_common, container, false);
        copyButton = rootView;

        titleView = rootView.findViewById(HomeResources.Id.dashboard_title);
        timeView = rootView.findViewById(HomeResources.Id.dashboard_title_time);
        moreView = rootView.findViewById(HomeResources.Id.dashboard_title_more);
        titleLayout = rootView.findViewById(HomeResources.Id.dashboard_title_layout);
        gridRecycler = rootView.findViewById(HomeResources.Id.number_grid_recycler);

        // The adapter is created with no item callback, and it must exist before applyStyles runs,
        // because applyStyles configures and refreshes it.
        gridAdapter = new DashboardGridAdapter(context, null, widgetClickListener);
        gridAdapter.setShowBackground(false);
        gridRecycler.setAdapter(gridAdapter);

        // The span count of 3 must match the divisor in updateGridHeight, which sizes the list by
        // rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridRecycler.setLayoutManager(gridLayoutManager);

        int spacing = DisplayMetricsUtil.dpToPx(0.5f);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(spacing, spacing, context.getResources().getColor(HomeResources.ColorRes.qn_ebecf0), false);
        gridRecycler.addItemDecoration(gridItemDecoration);
        applyStyles(rootView);
        super.onCreateView(inflater, container);

        c.e().g(com.microsoft.clarity.vi.a.f, new SkinListener() {
            @Override
            public void onFestivalSkin() {
                // The one-argument setTextSize uses sp units, unlike applyStyles, which sets
                // pixels from a dimension resource.
                titleView.setTextSize(16);
                titleView.getPaint().setFakeBoldText(false);
                titleView.setTextColor(context.getResources().getColor(HomeResources.ColorRes.qn_333333));

                timeView.setTextSize(12);

                // Refreshes so items already on screen are rebound after the label flag changes.
                gridAdapter.setShow99Label(true);
                gridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefaultSkin() {
                applyStyles(rootView);
            }
        });
        return rootView;
    }

    @Override
    public void onNetworkTaskFinished() {
        AppLogger.d("home.", tag, "onNetworkTaskFinished()");
        // Completion is forwarded only when a listener is attached; otherwise it is just logged.
        if (networkTaskListener != null) {
            networkTaskListener.onNetworkTaskFinished();
        }
    }

    @Override
    public void updateView(CommonDashboardBean dashboardBean) {
        // A null bean or an empty item list leaves every view as it was, including visibility set
        // by earlier data.
        if (dashboardBean == null) return;
        List<DataGroup.DataItem> items = dashboardBean.getItems();
        if (items != null && items.size() > 0) {
            boolean isVisibleTitle = false;
            // Each header part is shown only when StringHelper.isNotBlank accepts its text. The title row is hidden
            // only when none of the three parts is shown.
            if (StringHelper.isNotBlank(dashboardBean.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(dashboardBean.getTitle());
                isVisibleTitle = true;
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (StringHelper.isNotBlank(dashboardBean.getDate())) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(dashboardBean.getDate());
                isVisibleTitle = true;
            } else {
                timeView.setVisibility(View.GONE);
            }
            CommonDashboardBean.MoreRedirect redirect = dashboardBean.getRedirect();
            if (redirect != null && StringHelper.isNotBlank(redirect.getText())) {
                moreView.setVisibility(View.VISIBLE);
                moreView.setText(redirect.getText());
                isVisibleTitle = true;
                // The whole header row becomes the tap target; 8 is passed unchanged to the click
                // listener together with the redirect URL.
                titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (widgetClickListener != null) {
                            widgetClickListener.onClick(v, redirect.getUrl(), 8);
                        }
                    }
                });
            } else {
                moreView.setVisibility(View.GONE);
                // Clearing the listener stops a redirect from an earlier bean staying active after
                // data that has none.
                titleLayout.setOnClickListener(null);
            }

            titleLayout.setVisibility(isVisibleTitle ? View.VISIBLE : View.GONE);

            rootView.setVisibility(View.VISIBLE);
            gridRecycler.setVisibility(View.VISIBLE);

            // The RecyclerView gets a fixed height computed from the item count rather than
            // wrapping its content.
            updateGridHeight(items.size());

            gridAdapter.setData(items);
        }
    }

    /**
     * Default look: title size from a pixel dimension resource, bold, the default title colour, 10
     * sp time text and no 99 label. It dereferences the views and the adapter, so it only works
     * after onCreateView has created them.
     */
    public final void applyStyles(View rootView) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                .getDimensionPixelSize(HomeResources.DimenRes.dashboard_title_textsize));
        titleView.getPaint().setFakeBoldText(true);
        titleView.setTextColor(context.getResources().getColor(HomeResources.ColorRes.dashboard_title));

        timeView.setTextSize(10);

        gridAdapter.setShow99Label(false);
        gridAdapter.notifyDataSetChanged();
    }


    /**
     * Height is rows times the item height, rounding a partial row up: 7 items give 7 / 3 = 2 full
     * rows plus 1 for the remainder, so 3 item heights; 0 items give height 0.
     */
    public final void updateGridHeight(int count) {
        int itemHeight = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getResources().getDimensionPixelSize(HomeResources.DimenRes.w_dashboardgriditem_height);
        int totalHeight = (count / 3) * itemHeight;
        if ((count % 3) > 0) {
            totalHeight += itemHeight;
        }
        // The cast assumes the RecyclerView sits in a LinearLayout; when no params exist yet,
        // full-width params are created and only their height is used.
        LinearLayout.LayoutParams gridRecyclerParams = (LinearLayout.LayoutParams) gridRecycler.getLayoutParams();
        if (gridRecyclerParams == null) {
            gridRecyclerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
        }
        gridRecyclerParams.height = totalHeight;
        gridRecycler.setLayoutParams(gridRecyclerParams);

    }
}
