package com.microsoft.clarity.pf;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;
import com.global.seller.center.business.dynamic.framework.base.WidgetEntity;
import com.global.seller.center.home.widgets.banner.BannerEntity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;

/**
 * Clicks of the home page's cards: the strong reminder tip opens the reminder settings, the older order
 * card's areas the order list, any other
 * click opens the link of the item clicked (for a card of the older model, its model's linkUrl).
 */
public class h implements WidgetClickListener {

    public final Context context;
    public final Fragment fragment;

    public h(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, Object item, int clickType) {
        if (clickType == Tip.CLICK_TYPE_STRONG_REMINDER) {
            Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/strongreminder/setting")).start();
            return;
        }
        if (clickType >= HomeV2.CLICK_TYPE_HOME_ORDER_ARROW && clickType <= HomeV2.CLICK_TYPE_HOME_ORDER_REVIEW) {
            // The older order card's areas open the order list.
            Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("order/old")).start();
            return;
        }
        String url = null;
        if (item instanceof SsuPluginEntity) {
            url = ((SsuPluginEntity) item).linkUrl;
        } else if (item instanceof SsuWidgetDataEntity) {
            url = ((SsuWidgetDataEntity) item).linkUrl;
        } else if (item instanceof BannerEntity) {
            url = ((BannerEntity) item).linkUrl;
        } else if (item instanceof WidgetEntity && ((WidgetEntity) item).data != null
                && ((WidgetEntity) item).data.model instanceof JSONObject) {
            // A card of the older model: the link its model gives.
            url = ((JSONObject) ((WidgetEntity) item).data.model).getString("linkUrl");
        } else if (item instanceof String) {
            url = (String) item;
        }
        if (!TextUtils.isEmpty(url)) {
            Dragon.navigation(context, url).start();
        }
    }
}
