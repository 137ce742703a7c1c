/*
 * Shows a row of store performance metrics on the home page and fills in their values from a
 * network call. setPluginData parses the plugin's JSON array of items (code, linkUrl, title) into
 * dataEntities, draws one sub item view per entry and remembers the API name. loadData, called
 * afterwards, sends that API request. The entries under model.data in the response are matched to
 * items by code, their values are copied in, and the row is redrawn. Tapping the widget opens the
 * performance detail page, and bindTextWithCache keeps the last non-empty text per key in a
 * per-user preference store.
 */
package com.global.seller.center.home.widgets.performance;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.BaseSsuSubItemsWidget;
import com.global.seller.center.home.widgets.home_order.SsuSubItemView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SsuHomeStorePerformanceWidget extends BaseSsuSubItemsWidget {

    /**
     * Shared by setPluginData, requestPerformance and renderItems. The response handler changes
     * these entries in place, so fetched values stay until a later successful parse replaces the
     * list.
     */
    public List<SsuWidgetDataEntity> dataEntities;
    /**
     * Set only when the plugin entity carries an api; otherwise it keeps the name from earlier
     * plugin data.
     */
    public String apiName;

    public SsuHomeStorePerformanceWidget(Context context, WidgetClickListener listener) {
        super(context, "performance", listener);
    }

    public SsuHomeStorePerformanceWidget(Context context, String name, WidgetClickListener clickListener) {
        super(context, name, clickListener);
    }

    @Override
    public String getUTPageName() {
        return "HP_Order";
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", tag, "bindData()");
    }

    @Override
    public boolean loadData(boolean isFrist) {
        // Returning false signals that no request was sent, for example before setPluginData has
        // supplied an api name.
        if (TextUtils.isEmpty(apiName)) {
            return false;
        }
        requestPerformance(apiName);
        return true;
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        if (pluginEntity == null) {
            return;
        }
        String data = pluginEntity.data;
        try {
            // The list is replaced only when parsing succeeds. On any parse failure, including
            // missing data, the error is logged and the previous items are kept.
            List<SsuWidgetDataEntity> parsedEntities = new ArrayList<>();
            JSONArray dataArray = JSON.parseArray(data);
            for (int i = 0; i < dataArray.size(); i++) {
                JSONObject dataItem = dataArray.getJSONObject(i);
                SsuWidgetDataEntity dataEntity = new SsuWidgetDataEntity();
                dataEntity.code = dataItem.getString("code");
                dataEntity.linkUrl = dataItem.getString("linkUrl");
                dataEntity.title = dataItem.getString("title");
                parsedEntities.add(dataEntity);
            }
            dataEntities = parsedEntities;
        } catch (Exception e) {
            AppLogger.d("dynamic_fw", tag, "setPluginData() parse failed: " + e);
            if (dataEntities == null) {
                dataEntities = new ArrayList<>();
            }
        }
        renderItems();
        // apiName is read after rendering. A plugin entity without an api keeps the earlier name,
        // so loadData still sends that request.
        if (pluginEntity.api == null) {
            return;
        }
        apiName = pluginEntity.api.name;
    }

    public final void renderItems() {
        // Empty or missing data leaves the views already in itemsContainer untouched.
        if (dataEntities == null || dataEntities.isEmpty()) {
            return;
        }
        itemsContainer.removeAllViews();
        for (int i = 0; i < dataEntities.size(); i++) {
            SsuWidgetDataEntity dataEntity = dataEntities.get(i);
            SsuSubItemView subItemView = new SsuSubItemView(context);
            subItemView.setData(dataEntity);
            // Width 0 with weight 1 splits the row evenly: with four items, each takes a quarter
            // of the width.
            subItemView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            itemsContainer.addView(subItemView);
            // The final item gets no separator, so dividers appear only between items.
            if (i == dataEntities.size() - 1) {
                subItemView.hideSeperate();
            }
        }
    }

    @Override
    public void expandSubItems() {
        // Builds an app URI from the configured scheme and host with the path /performanceDetail,
        // opens it, then records the click.
        Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/performanceDetail")).start();
        UTTrackUtil.commitClickEvent("Page_homepage", "ClickPerformanceWidget");
    }


    @Override
    public void initSubItemsView(View itemsView) {
        label.setText(context.getString(HomeResources.StringRes2.ssu_home_store_perforamnce));
    }

    public final void requestPerformance(String apiName) {
        // The request carries no parameters, and the listener handles both success and error.
        NetUtil.sendMtopRequest(apiName, new HashMap<>(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String s, String s1, org.json.JSONObject jsonObject) {
                // Called first on both paths, so the loading task is marked done even when the
                // body holds no usable data.
                notifyTaskFinished();
                // Requires model to be present and its data to be non-null; otherwise values and
                // views stay as they were.
                if (jsonObject != null && !jsonObject.isNull("model") && !jsonObject.optJSONObject("model").isNull("data")) {
                    org.json.JSONArray array = jsonObject.optJSONObject("model").optJSONArray("data");
                    // Copy each returned value onto the item with the same code
                    for (int i = 0; i < array.length(); i++) {
                        org.json.JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            // Only the first entity with a matching code is updated. Items whose
                            // code is absent from the response keep their old value, and response
                            // entries with no matching code are ignored. For example, an entry
                            // with code "a" and value "12" sets value "12" on the item coded "a".
                            for (int j = 0; j < dataEntities.size(); j++) {
                                SsuWidgetDataEntity entity = dataEntities.get(j);
                                if (TextUtils.equals(entity.code, item.optString("code"))) {
                                    entity.value = item.optString("value");
                                    break;
                                }
                            }
                        }
                    }
                    // Redraws all items so the new values show.
                    renderItems();
                }
            }

            @Override
            public void onResponseError(String s, String s1, org.json.JSONObject jsonObject) {
                notifyTaskFinished();
            }
        });
    }


    // Shows the new value and caches it per user, or falls back to the cached value
    public final void bindTextWithCache(TextView textView, String sellerId, String text, boolean isRed) {
        // Empty text or a lone dash counts as no data. The cached text for sellerId is shown
        // instead, and if nothing is cached the view keeps its current text.
        if (TextUtils.isEmpty(text) || "-".equals(text)) {
            String cacheText = PreferenceStore.of(LoginModule.getInstance().getUserId()).getString(sellerId, "");
            if (!TextUtils.isEmpty(cacheText)) {
                textView.setText(cacheText);
                if (isRed) {
                    // Red is applied here but never reset, so a view reused with isRed false keeps
                    // any earlier red color.
                    textView.setTextColor(Color.RED);
                }
            }
        } else {
            textView.setText(text);
            if (isRed) {
                textView.setTextColor(Color.RED);
            }
            // Saved in the current user's store under sellerId, so the fallback above only finds
            // values saved for the same user.
            PreferenceStore.of(LoginModule.getInstance().getUserId()).putString(sellerId, text);
        }
    }
}
