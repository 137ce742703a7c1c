/*
 * Home-page product tile that shows a row of labelled counters. setPluginData parses the plugin's
 * JSON array into items holding code, linkUrl and title, renders them at once and stores the data
 * API name; loadData later requests that API and, on success, copies each returned value onto the
 * item with the same code and renders again. Tapping the tile opens the product list, while the
 * add layout opens the product editor, each also logging a click event. bindCachedText separately
 * shows a rate string, or, when that is empty or "-", the last value saved for the current user
 * under a preference key.
 */
package com.global.seller.center.home.product;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.product.model.SsuHomeProductEntity;
import com.global.seller.center.home.widgets.BaseSsuSubItemsWidget;
import com.global.seller.center.home.widgets.home_order.SsuSubItemView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.zc.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SsuProductWidget extends BaseSsuSubItemsWidget {
    /**
     * Shortcut to the product editor, made visible in initSubItemsView.
     */
    public View addLayout;

    /**
     * API name taken from plugin data; while null or empty, loadData starts no request.
     */
    public String dataApiUrl;

    public static final String PRODUCT_DATA_API = "mtop.oblaren.merchant.homepage.plugin.product.data";

    public static final String STATUS_ONLINE = "online";
    public static final String STATUS_OUT_OF_STOCK = "outOfStock";
    public static final String STATUS_REJECTED = "rejected";
    public static final String STATUS_PENDING_APPROVAL = "pendingApproval";

    /**
     * One entry per counter, replaced on each setPluginData and updated in place when a response
     * arrives.
     */
    public List<SsuWidgetDataEntity> items;

    public SsuProductWidget(Context context, WidgetClickListener clickListener) {
        this(context, "product", clickListener);
    }

    public SsuProductWidget(Context context, String widget, WidgetClickListener clickListener) {
        super(context, widget, clickListener);
    }

    @Override
    public void expandSubItems() {

    }

    public final void handleProductEntity(SsuHomeProductEntity productEntity) {
    }

    @Override
    public void initSubItemsView(View view) {
        label.setText(context.getString(HomeResources.StringRes2.ssu_home_product));
        addLayout = copyButton.findViewById(HomeResources.Id.ssu_home_product_add_layout);
        addLayout.setVisibility(View.VISIBLE);
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dragon.navigation(EnvironmentHelper.getContext(),
                        NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/product/editProduct")).start();
                UTTrackUtil.commitClickEvent("Page_homepage", "clickAddProduct");
                UTTrackUtil.updateNextPageProperties(d.n, null);
            }
        });
        // The whole tile opens the product list, while the add layout above keeps its own handler.
        copyButton.setOnClickListener(this::openProductsPage);

    }

    private void openProductsPage(View view) {
        Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("products/home")).start();
        UTTrackUtil.commitClickEvent("Page_homepage", "clickProductWidget");
    }

    public final void renderItems() {
        // With nothing to show, the views from the last render are left in place because the clear
        // below is skipped.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Clearing first keeps a re-render after each response from stacking duplicate views.
        itemsContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SsuWidgetDataEntity entity = items.get(i);
            SsuSubItemView itemView = new SsuSubItemView(context);
            itemView.setData(entity);
            itemView.setType(1);
            // Zero width with weight 1 splits the row equally, so four items each take a quarter.
            LinearLayout.LayoutParams widgetItemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            itemView.setLayoutParams(widgetItemParams);
            itemsContainer.addView(itemView);
            // Only the last item drops its separator, so dividers sit between items: with three
            // items, separators follow indexes 0 and 1.
            if (i == items.size() - 1) {
                itemView.hideSeperate();
            }
        }
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        if (pluginEntity == null) {
            return;
        }
        String itemsStr = pluginEntity.data;
        try {
            // The list is replaced before parsing; each element is read as an object with code,
            // linkUrl and title, and other keys are ignored.
            items = new ArrayList<>();
            com.alibaba.fastjson.JSONArray jsonArray = JSON.parseArray(itemsStr);
            for (int i = 0; i < jsonArray.size(); i++) {
                com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                SsuWidgetDataEntity entity = new SsuWidgetDataEntity();
                entity.code = jsonObject.getString("code");
                entity.linkUrl = jsonObject.getString("linkUrl");
                entity.title = jsonObject.getString("title");
                items.add(entity);
            }
        } catch (Exception e) {
            // malformed plugin data keeps whatever items were parsed so far
        }
        // Titles show right away, before any counter values have been fetched.
        renderItems();

        SsuPluginEntity.Api api = pluginEntity.api;
        // Without an api block, dataApiUrl keeps the value from earlier plugin data.
        if (api == null) {
            return;
        }
        dataApiUrl = api.name;
    }

    public final void loadProductData(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The request is sent with no parameters.
        NetUtil.request(url, new HashMap<>(), new AbsMtopListener() {

            @Override
            public void onResponseSuccess(String s, String s1, JSONObject jsonObject) {
                // Called first on both outcomes so the loading state ends even when the body
                // carries no data.
                onLoadFinished();
                // isNull is true for a missing key as well as a JSON null, so either case ends
                // here without touching items.
                if (jsonObject == null || jsonObject.isNull("model") ||
                jsonObject.optJSONObject("model").isNull("data")) {
                    return;
                }
                JSONArray productDataArray = jsonObject.optJSONObject("model").optJSONArray("data");
                // Rows that are not objects are skipped.
                for (int i = 0; i < productDataArray.length(); ++i) {
                    JSONObject productObject = productDataArray.optJSONObject(i);
                    if (productObject == null) {
                        continue;
                    }
                    // Linear match by code where the first matching item wins and rows whose code
                    // matches no item are ignored; a missing "value" becomes an empty string.
                    for (int j = 0; j < items.size(); ++j) {
                        SsuWidgetDataEntity entity = items.get(j);
                        if (TextUtils.equals(entity.code, productObject.optString("code"))) {
                            entity.value = productObject.optString("value");
                            break;
                        }
                    }
                }
                // Renders again so the fetched values replace what the item views showed.
                renderItems();
            }

            @Override
            public void onResponseError(String errorCode, String errorMsg, JSONObject jsonObject) {
                onLoadFinished();
            }
        });
    }



    public final void bindCachedText(TextView textView, String prefKey, String rateStr, boolean showRed) {
        // "-" counts as no value, so the last stored text is shown instead.
        if (TextUtils.isEmpty(rateStr) || "-".equals(rateStr)) {
            // The store is scoped by the current user id, keeping each account's cached text
            // apart.
            String lastText = PreferenceStore.of(LoginModule.getInstance().getUserId()).getString(prefKey, "");
            if (!TextUtils.isEmpty(lastText)) {
                textView.setText(lastText);
                // Red is applied only when cached text is actually shown; with no cache, the
                // view's text and color stay as they were.
                if (showRed) {
                    textView.setTextColor(Color.RED);
                }
            }
            return;
        }
        textView.setText(rateStr);
        if (showRed) {
            textView.setTextColor(Color.RED);
        }
        // Only real values are saved, so a later "-" never overwrites the cached text.
        PreferenceStore.of(LoginModule.getInstance().getUserId()).putString(prefKey, rateStr);
    }

    @Override
    public boolean loadData(boolean force) {
        // Returns false when no API name is known, and true once a request is started, not when it
        // completes.
        if (TextUtils.isEmpty(dataApiUrl)) {
            return false;
        }
        loadProductData(dataApiUrl);
        return true;
    }
}
