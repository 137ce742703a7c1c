/*
 * Shows the order module as a row of sub-items defined by plugin data and filled with values from
 * a network request. setPluginData builds the item list (code, link, title) and draws it at once.
 * loadData then calls the plugin's API, and each value in the response is copied onto the
 * configured item with the same code before the row is redrawn. Each usable response is saved
 * whole per user, so restoreCachedOrders can refill values the same way. Because items is shared
 * state, setPluginData must run before any response or cached data is applied.
 */
package com.global.seller.center.home.widgets.home_order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;
import com.global.seller.center.foundation.router.service.order.IOrderService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.BaseSsuSubItemsWidget;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.t;
import com.microsoft.clarity.zi.l;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SsuHomeOrderWidget extends BaseSsuSubItemsWidget implements HomeOrderContract.View {

    /**
     * Preference key for the last usable orders response, stored as raw JSON text under the user
     * id.
     */
    public static final String ORDER_CACHE_KEY = "order_cache_data";
    public static final String ORDERS_API_NAME = "mtop.oblaren.merchant.homepage.plugin.orders.data";

    /**
     * Configured sub-items in display order. setPluginData creates them, and responses and the
     * cache update them in place.
     */
    public List<SsuWidgetDataEntity> items;
    public SsuPluginEntity pluginEntity;

    /**
     * Uses the widget name "orders" and attaches a HomeOrderPresenter, whose results arrive in
     * updateView.
     */
    public SsuHomeOrderWidget(Context context, WidgetClickListener clickListener) {
        super(context, "orders", clickListener);
        mModel = new HomeOrderPresenter(this);
    }

    /**
     * Lets the caller choose the widget name. No presenter is attached by this constructor.
     */
    public SsuHomeOrderWidget(Context context, String name, WidgetClickListener clickListener) {
        super(context, name, clickListener);
    }

    //小区域标题
    @Override
    public void initSubItemsView(View view) {
        label.setText(mContext.getString(HomeResources.StringRes2.ssu_home_orders));
    }

    //加载缓存
    public final void restoreCachedOrders() {
        // An empty saved string means nothing is cached, so nothing changes and nothing is
        // redrawn.
        String cacheData = PreferenceStore.of(LoginModule.getInstance().getUserId()).getString(ORDER_CACHE_KEY, "");

        if (!TextUtils.isEmpty(cacheData)) {
            try {
                JSONObject dataJSON = new JSONObject(cacheData);
                JSONObject model = dataJSON.optJSONObject("model");
                // Values are matched by code. Each cached entry gives its value to the first item
                // with an equal code, and entries with no match are ignored. For example, {code:
                // A, value: 3} sets item A's value to "3". Items absent from the cache keep their
                // current value.
                JSONArray array = model.optJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data = array.optJSONObject(i);
                    if (data == null) {
                        continue;
                    }
                    for (int j = 0; j < items.size(); j++) {
                        SsuWidgetDataEntity item = items.get(j);
                        if (TextUtils.equals(item.code, data.optString("code"))) {
                            item.value = data.optString("value");
                            break;
                        }
                    }
                }
                renderItems();
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        }
    }

    //渲染布局
    public final void renderItems() {
        // With null or empty items the method returns before clearing, so the previous row stays
        // on screen.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The row is rebuilt from scratch on every call, and each cell gets weight 1 so all cells
        // share the width evenly.
        itemsContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SsuWidgetDataEntity item = items.get(i);
            SsuSubItemView itemView = new SsuSubItemView(mContext);
            // setData writes "-" into any item whose value is empty, so drawing also changes the
            // list itself.
            itemView.setData(item);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            itemsContainer.addView(itemView);
            // Only the last cell hides its separator.
            if (i == items.size() - 1) {
                itemView.hideSeperate();
            }
        }
    }

    //请求数据
    public final void requestOrders(String apiName) {
        // Sends an empty parameter map to the given API.
        NetUtil.o(apiName, new HashMap<>(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject jsonObject) {
                // notifyTaskFinished runs first on both success and error, so the early return
                // below still reports completion.
                notifyTaskFinished();
                // A response with no model, or with a null model.data, is dropped without caching
                // or redrawing, so the previous values remain.
                if (jsonObject == null || jsonObject.isNull("model") ||jsonObject.optJSONObject("model").isNull("data")) {
                    return;
                }
                // The full response is saved only after that check, in the shape
                // restoreCachedOrders reads: a model.data array of objects with code and value.
                PreferenceStore.of(LoginModule.getInstance().getUserId()).putString(ORDER_CACHE_KEY, jsonObject.toString());
                JSONArray array = jsonObject.optJSONObject("model").optJSONArray("data");
                // This uses the same first-match-by-code rule as restoreCachedOrders.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data = array.optJSONObject(i);
                    if (data == null) {
                        continue;
                    }
                    for (int j = 0; j < items.size(); j++) {
                        SsuWidgetDataEntity item = items.get(j);
                        if (TextUtils.equals(item.code, data.optString("code"))) {
                            item.value = data.optString("value");
                            break;
                        }
                    }
                }
                renderItems();
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject jsonObject) {
                notifyTaskFinished();
            }
        });

    }

    //刷新时间
    public final void updateUpdateTime(String lastUpdate) {
        // Resolves the time the same way as HomeOrderWidget.updateLastUpdate. A positive l.V
        // result is saved under the real seller id; otherwise the saved value is read back.
        if (TextUtils.isEmpty(lastUpdate)) {
            lastUpdate = "-";
        }
        long time = l.V(lastUpdate, 0L);
        if (time > 0) {
            PreferenceStore.of(LoginModule.getInstance().getRealSellerId()).putLong("homepage_order_update_time", time);
        } else {
            time = PreferenceStore.of(LoginModule.getInstance().getRealSellerId()).getLong("homepage_order_update_time", 0L);
        }
        if (time > 0) {
            DateFormat sdf = t.a("dd/MM/yyyy HH:mm:ss");
            // Any of the three CountryLanguageHelper checks selects GMT+7; otherwise GMT+8 is
            // used.
            if (com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia() || com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam() || com.microsoft.clarity.mk.CountryLanguageHelper.isThailand()) {
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+7"));
            } else {
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            }
            sdf.format(new Date(time));
        }
    }

    /**
     * Uses the same rule as HomeOrderWidget.updateTextView. For example, value "" with nothing
     * saved leaves the view's text unchanged, and highlight only ever sets red.
     */
    public final void updateTextView(TextView view, String key, String value, boolean highlight) {
        if (!TextUtils.isEmpty(value) && !"-".equals(value)) {
            view.setText(value);
            if (highlight) {
                view.setTextColor(Color.RED);
            }
            PreferenceStore.of(LoginModule.getInstance().getUserId()).putString(key, value);
        } else {
            String from_cache = PreferenceStore.of(LoginModule.getInstance().getUserId()).getString(key, "");
            if (!TextUtils.isEmpty(from_cache)) {
                view.setText(from_cache);
                if (highlight) {
                    view.setTextColor(Color.RED);
                }
            }
        }
    }

    //加载数据
    @Override
    public boolean loadData(boolean useCache) {
        // A request is sent only when the plugin has an API with a non-empty name. The return
        // value says whether one was sent.
        boolean load = false;
        if (pluginEntity != null && pluginEntity.api != null) {
            if (!TextUtils.isEmpty(pluginEntity.api.name)) {
                requestOrders(pluginEntity.api.name);
                load = true;
            }
        }
        return load;
    }
    //配置数据
    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        // A null entity is ignored and the previous configuration is kept.
        if (pluginEntity == null) {
            return;
        }
        this.pluginEntity = pluginEntity;
        String data = pluginEntity.data;
        try {
            // The list is replaced before parsing, which discards earlier values. If parsing
            // throws part-way, the items added so far stay and are still drawn.
            items = new ArrayList<>();
            com.alibaba.fastjson.JSONArray array = JSON.parseArray(data);
            for (int i = 0; i < array.size(); i++) {
                com.alibaba.fastjson.JSONObject object = array.getJSONObject(i);
                SsuWidgetDataEntity subItem = new SsuWidgetDataEntity();
                subItem.code = object.getString("code");
                subItem.linkUrl = object.getString("linkUrl");
                subItem.title = object.getString("title");
                items.add(subItem);
            }
        } catch (Exception e) {
            AppLogger.d("dynamic_fw", TAG_WIDGET, "setPluginData parse error: " + e.getMessage());
        }
        // The row is drawn at once, before any values arrive, so every cell starts as "-".
        renderItems();
        if (pluginEntity.api == null) {
            return;
        }
        String apiName = pluginEntity.api.name;
    }

    @Override
    public void bindData() {
    }

    @Override
    public String getUTPageName() {
        return "HP_Order";
    }

    //模块整体点击展开
    @Override
    public void expandSubItems() {
        // Logs the click, then opens the order list through the IOrderService that ARouter finds.
        // If none is found, it opens the app's order/old URI with CLEAR_TOP, which closes any
        // activities above an existing instance of that screen.
        UTTrackUtil.commitClickEvent("Page_homepage", "ClickOrderWidget");
        IOrderService orderService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IOrderService.class);
        if (orderService != null) {
            orderService.gotoOrderListPage();
        } else {
            NavUri orderUri = NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("order/old");
            Dragon.navigation(mContext, orderUri)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start();
        }
    }


    @Override
    public void updateView(HomeOrderEntity entity) {
        AppLogger.d("dynamic_fw", TAG_WIDGET, "updateView()");
        if (entity == null) {
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "home_order", "");
            return;
        }
        updateUpdateTime(entity.lastUpdate);
    }
}
