/*
 * Carries the parameters for rendering one operation on one product. The locale argument is fixed
 * when the request is built, and single is always sent as 1.
 */
package com.global.seller.center.products.data.beans.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

public class OptRenderReq implements Request {
    /**
     * single=1 表示仅单选
     */
    public final int single = 1;

    /**
     * Stays 0 unless a caller sets it, and is sent as a string in either case.
     */
    public long productId;

    @NonNull
    public final String localeArg = LocaleArgHelper.getLocalArg();

    @NonNull
    public final String optId;

    public String tab;

    public OptRenderReq(@NonNull String optId) {
        this.optId = optId;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new ArrayMap<>();
        // tab is the only optional key; when it is null the key is left out rather than sent
        // empty.
        if (tab != null) {
            param.put("tab", tab);
        }
        param.put("optId", optId);
        param.put("single", String.valueOf(single));
        param.put("productId", String.valueOf(productId));
        param.put("localeArg", localeArg);
        return param;
    }
}
