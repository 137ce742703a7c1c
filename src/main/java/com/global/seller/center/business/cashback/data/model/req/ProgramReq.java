/*
 * Paged list request whose getParams builds a map of string query values. pageNo and pageSize are
 * always sent, while bizType, durationType and dataType are added only when non-null. bizType is
 * fixed at construction, and a -1 there becomes null, so no bizType filter is sent.
 */
package com.global.seller.center.business.cashback.data.model.req;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

public class ProgramReq implements Request {
    public int pageNo;
    /**
     * Defaults to 10 items per page; pageNo stays 0 unless a caller sets it.
     */
    public int pageSize = 10;
    @Nullable
    public Integer dataType;
    @Nullable
    public Integer durationType;
    @Nullable
    public final Integer bizType;

    public ProgramReq(int bizType) {
        if (bizType == -1) {
            this.bizType = null;
        } else {
            this.bizType = bizType;
        }
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        if (bizType != null) {
            params.put("bizType", bizType.toString());
        }
        if (durationType != null) {
            params.put("durationType", durationType.toString());
        }
        if (dataType != null) {
            params.put("dataType", dataType.toString());
        }
        return params;
    }

}
