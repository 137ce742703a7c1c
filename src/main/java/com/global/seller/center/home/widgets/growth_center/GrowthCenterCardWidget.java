/*
 * Shows a home-page card of packages as a label, a tab strip and a paged content area that are
 * kept in step. bindData parses the component model into entities and hands them to updateView,
 * which stores them, sets the label from the first entity, feeds the pager adapter and rebuilds
 * tabs only when there is more than one package. Choosing a tab moves the pager, and a page change
 * records an exposure for that entity and selects the matching tab. The widget listens on the
 * local event bus from view creation until destroy and asks its presenter to reload when a
 * matching event arrives.
 */
package com.global.seller.center.home.widgets.growth_center;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.growth_center.bean.GrowthCenterCardEntity;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.google.android.material.tabs.TabLayout;

import event.LocalEventBus;

import tracking.TrackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc 成长中心 Widget
 */
public class GrowthCenterCardWidget extends BaseWidget implements IGrowthCenterCardContract.IView, ILocalEventCallback {

    public static final String WIDGET_NAME = "home_growth_center_card";

    public TextView labelView;
    public GrowthCenterCardTabLayout tabLayout;
    public GrowthCenterCardContentViewPager viewPager;
    public GrowthCenterCardPackagePagerAdapter pagerAdapter;

    /**
     * Holds the last non-empty list received; trackExposure and refreshLabel read it, and it is
     * left untouched on an empty update so earlier content stays on screen.
     */
    public final List<GrowthCenterCardEntity> entities = new ArrayList<>();

    /**
     * Tracks first, then selects the tab, whose listener in turn calls setCurrentItem with the
     * same position.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            trackExposure(position);
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    };

    public GrowthCenterCardWidget(Context mContext, WidgetClickListener mWidgetClickListener) {
        super(mContext, WIDGET_NAME, mWidgetClickListener);

        // The presenter gets this widget as its view; onEvent uses it to reload.
        presenter = new GrowthCenterCardPresenterImp(this);
    }

    @Override
    public String getEventType() {
        return getWidgetName();
    }

    @Override
    public String getUTPageName() {
        // Each call also records an exposure for the visible page, but only once createView has
        // set up the pager.
        if (viewPager != null) {
            trackExposure(viewPager.getCurrentItem());
        }
        return "HP_GROWTH_CENTER_CARD";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        contentView = inflater.inflate(HomeResources.layout.layout_home_growth_center_card, parent, false);

        labelView = contentView.findViewById(HomeResources.id.tv_growth_center_label);

        tabLayout = contentView.findViewById(HomeResources.id.tl_growth_center);

        viewPager = contentView.findViewById(HomeResources.id.vp_growth_center_content);
        pagerAdapter = new GrowthCenterCardPackagePagerAdapter();
        // Adapter and both listeners are attached before any data arrives, so later updates only
        // need to change data and tabs.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // Registration happens before the view is built and is undone in onDestroy, tying event
        // delivery to the view's lifetime.
        LocalEventBus.getInstance().register(this);
        return super.onCreateView(inflater, parent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalEventBus.getInstance().unregister(this);
    }

    @Override
    public void bindData() {
        // The model is read as a JSON array of entities; a null or empty result is handled in
        // updateView.
        updateView(JSON.parseArray(component.data.model.toString(), GrowthCenterCardEntity.class));
    }

    @Override
    public void onEvent(LocalMessage localMessage) {
        if (localMessage != null && localMessage.getType() == 37
                && TextUtils.equals(localMessage.getStringValue(), getWidgetName())) {
            // reload when the event targets this widget
            presenter.loadData(false);
        }
    }

    @Override
    public void updateView(List<GrowthCenterCardEntity> data) {
        // Empty input shows the empty state only if nothing was ever loaded, and the failure alarm
        // is committed in both cases.
        if (data == null || data.isEmpty()) {
            if (entities.isEmpty()) {
                showEmptyState();
            }
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", WIDGET_NAME, "");
            return;
        }
        // Clearing before adding keeps entities identical to the new list, so positions match the
        // pager and tabs.
        entities.clear();
        entities.addAll(data);
        refreshLabel();
        final int packageCount = data.size();
        pagerAdapter.setData(data);
        // Tabs are removed even when they will be hidden; with one package the strip is gone and
        // only the pager shows.
        tabLayout.removeAllTabs();
        if (packageCount <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            buildTabs(data);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }


    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            if (customView != null) {
                customView.setSelected(true);
                TextView tabTextView = customView.findViewById(HomeResources.id.tv_growth_center_tab_name);
                // Selected tabs use the primary colour in bold; onTabUnselected restores the grey
                // regular style.
                tabTextView.setTextColor(customView.getContext().getResources().getColor(HomeResources.color.color_primary));
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Passing false jumps to the page without a scroll animation.
            viewPager.setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            if (customView != null) {
                customView.setSelected(false);
                TextView tabTextView = customView.findViewById(HomeResources.id.tv_growth_center_tab_name);
                tabTextView.setTextColor(Color.parseColor("#595F6D"));
                tabTextView.setTypeface(Typeface.DEFAULT);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    public final void trackExposure(int position) {
        // Out-of-range positions, such as a page reported before any data is stored, are ignored
        // instead of throwing.
        if (position < 0 || position >= entities.size()) {
            return;
        }
        GrowthCenterCardEntity entity = entities.get(position);
        Map<String, String> params = new HashMap<>();
        params.put("seriesId", entity.seriesId);
        TrackUtils.trackEventWithParams("Page_homepage_v2", "Page_homepagev2_growth_center_package_exposure", params);
    }

    /** Shows the packages' label, that of the first package. */
    public final void refreshLabel() {
        // Assumes entities is not empty, which holds because updateView calls this only after
        // storing a non-empty list.
        labelView.setText(entities.get(0).label);
    }

