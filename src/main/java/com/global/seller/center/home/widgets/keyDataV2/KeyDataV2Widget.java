/*
 * Parses the widget's model JSON into a KeyDataV2Entity and fills a campaign ("big sale") section
 * on top of the daily metrics that the parent KeyDataWidget renders. bindData and the
 * IKeyDataV2Contract view contract both end in updateView(KeyDataV2Entity). That method shows or
 * hides the campaign block, binds its texts and click-through, and then passes the daily metric
 * list to the parent's list-based updateView. View references are looked up once in onCreateView
 * and read on every later update.
 */
package com.global.seller.center.home.widgets.keyDataV2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.IPresenter;
import com.global.seller.center.home.R;
import com.global.seller.center.home.widgets.key_data.KeyDataWidget;
import com.global.seller.center.router.api.INavigatorService;

import tracking.TrackUtils;

import service.ServiceLocator;

public class KeyDataV2Widget extends KeyDataWidget implements IKeyDataV2Contract.IView {

    /**
     * Each view reference is filled in onCreateView and stays null if the layout has no view with
     * that id, which is why updateView checks every one before use.
     */
    @Nullable
    public View bigSaleLayout;

    @Nullable
    public TextView dailyTitleView;

    @Nullable
    public TextView titleView;

    @Nullable
    public TextView dateFromView;

    @Nullable
    public TextView dateToView;

    @Nullable
    public TextView statusView;

    @Nullable
    public TextView amountView;

    @Nullable
    public TextView amountUnitView;

    @Nullable
    public TextView actionView;


    public KeyDataV2Widget(Context context, WidgetClickListener clickListener) {
        super(context, clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The lookups run on the view built by the parent class, so any id it lacks yields null
        // instead of failing here.
        View rootView = super.onCreateView(inflater, container);
        bigSaleLayout = rootView.findViewById(R.id.cl_big_sale);
        dailyTitleView = rootView.findViewById(R.id.tv_daily_title);
        titleView = rootView.findViewById(R.id.tv_title);
        dateFromView = rootView.findViewById(R.id.tv_date_from);
        dateToView = rootView.findViewById(R.id.tv_date_to);
        statusView = rootView.findViewById(R.id.tv_status);
        amountView = rootView.findViewById(R.id.tv_amount);
        amountUnitView = rootView.findViewById(R.id.tv_amount_unit);
        actionView = rootView.findViewById(R.id.tv_action);
        return rootView;
    }

    @Override
    public void bindData() {
        // The model is parsed from its JSON text. If parsing gives null, updateView reports the
        // failure rather than this method.
        KeyDataV2Entity model = JSON.parseObject(component.data.model.toString(), KeyDataV2Entity.class);
        updateView(model);
    }

    @Override
    public IPresenter createPresenter() {
        return new KeyDataV2Presenter(this);
    }

    @Override
    public String getUTPageName() {
        return "HP_Data_v2";
    }

    @Override
    public int getLayoutId() {
        return R.layout.key_data_v2_layout;
    }

    @Override
    public void updateView(KeyDataV2Entity dataV2Entity) {
        if (dataV2Entity == null) {
            // A missing entity is reported to AppMonitor, and every view is left as it was,
            // including the daily metric list, because the method returns before the final call.
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "key_data_v2", "");
            return;
        }

        // existCampaign chooses between filling and showing the campaign block and hiding it. The
        // daily title is visible only in the campaign case.
        if (dataV2Entity.existCampaign) {
            if (bigSaleLayout != null) {
                bigSaleLayout.setVisibility(View.VISIBLE);
                // Only the exact status "teasing" gets the teasing background. Any other value,
                // including null, gets the ongoing one.
                if (TextUtils.equals(dataV2Entity.campaignStatus, "teasing")) {
                    bigSaleLayout.setBackgroundResource(R.drawable.bg_key_data_big_sale_teasing);
                } else {
                    bigSaleLayout.setBackgroundResource(R.drawable.bg_key_data_big_sale_ongoing);
                }

                // The listener captures this entity, so each updateView call replaces the earlier
                // listener and the tap opens the newest campaignMetricDetailUrl.
                bigSaleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ServiceLocator.getInstance().getService(INavigatorService.class).navigate(getRootView().getContext(), dataV2Entity.campaignMetricDetailUrl);
                        TrackUtils.trackEvent("Page_homepagev2", "Page_homepagev2_key_campaign");
                    }
                });
            }

            if (dateFromView != null) {
                dateFromView.setText(dataV2Entity.campaignStartTime);
            }

            if (dateToView != null) {
                dateToView.setText(dataV2Entity.campaignEndTime);
            }

            if (statusView != null) {
                statusView.setText(dataV2Entity.campaignStatusLabel);
            }

            if (amountView != null) {
                // An empty value or the literal text "null" displays as "0". Any other string,
                // such as "1,200", is shown unchanged.
                if (!TextUtils.isEmpty(dataV2Entity.campaignMetricValue) && !TextUtils.equals(dataV2Entity.campaignMetricValue, "null")) {
                    amountView.setText(dataV2Entity.campaignMetricValue);
                } else {
                    amountView.setText("0");
                }
            }

            if (amountUnitView != null) {
                amountUnitView.setText(dataV2Entity.campaignMetricSymbol);
            }

            if (actionView != null) {
                actionView.setText(dataV2Entity.campaignMetricTitle);
            }

            if (titleView != null) {
                titleView.setText(dataV2Entity.campaignTitle);
            }

            if (dailyTitleView != null) {
                dailyTitleView.setText(dataV2Entity.dailyTitle);
                dailyTitleView.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a campaign, only the campaign container and the daily title are changed. The
            // other campaign texts keep whatever an earlier update set.
            if (bigSaleLayout != null) {
                bigSaleLayout.setVisibility(View.GONE);
            }

            if (dailyTitleView != null) {
                dailyTitleView.setText(dataV2Entity.dailyTitle);
                dailyTitleView.setVisibility(View.GONE);
            }
        }

        // Both branches reach this call, so the daily metrics are rendered whether or not a
        // campaign exists.
        updateView(dataV2Entity.dailyMetricList);
    }
}
