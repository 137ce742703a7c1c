/*
 * Shows an auto-scrolling, paged image banner with a page indicator on the home screen.
 * onCreateView must run before bindData or updateView, because it inflates the root view
 * (copyButton) and creates the pager, indicator and adapter that updateView uses. bindData parses
 * the plugin's model into BannerEntity objects and passes them to updateView. updateView either
 * gives the widget a fixed height and starts auto-scroll, or collapses it to zero height and
 * raises a monitoring failure.
 */
package com.global.seller.center.home.widgets.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.view.PageIndicator;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfiniteViewPager;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.List;

public class SsuHomeBannerWidget extends BaseSsuWidget implements BannerContract.View {
    public static final String TAG = "SsuHomeBannerWidget";
    public InfiniteViewPager viewPager;
    public PageIndicator pageIndicator;
    public RoundCornerBannerAdapter adapter;

    public SsuHomeBannerWidget(Context context, String ssuModuleName, WidgetClickListener widgetClickListener) {
        super(context, ssuModuleName, widgetClickListener);
        // The presenter is built with this widget as its view, so the results it delivers come
        // back through updateView.
        presenter = new BannerPresenter(this);
    }

    public SsuHomeBannerWidget(Context context, WidgetClickListener widgetClickListener) {
        // This constructor fixes the module name, while the other one takes the name from the
        // caller.
        super(context, "RoundCornerBannerWidget", widgetClickListener);
        presenter = new BannerPresenter(this);
    }

    //仅仅绑定数据
    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        // The model is turned back into JSON text with toString and parsed as an array, one
        // BannerEntity per banner page.
        List<BannerEntity> bannerEntityList = JSON.parseArray(pluginEntity.data.model.toString(), BannerEntity.class);
        updateView(bannerEntityList);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");

        // The root is inflated with attachToRoot false and kept in copyButton, whose layout params
        // updateView later changes.
        copyButton = layoutInflater.inflate(HomeResources.Layout2.ssu_banner_layout, container, false);
        viewPager = copyButton.findViewById(HomeResources.Id.view_pager);
        pageIndicator = copyButton.findViewById(HomeResources.Id.view_pager_indicator);
        adapter = new RoundCornerBannerAdapter(context, widgetClickListener);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0 but indicator pages start at 1, so position 0 lights
                // page 1.
                pageIndicator.setCurrentPage(position + 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        super.onCreateView(layoutInflater, container);
        return copyButton;
    }

    @Override
    public void onPause() {
        // viewPager is only assigned in onCreateView, so it is still null if onPause comes first.
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void updateView(List<BannerEntity> entityList) {
        AppLogger.d("dynamic_fw", TAG, "showView(), image size = " + (entityList == null ? "null" : entityList.size()));
        // The cast needs the root to be laid out by a RecyclerView; other parent params would
        // throw ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) copyButton.getLayoutParams();
        if (entityList != null && !entityList.isEmpty()) {
            // A non-empty list always gets a fixed 90dp height, which also undoes an earlier
            // collapse to 0.
            layoutParams.height = DisplayMetricsUtil.dpToPx(90);
            copyButton.setLayoutParams(layoutParams);
            adapter.setData(entityList);
            int picSize = entityList.size();
            // The indicator appears only for two or more images: 3 images show 3 pages starting at
            // page 1, while a single image hides it with INVISIBLE, which keeps its space.
            if (picSize > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPages(picSize);
                pageIndicator.setCurrentPage(1);
            } else {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
            viewPager.startAutoScroll();
        } else {
            // Null and empty lists both collapse the widget: zero height and margins leave no gap
            // in the list.
            layoutParams.height = 0;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            copyButton.setLayoutParams(layoutParams);
            // Each collapse also reports a failure under the home page and banner module names.
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "round_corner_banner", "");
        }
    }

    @Override
    public String getUTPageName() {
        // Page name that this widget reports for tracking.
        return "HP_Banner";
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
    }

    @Override
    public void onNetworkTaskFinished() {
        // Passes completion on to the registered listener, if there is one.
        AppLogger.d("dynamic_fw", TAG, "onNetworkTaskFinished()");
        if (networkTaskListener != null) {
            networkTaskListener.onNetworkTaskFinished();
        }
    }
}
