package com.global.seller.center.home;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.aj.PreferenceStore;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home page's card list: requested from the server (model: the plugin entities, the store
 * first) and kept per user, so the next start shows the last list at once.
 */
public class SsuHomeModel {

    public static final String WIDGET_LIST_API = "mtop.oblaren.merchant.homepage.plugin.list";
    public static final String CACHE_KEY = "ssu_home_widget_list";

    public interface Callback {
        void onWidgetList(List<SsuPluginEntity> list);
    }

    /** The last list the server gave this user, or null when there is none. */
    public List<SsuPluginEntity> getCachedWidgetList() {
        String cached = PreferenceStore.of(LoginModule.getInstance().getUserId()).getString(CACHE_KEY, "");
        if (cached.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseArray(cached, SsuPluginEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Requests the list; the callback gets it, or null when the request fails. */
    public void requestWidgetList(final Callback callback) {
        NetUtil.o(WIDGET_LIST_API, new HashMap<String, String>(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                JSONArray model = data == null ? null : data.optJSONArray("model");
                if (model == null) {
                    callback.onWidgetList(null);
                    return;
                }
                PreferenceStore.of(LoginModule.getInstance().getUserId()).putString(CACHE_KEY, model.toString());
                callback.onWidgetList(JSON.parseArray(model.toString(), SsuPluginEntity.class));
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                callback.onWidgetList(null);
            }
        });
    }
}
