package com.sc.lazada.addproduct.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

/**
 * Params for one product's performance and improvement details.
 */
public class PerformanceDetailReq implements Request {
    public final long productId;

    public PerformanceDetailReq(long productId) {
        this.productId = productId;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("productId", String.valueOf(productId));
        return params;
    }
}
