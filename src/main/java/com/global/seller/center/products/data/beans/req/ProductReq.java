package com.global.seller.center.products.data.beans.req;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Asks for one page of the products of one tab, filtered like TabReq.
 */
public class ProductReq extends TabReq {
    public static final int PAGE_SIZE = 20;
    @NonNull
    public final String tab;
    public int pageNo = 1;
    public int pageSize = PAGE_SIZE;

    public ProductReq(@NonNull String tab) {
        this.tab = tab;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = super.getParams();
        param.put("tab", tab);
        param.put("pageNo", String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(pageSize));
        return param;
    }
}
