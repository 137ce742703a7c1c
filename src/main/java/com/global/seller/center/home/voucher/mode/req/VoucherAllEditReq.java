/*
 * Adds an optional promotion id and an optional SKU id list to the request parameters that the
 * BaseVoucher parent builds. Each extra field is added only when it is non-null.
 */
package com.global.seller.center.home.voucher.mode.req;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.home.voucher.mode.BaseVoucher;
import com.global.seller.center.middleware.net.model.Request;
import com.microsoft.clarity.yj.a;

import java.util.List;
import java.util.Map;

public class VoucherAllEditReq extends BaseVoucher implements Request {
    /**
     * 优惠券id
     */
    @Nullable
    private final Long promotionId;

    /**
     * Left null unless the caller assigns it; an empty list is still non-null and is passed to
     * a.a().z.
     */
    public List<String> skuIds;

    public VoucherAllEditReq() {
        // The no-argument form leaves promotionId null, so getParams never sends it.
        this(null);
    }

    public VoucherAllEditReq(@Nullable Long promotionId) {
        this.promotionId = promotionId;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        // Starts from the parent's map and adds entries to it, so the parent's keys go out as
        // well.
        Map<String, String> params = super.getParams();
        if (promotionId != null) {
            params.put("promotionId", promotionId.toString());
        }
        if (skuIds != null) {
            params.put("skuIds", a.a().z(skuIds));
        }
        return params;
    }
}
