package com.sc.lazada.addproduct.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

/**
 * Params for a page of the product performance list: the list type, the page (from 1) and its
 * size.
 */
public class PerformanceReq implements Request {
    public final int type;
    public int pageNo = 1;
    public int pageSize = 10;

    public PerformanceReq(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", String.valueOf(type));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }
}
