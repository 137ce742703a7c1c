package com.global.seller.center.home.voucher.mode.req;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.global.seller.center.middleware.net.model.Request;

import java.util.HashMap;
import java.util.Map;

/** Names one voucher by its promotion id. */
@Keep
public class VoucherIdReq implements Request {

    public long promotionId;

    public VoucherIdReq(long promotionId) {
        this.promotionId = promotionId;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("promotionId", String.valueOf(promotionId));
        return params;
    }
}
