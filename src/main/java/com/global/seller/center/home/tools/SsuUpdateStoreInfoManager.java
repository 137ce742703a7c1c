/*
 * Requests the store query mtop API. On a usable response it copies the store avatar, name, shop
 * id and store url into LoginModule, then signals the change and reports success to AppMonitor.
 * Errors are reported as an AppMonitor failure with the api and return type.
 */
package com.global.seller.center.home.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.gg.c;
import com.microsoft.clarity.qi.a;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SsuUpdateStoreInfoManager {

    public static final String STORE_QUERY_API = "mtop.oblaren.merchant.homepage.plugin.store.query";
    /**
     * request store api
     */
    public static void fetchStoreInfo() {
        NetUtil.requestMtop(STORE_QUERY_API, null, new AbsMtopListener() {
            @Override
            public void onResponseError(String api, String retType, JSONObject errorResp) {
                AppMonitor.Alarm.commitFail("Page_addProfile", "storeNameEdit", api, retType);
            }

            @Override
            public void onResponseSuccess(String api, String retType, JSONObject responseData) {
                // A missing or JSON-null model ends the call silently, with neither a success nor
                // a failure alarm.
                if (responseData == null || responseData.isNull("model")) {
                    return;
                }
                SsuPluginEntity ssuPluginEntity = JSON.parseObject(responseData.optString("model"), SsuPluginEntity.class);
                if (ssuPluginEntity == null) {
                    return;
                }
                //store info
                LoginModule.getInstance().setAvatarUrl(ssuPluginEntity.storeIconUrl);
                LoginModule.getInstance().setStoreName(ssuPluginEntity.storeName);
                // A shopId that is null or not a whole number, such as "abc", makes Long.parseLong
                // throw and leaves 0; "12345" yields 12345.
                long shopId = 0;
                try {
                    shopId = Long.parseLong(ssuPluginEntity.shopId);
                } catch (Exception e) {

                }
                LoginModule.getInstance().setShopId(shopId);
                //set real store url here!!!!!
                LoginModule.getInstance().setStoreUrl(ssuPluginEntity.storeUrl);
                // These calls come after every LoginModule setter, so anything that reacts to them
                // reads the new store data.
                a.b().c(29);
                EventBus.f().q(new c());
                AppMonitor.Alarm.commitSuccess("Page_addProfile", "storeNameEdit");
            }
        });
    }
}
