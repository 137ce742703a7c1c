package com.global.seller.center.products.data.beans.req;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Submits one operation (optId) on one product, with its body as jsonBody.
 */
public class OptReq<T> extends JsonBodyReq<T> {
    @NonNull
    public final String optId;
    public String tab;
    public long productId;

    public OptReq(@NonNull String optId, T jsonBody) {
        super(jsonBody);
        this.optId = optId;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = super.getParams();
        if (tab != null) {
            param.put("tab", tab);
        }
        param.put("optId", optId);
        param.put("productId", String.valueOf(productId));
        return param;
    }
}
