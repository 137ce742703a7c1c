/*
 * Shows banner entries as an auto-scrolling infinite pager with a 1-based page indicator, in a
 * RecyclerView row of fixed 70dp height. Entries come either from the plugin's embedded model
 * through bindData or from BannerPresenter through updateView. Both paths end in updateView, which
 * sizes the row, hands the list to BannerAdapter and starts auto-scrolling. onCreateView must run
 * first, since updateView uses the root view, pager, indicator and adapter it creates.
 */
package com.global.seller.center.home.widgets.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.view.PageIndicator;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfiniteViewPager;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.List;

public class BannerWidget extends BaseWidget implements BannerContract.View {

    public static final String TAG = "BannerWidget";
    public InfiniteViewPager viewPager;
    public PageIndicator pageIndicator;
    public BannerAdapter adapter;

    public BannerWidget(Context context, WidgetClickListener clickListener) {
        super(context, "BannerWidget", clickListener);
        // The presenter is given this widget as its view, so loaded data comes back through
        // updateView.
        presenter = new BannerPresenter(this);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        // The plugin's model is turned back into JSON text and parsed as a BannerEntity list for
        // updateView.
        List<BannerEntity> bannerEntities = JSON.parseArray(pluginEntity.data.model.toString(), BannerEntity.class);
        updateView(bannerEntities);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        copyButton = inflater.inflate(HomeResources.Layout2.banner_layout, container, false);

        viewPager = (InfiniteViewPager) copyButton.findViewById(HomeResources.Id.view_pager);
        pageIndicator = (PageIndicator) copyButton.findViewById(HomeResources.Id.view_pager_indicator);

        adapter = new BannerAdapter(context, clickListener);
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager position 0 marks indicator page 1, matching the setCurrentPage(1) that
                // updateView sets when data arrives.
                pageIndicator.setCurrentPage(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        super.onCreateView(inflater, container);
        return copyButton;
    }

    @Override
    public void onNetworkTaskFinished() {
        AppLogger.d("dynamic_fw", TAG, "onNetworkTaskFinished()");
        if (networkTaskListener != null) {
            networkTaskListener.onNetworkTaskFinished();
        }
    }

    @Override
    public void onPause() {
        // viewPager is null until onCreateView has run, so an early pause does nothing.
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void updateView(List<BannerEntity> bannerEntities) {
        AppLogger.d("dynamic_fw", TAG, "showView(), image size = " + (bannerEntities == null ? "null" : bannerEntities.size()));
        // The cast works only once the root has been attached as a RecyclerView row carrying that
        // kind of layout params.
        final RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) copyButton.getLayoutParams();

        if (null != bannerEntities && bannerEntities.size() > 0) {
            // The row height is the same DisplayMetricsUtil.dpToPx(70) that BannerAdapter uses for each page.
            itemViewLayoutParams.height = DisplayMetricsUtil.dpToPx(70);
            copyButton.setLayoutParams(itemViewLayoutParams);
            adapter.setData(bannerEntities);
            int count = bannerEntities.size();
            // With a single entry the indicator is hidden but keeps its space.
            if (count > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPages(count);
                pageIndicator.setCurrentPage(1);
            } else {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
            // Auto-scroll is started on every non-empty update; in this class only onPause stops
            // it.
            viewPager.startAutoScroll();
        } else {
            // A null or empty list shrinks the row to one pixel with no margins. The previous
            // entries stay in the adapter, and auto-scroll keeps its state.
            itemViewLayoutParams.height = 1;
            itemViewLayoutParams.topMargin = 0;
            itemViewLayoutParams.bottomMargin = 0;
            copyButton.setLayoutParams(itemViewLayoutParams);
        }
    }
}
