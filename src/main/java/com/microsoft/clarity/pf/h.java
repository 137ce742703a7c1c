package com.microsoft.clarity.pf;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;
import com.global.seller.center.home.widgets.banner.BannerEntity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.c;

/**
 * Clicks of the home page's cards: the strong reminder tip opens the reminder settings, any other
 * click opens the link of the item clicked.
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
            Dragon.navigation(context, NavUri.get().scheme(c.g()).host(c.b()).path("/strongreminder/setting")).start();
            return;
        }
        String url = null;
        if (item instanceof SsuPluginEntity) {
            url = ((SsuPluginEntity) item).linkUrl;
        } else if (item instanceof SsuWidgetDataEntity) {
            url = ((SsuWidgetDataEntity) item).linkUrl;
        } else if (item instanceof BannerEntity) {
            url = ((BannerEntity) item).linkUrl;
        } else if (item instanceof String) {
            url = (String) item;
        }
        if (!TextUtils.isEmpty(url)) {
            Dragon.navigation(context, url).start();
        }
    }
}
