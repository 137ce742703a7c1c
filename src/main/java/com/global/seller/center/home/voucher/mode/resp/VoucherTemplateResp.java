package com.global.seller.center.home.voucher.mode.resp;

import androidx.annotation.Keep;

import java.util.List;

/** The voucher templates offered on the voucher page, and whether the one-step carousel shows. */
@Keep
public class VoucherTemplateResp {
    public boolean showOneStep;
    public List<VoucherTemplate> dataList;

    public boolean isEmpty() {
        return dataList == null || dataList.isEmpty();
    }
}
