/*
 * Wraps an optional type string into a request map that holds a single "type" key, or into an
 * empty map when the type given to the constructor is null.
 */
package com.global.seller.center.business.ads.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

public class TopUpDetailReq {

    public final String type;

    public TopUpDetailReq(String type) {
        this.type = type;
    }

    @NonNull
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        if (type != null) {
            params.put("type", type);
        }
        return params;
    }
}
