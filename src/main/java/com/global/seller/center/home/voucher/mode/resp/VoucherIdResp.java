package com.global.seller.center.home.voucher.mode.resp;

import androidx.annotation.Keep;

/** The id of a voucher just created. */
@Keep
public class VoucherIdResp {
    public long promotionId;
}
