/*
 * Shows banner entries in an auto-scrolling infinite pager backed by RoundCornerBannerAdapter,
 * with a 1-based page indicator, inside a RecyclerView row 70dp tall. Entries come from the
 * plugin's embedded model through bindData or from BannerPresenter through updateView. updateView
 * sizes the row, hands the list to the adapter and starts scrolling. When no entries arrive, the
 * row collapses to zero height and a failure is reported to AppMonitor under the homepage widget
 * error point. The page name reported for tracking is fixed.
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

public class RoundCornerBannerWidget extends BaseSsuWidget implements BannerContract.View {

    public static final String TAG = "RoundCornerBannerWidget";
    public InfiniteViewPager viewPager;
    public PageIndicator pageIndicator;
    public RoundCornerBannerAdapter adapter;

    /**
     * The caller supplies the widget type here, while the two-argument constructor fixes it to the
     * class name. Both create the presenter the same way.
     */
    public RoundCornerBannerWidget(Context context, String type, WidgetClickListener clickListener) {
        super(context, type, clickListener);
        presenter = new BannerPresenter(this);
    }

    public RoundCornerBannerWidget(Context context, WidgetClickListener clickListener) {
        super(context, "RoundCornerBannerWidget", clickListener);
        presenter = new BannerPresenter(this);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        // The plugin's model is turned back into JSON text and parsed as a BannerEntity array.
        List<BannerEntity> bannerEntities = JSON.parseArray(pluginEntity.data.model.toString(), BannerEntity.class);
        updateView(bannerEntities);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        copyButton = inflater.inflate(HomeResources.Layout2.banner_layout, container, false);

        viewPager = (InfiniteViewPager) copyButton.findViewById(HomeResources.Id.view_pager);
        pageIndicator = (PageIndicator) copyButton.findViewById(HomeResources.Id.view_pager_indicator);

        adapter = new RoundCornerBannerAdapter(context, clickListener);
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Adds one because the indicator's pages start at 1, as set by setCurrentPage(1)
                // in updateView.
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
        // viewPager is null until onCreateView has run, so a pause before that is ignored.
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void updateView(List<BannerEntity> bannerEntities) {
        AppLogger.d("dynamic_fw", TAG, "showView(), image size = " + (bannerEntities == null ? "null" : bannerEntities.size()));
        // The cast requires the root to already carry RecyclerView row layout params, so
        // updateView must come after onCreateView and after the row is attached to the list.
        final RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) copyButton.getLayoutParams();

        if (null != bannerEntities && !bannerEntities.isEmpty()) {
            itemViewLayoutParams.height = DisplayMetricsUtil.dpToPx(70);
            copyButton.setLayoutParams(itemViewLayoutParams);
            adapter.setData(bannerEntities);
            int count = bannerEntities.size();
            // One entry hides the indicator but keeps its space; two or more entries show one page
            // mark per entry.
            if (count > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPages(count);
                pageIndicator.setCurrentPage(1);
            } else {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
            viewPager.startAutoScroll();
        } else {
            // Unlike the other banner widgets, the empty case collapses the row to zero pixels
            // rather than one. The adapter keeps its previous entries.
            itemViewLayoutParams.height = 0;
            itemViewLayoutParams.topMargin = 0;
            itemViewLayoutParams.bottomMargin = 0;
            copyButton.setLayoutParams(itemViewLayoutParams);
            // A null or empty list is counted as a failure each time it reaches updateView, with
            // no error code or message attached.
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "round_corner_banner", "");
        }
    }

    @Override
    public String getUTPageName() {
        return "HP_Banner";
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
    }
}
