/*
 * Shows banner entries as an auto-scrolling infinite pager with a 1-based page indicator inside a
 * RecyclerView row. Entries arrive either from the plugin's embedded model through bindData or
 * from BannerPresenter through updateView. Both paths end in updateView, which sizes the row,
 * feeds the AEBannerAdapter and starts scrolling. A per-user preference, read once at
 * construction, turns on rounded corners and a 10dp top margin. onCreateView has to run before
 * either path, because updateView uses the views and adapter it creates.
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
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.view.PageIndicator;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfiniteViewPager;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.List;

public class AEBannerWidget extends BaseWidget implements BannerContract.View {

    public static final String TAG = "AEBannerWidget";
    public InfiniteViewPager viewPager;
    public PageIndicator pageIndicator;
    public AEBannerAdapter adapter;
    public boolean homepageOpen;

    public AEBannerWidget(Context context, WidgetClickListener clickListener) {
        super(context, "BannerWidget", clickListener);
        presenter = new BannerPresenter(this);
        // The flag is keyed by the logged-in user's id, defaults to false when unset and is read
        // only here. A change to the preference therefore affects only a widget built afterwards.
        homepageOpen = PreferenceStore.of(LoginModule.getInstance().getUserId()).getBoolean("ae_promotion_homepageOpen", false);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        // The plugin's model is turned back into JSON text and parsed by fastjson as an array of
        // BannerEntity.
        List<BannerEntity> bannerEntities = JSON.parseArray(pluginEntity.data.model.toString(), BannerEntity.class);
        updateView(bannerEntities);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        copyButton = inflater.inflate(HomeResources.Layout2.home_banner_layout, container, false);

        viewPager = (InfiniteViewPager) copyButton.findViewById(HomeResources.Id.view_pager);
        pageIndicator = (PageIndicator) copyButton.findViewById(HomeResources.Id.view_pager_indicator);

        // The pager itself is handed to the adapter so the adapter can resize it once each
        // picture's height is known.
        adapter = new AEBannerAdapter(context, clickListener, viewPager, homepageOpen);
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator counts pages from 1, matching setCurrentPage(1) in updateView, so
                // pager position 0 selects page 1.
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
        // viewPager stays null until onCreateView runs, so a pause before that does nothing.
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void updateView(List<BannerEntity> bannerEntities) {
        AppLogger.d("dynamic_fw", TAG, "showView(), image size = " + (bannerEntities == null ? "null" : bannerEntities.size()));
        // The cast assumes the root view has already been given RecyclerView row layout params.
        final RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) copyButton.getLayoutParams();

        if (null != bannerEntities && bannerEntities.size() > 0) {
            itemViewLayoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
            itemViewLayoutParams.height = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
            if (homepageOpen) {
                // This branch only ever sets the margin and never clears it.
                itemViewLayoutParams.topMargin = DisplayMetricsUtil.dpToPx(10);
            }
            copyButton.setLayoutParams(itemViewLayoutParams);
            adapter.setData(bannerEntities);
            int count = bannerEntities.size();
            // With a single entry the indicator is hidden but keeps its space, so the layout does
            // not shift between one banner and several.
            if (count > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPages(count);
                pageIndicator.setCurrentPage(1);
            } else {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
            viewPager.startAutoScroll();
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            // Takes the height stored by the most recently processed picture, which is 0 before
            // any picture has been processed. The posted resize from each later picture replaces
            // it.
            layoutParams.height = adapter.getCurrentBannerHeight();
            viewPager.setLayoutParams(layoutParams);
        } else {
            // With no entries the row collapses to a 1-pixel line with no margins instead of being
            // removed. The adapter keeps its previous entries, and auto-scroll is not stopped
            // here.
            itemViewLayoutParams.height = 1;
            itemViewLayoutParams.topMargin = 0;
            itemViewLayoutParams.bottomMargin = 0;
            copyButton.setLayoutParams(itemViewLayoutParams);
        }
    }
}
