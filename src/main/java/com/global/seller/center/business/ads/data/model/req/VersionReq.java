/*
 * Wraps a tcVersion string into a request map with one "tcVersion" key, returning an empty map
 * when the version passed to the constructor was null.
 */
package com.global.seller.center.business.ads.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

public class VersionReq {

    public final String tcVersion;

    public VersionReq(String version) {
        this.tcVersion = version;
    }

    @NonNull
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        if (tcVersion != null) {
            params.put("tcVersion", tcVersion);
        }
        return params;
    }
}