    /**
     * 绘制包列表Tab
     *
     * @param data 数据
     */
    public final void buildTabs(List<GrowthCenterCardEntity> data) {
        // The first entity alone decides the style: an empty groupCode gives segmented tabs,
        // otherwise growth tabs with lock icons.
        boolean oldVersion = TextUtils.isEmpty(data.get(0).groupCode);
        int defSelectIndex = 0;

        for (int i = 0; i < data.size(); i++) {
            GrowthCenterCardEntity entity = data.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            if (!oldVersion) {
                View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(HomeResources.layout.view_item_growth_center_package_growth_tab, tabLayout, false);
                TextView tabTextView = tabView.findViewById(HomeResources.id.tv_growth_center_tab_name);
                tabTextView.setText(entity.name);

                ImageView lockImageView = tabView.findViewById(HomeResources.id.iv_growth_center_package_tab_icon);
                lockImageView.setImageResource(entity.lockStatus ? HomeResources.drawable.ic_homepage_growth_center_tab_locked : HomeResources.drawable.ic_homepage_growth_center_tab_unlock);
                tab.setCustomView(tabView);
                tabLayout.addTab(tab);
                // defSelectIndex ends at the last unlocked package; for lock states [false, false,
                // true] it becomes 1, and if all are locked it stays 0.
                if (!entity.lockStatus) {
                    defSelectIndex = i;
                }
            } else {
                View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(HomeResources.layout.view_item_growth_center_package_tab, tabLayout, false);
                // Index 0 is tested first, so with two tabs they get the left and right
                // backgrounds and the middle background only appears from three tabs up.
                if (i == 0) {
                    tabView.setBackgroundResource(HomeResources.drawable.background_homepage_growth_center_tab_left);
                } else if (i == data.size() - 1) {
                    tabView.setBackgroundResource(HomeResources.drawable.background_homepage_growth_center_tab_right);
                } else {
                    tabView.setBackgroundResource(HomeResources.drawable.background_homepage_growth_center_tab);
                }
                TextView tabTextView = tabView.findViewById(HomeResources.id.tv_growth_center_tab_name);
                tabTextView.setText(entity.name);
                tab.setCustomView(tabView);
                tabLayout.addTab(tab);
            }

            // Clearing the tab's own padding lets the custom view fill the whole tab.
            tab.view.setPadding(0, 0, 0, 0);
        }
        // Only the growth style sets an initial page; a change of page fires onPageSelected, which
        // tracks and selects the matching tab.
        if (!oldVersion) {
            tabLayout.setupByGrowthTab(defSelectIndex, data.size());
            viewPager.setCurrentItem(defSelectIndex);
        }
    }

}
