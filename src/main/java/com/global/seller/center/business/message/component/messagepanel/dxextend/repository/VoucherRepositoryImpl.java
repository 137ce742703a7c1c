package com.global.seller.center.business.message.component.messagepanel.dxextend.repository;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat's voucher query, sent to the seller's voucher list (com.microsoft.clarity.sg.a.API_LIST);
 * a filter that is not given is left out.
 */
public class VoucherRepositoryImpl implements IVoucherRepository {
    @Override
    public void query(String userId, String voucherType, String searchKey, String discountType, String campaignType, String productId, String status, int pageNo, int pageSize, boolean collectable, AbsMtopListener mtopListener) {
        Map<String, String> params = new HashMap<>();
        putIfSet(params, "userId", userId);
        putIfSet(params, "voucherType", voucherType);
        putIfSet(params, "searchName", searchKey);
        putIfSet(params, "discountType", discountType);
        putIfSet(params, "campaignType", campaignType);
        putIfSet(params, "productId", productId);
        putIfSet(params, "status", status);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("collectable", String.valueOf(collectable));
        NetUtil.o(com.microsoft.clarity.sg.a.API_LIST, params, mtopListener);
    }

    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (value != null && !value.isEmpty()) {
            params.put(key, value);
        }
    }
}
