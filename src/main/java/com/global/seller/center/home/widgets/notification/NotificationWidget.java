/*
 * Shows a card of notifications in an auto-scrolling pager with a page indicator. onCreateView
 * checks the model's dataSource array and builds either the card with its click handlers and
 * adapter, or an empty placeholder View. bindData later parses the same dataSource into
 * NotificationEntity objects, and showView hands them to the adapter, sets up the indicator and
 * starts scrolling. The placeholder path leaves adapter null, so later data is ignored until the
 * view is recreated.
 */
package com.global.seller.center.home.widgets.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.R;
import com.global.seller.center.middleware.ui.view.PageIndicator;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfiniteViewPager;
import com.global.seller.center.router.api.INavigatorService;

import java.util.List;

import notification.NotificationUtils;

import service.ServiceLocator;

public class NotificationWidget extends BaseWidget implements NotificationContract.View<NotificationEntity> {

    public InfiniteViewPager viewPager;
    public NotificationAdapter adapter;
    public PageIndicator pageIndicator;

    public NotificationWidget(Context context, WidgetClickListener clickListener) {
        super(context, "NotificationWidget", clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // With no items, createCardView returns a plain View that contains no view_pager, so both
        // lookups below give null.
        rootView = createCardView(inflater, container);
        viewPager = rootView.findViewById(R.id.view_pager);
        pageIndicator = rootView.findViewById(R.id.view_pager_indicator);
        if (viewPager == null) {
            // The bare view has no card to wire up.
            return rootView;
        }
        // Tapping the card title opens the notification center URL supplied by NotificationUtils.
        rootView.findViewById(R.id.notification_card_title_layout).setOnClickListener(view ->
                ServiceLocator.getInstance().getService(INavigatorService.class).navigate(view.getContext(), NotificationUtils.getNotificationCenterUrl()));

        // Item taps navigate only when the notification has a non-empty app link. Other taps do
        // nothing.
        adapter = new NotificationAdapter(context, (view, notification) -> {
            if (!TextUtils.isEmpty(notification.getAppLink())) {
                ServiceLocator.getInstance().getService(INavigatorService.class).navigate(view.getContext(), notification.getAppLink());
            }
        });

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new DefaultPageChangeListenerImpl() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0 while the indicator counts from 1, so position 0
                // shows page 1.
                pageIndicator.setCurrentPage(position + 1);
            }
        });
        return rootView;
    }

    @Override
    public void bindData() {
        // A null parse result ends binding with the views unchanged.
        JSONObject modelObject = JSON.parseObject(component.data.model.toString());
        if (modelObject == null) {
            return;
        }
        JSONArray dataSource = modelObject.getJSONArray("dataSource");
        List<NotificationEntity> notificationEntities = NotificationUtils.parseNotifications(dataSource);
        // A null list from parseNotifications skips showView, while an empty list still reaches
        // it.
        if (notificationEntities != null) {
            showView(notificationEntities);
        }
    }

    @Override
    public String getUTPageName() {
        return "HP_Notification";
    }

    @Override
    public void showView(List<NotificationEntity> entities) {
        // adapter is set only when onCreateView built the real card, so the placeholder view
        // ignores data here.
        if (adapter == null) {
            return;
        }
        adapter.setData(entities);
        int pageSize = entities.size();
        // With 3 entries the indicator shows 3 pages starting at page 1. With one entry or none it
        // turns INVISIBLE, which keeps its layout space.
        if (pageSize > 1) {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setPages(pageSize);
            pageIndicator.setCurrentPage(1);
        } else {
            pageIndicator.setVisibility(View.INVISIBLE);
        }
        // Auto scroll starts on every call, whatever the entry count.
        viewPager.startAutoScroll();
    }

    /**
     * Inflates the card only when there is something to show; otherwise returns an empty view.
     */
    public final View createCardView(LayoutInflater inflater, ViewGroup container) {
        JSONObject jsonObject = (JSONObject) component.data.model;
        JSONArray dataSource = jsonObject.getJSONArray("dataSource");
        // A missing or empty dataSource, such as "dataSource": [], yields the bare placeholder
        // View.
        if (dataSource == null || dataSource.isEmpty()) {
            return new View(this.context);
        }else {
            return inflater.inflate(R.layout.layout_home_notifications_card, container, false);
        }
    }
}
