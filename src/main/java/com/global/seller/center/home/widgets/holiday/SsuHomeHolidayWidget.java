/*
 * A home widget showing a holiday-mode tip whose message, button label and API name come from
 * plugin data instead of a network load. onCreateView inflates the layout and binds the two text
 * views, and setPluginData then fills them, so it must be called after the view is created.
 * Tapping the action opens the holidayMode page and records a click event. requestHolidayMode
 * sends holidayMode=1 to a given API and reports the widget's network task as finished on both
 * success and error.
 */
package com.global.seller.center.home.widgets.holiday;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SsuHomeHolidayWidget extends BaseSsuWidget {

    public String apiName;
    public TextView actionView;
    public TextView messageView;

    public SsuHomeHolidayWidget(Context context, WidgetClickListener listener) {
        // "sellerholidaymode" is the default widget name; the second constructor lets the caller
        // choose the name instead.
        super(context, "sellerholidaymode", listener);
    }

    public SsuHomeHolidayWidget(Context context, String name, WidgetClickListener listener) {
        super(context, name, listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The views are bound before rootView is assigned and before the superclass hook runs, so
        // they exist once the base class sees the root.
        View layout = inflater.inflate(HomeResources.Layout.ssu_home_holiday_mode_layout, container, false);
        bindViews(layout);
        rootView = layout;
        super.onCreateView(inflater, container);
        return rootView;
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        // data is get from setPluginData
        return false;
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginData) {
        // A null entity leaves the views and apiName unchanged.
        if (pluginData == null) {
            return;
        }

        messageView.setText(pluginData.description);
        SsuPluginEntity.More more = pluginData.more;
        // Without a "more" section the action keeps its layout text, but it still gets the click
        // handler below.
        if (more != null) {
            actionView.setText(more.title);
        }
        actionView.setOnClickListener(v -> openHolidayMode(v));

        SsuPluginEntity.Api api = pluginData.api;
        // A missing api section keeps any apiName stored by an earlier call.
        if (api == null) {
            return;
        }

        String apiName = api.name;
        this.apiName = apiName;
    }

    public final void bindViews(View rootView) {
        actionView = (TextView) rootView.findViewById(HomeResources.Id.holiday_mode_tip_action);
        messageView = (TextView) rootView.findViewById(HomeResources.Id.holiday_mode_tip_msg);
    }

    /**
     * Static, so it can serve as a click handler without a widget instance; it opens the page
     * first and then commits the tracking event.
     */
    public static void openHolidayMode(View view) {
        EnvironmentHelper.getQap().openQapPage("holidayMode");
        UTTrackUtil.commitClickEvent("Page_homepage", "ClickHolidayModeEntry");
    }

    public final void requestHolidayMode(String apiName) {
        // With a null or empty name nothing is sent, and notifyTaskFinished is not called.
        if (TextUtils.isEmpty(apiName)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("holidayMode", "1");
        NetUtil.request(apiName, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                // The finish notice comes before the body checks, so it is sent even when the
                // response has no model.
                notifyTaskFinished();

                if (data == null || data.isNull("model")) {
                    return;
                }

                JSONObject modelObject = data.optJSONObject("model");
                if (modelObject.isNull("data")) {
                    return;
                }
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                notifyTaskFinished();
            }
        });
    }
}
