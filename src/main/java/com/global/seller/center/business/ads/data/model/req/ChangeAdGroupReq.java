/*
 * Holds the parameters for changing a campaign's ad entity. The constructor fixes the entity name
 * and id. Callers may then set startDate, promoType and showTutorial before calling getParams,
 * which adds the two nullable fields only when they are set.
 */
package com.global.seller.center.business.ads.data.model.req;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

public class ChangeAdGroupReq implements Request {
    @NonNull
    public String adEntityName;
    public long adEntityId;
    /**
     * The constructor does not set this, so it is sent as "0" unless the caller assigns it before
     * getParams.
     */
    public long startDate;
    @Nullable
    public Integer promoType;
    @Nullable
    public Boolean showTutorial;

    public ChangeAdGroupReq(@NonNull String adEntityName, long adEntityId) {
        this.adEntityName = adEntityName;
        this.adEntityId = adEntityId;
    }

    @Override
    @NonNull
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("adEntityName", adEntityName);
        params.put("adEntityId", String.valueOf(adEntityId));
        params.put("startDate", String.valueOf(startDate));
        if (promoType != null) {
            params.put("promoType", promoType.toString());
        }
        if (showTutorial != null) {
            // This key is upper case, unlike the camel-case keys used for every other entry in
            // this map.
            params.put("SHOW_TUTORIAL", showTutorial.toString());
        }
        return params;
    }
}
