package com.global.seller.center.home.voucher.mode.req;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Map;

/** The status a voucher is to take. */
@Keep
public class VoucherStatusReq extends VoucherIdReq {

    public int status;

    public VoucherStatusReq(long promotionId) {
        super(promotionId);
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("status", String.valueOf(status));
        return params;
    }
}
