/*
 * Shows a home-page card with a tab strip over a pager of ranking pages, filled from the widget
 * entity's JSON model. Creating the view sets up the tab titles, inflates the layout and links the
 * tabs to the pager. bindData parses the model and passes it to updateView, which stores it,
 * rebuilds the tabs, wires the header arrow to navigation and binds the adapter with the card
 * type.
 */
package com.global.seller.center.home.widgets.business_advisor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.router.api.INavigatorService;
import com.google.android.material.tabs.TabLayout;

import tracking.TrackUtils;
import service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class BusinessAdvisorCardWidget extends BaseWidget implements IBusinessAdvisorCardContract.IView {
    
    public static final String CARD_TYPE = "home_business_advisor_card";
    public static final String MP3_CARD_TYPE = "home_business_advisor_mp3_card";
    
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public BusinessAdvisorCardPagerAdapter pagerAdapter;

    @NonNull
    public final List<String> titles = new ArrayList<>();

    @Nullable
    public BusinessAdvisorCardEntity entity;

    public BusinessAdvisorCardWidget(Context context, WidgetClickListener widgetClickListener) {
        super(context, CARD_TYPE, widgetClickListener);
        presenter = new BusinessAdvisorCardPresenter(this);
        titles.add(context.getString(HomeResources.string.lazada_business_advisor_product_ranking));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Only the standard card (or an unbound one) gets the traffic source tab
        if (widgetEntity == null || CARD_TYPE.equals(widgetEntity.name)) {
            // Added before the adapter is built below, so the adapter receives both titles and the
            // pager gets a second page.
            titles.add(context.getString(HomeResources.string.lazada_business_advisor_traffic_source_ranking));
        }
        rootView = inflater.inflate(HomeResources.layout.layout_home_business_advisor_card, container, false);
        tabLayout = rootView.findViewById(HomeResources.id.tl_business_advisor);
        viewPager = rootView.findViewById(HomeResources.id.vp_business_advisor_content);
        pagerAdapter = new BusinessAdvisorCardPagerAdapter(titles);
        viewPager.setAdapter(pagerAdapter);
        // Creates the tabs from the adapter's page titles and keeps tab selection and pager
        // position in step.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    @Override
    public void bindData() {
        // Needs widgetEntity and its data.model to be set; the model's string form is parsed by
        // fastjson into the card entity.
        updateView(JSON.parseObject(widgetEntity.data.model.toString(), BusinessAdvisorCardEntity.class));
    }

    @Override
    public void updateView(@Nullable BusinessAdvisorCardEntity entity) {
        // A null entity shows the empty state only when no earlier entity is stored, so a failed
        // rebind after a successful one keeps the old content; the failure alarm is committed
        // either way.
        if (entity == null) {
            if (this.entity == null) {
                showEmptyState();
            }
            
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", getWidgetName(), "");
            return;
        }
        this.entity = entity;
        refreshTabs();
        rootView.findViewById(HomeResources.id.vw_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackUtils.trackEvent("Page_homepage_v2", "Page_homepagev2_business_advisor_header_click", null);
                // The listener uses the entity passed to this call, so a blank baHomePageUrl makes
                // the click only record the tracking event.
                if (!TextUtils.isEmpty(entity.baHomePageUrl)) {
                    ServiceLocator.getInstance().get(INavigatorService.class).navigate(rootView.getContext(), entity.baHomePageUrl);
                }
            }
        });
        // Falls back to CARD_TYPE when no widget entity is set, matching the two-tab choice made
        // in onCreateView.
        this.pagerAdapter.bind(this.entity, widgetEntity != null ? widgetEntity.name : CARD_TYPE);
    }
    
    /** Builds the tabs again from the pager's titles. */
    public final void refreshTabs() {
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public String getUTPageName() {
        return "HP_BUSINESS_ADVISOR_CARD";
    }

    
}
