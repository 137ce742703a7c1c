package com.global.seller.center.products.data.beans.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

/**
 * Asks for the product count of every tab, filtered by the search fields that are set.
 */
public class TabReq implements Request {
    @NonNull
    public final String localeArg = LocaleArgHelper.getLocalArg();
    public String localeTitle;
    public String enTitle;
    public String sellerSku;
    public String shopSku;
    public long productId;

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new ArrayMap<>();
        param.put("localeArg", localeArg);
        putIfSet(param, "localeTitle", localeTitle);
        putIfSet(param, "enTitle", enTitle);
        putIfSet(param, "sellerSku", sellerSku);
        putIfSet(param, "shopSku", shopSku);
        if (productId > 0) {
            param.put("productId", String.valueOf(productId));
        }
        return param;
    }

    public static void putIfSet(Map<String, String> param, String key, String value) {
        if (value != null) {
            param.put(key, value);
        }
    }
}
