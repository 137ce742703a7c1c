/*
 * Request whose parameters are an image URL and a source code fixed to "product-manage". getParams
 * returns exactly these two entries in a new map on each call.
 */
package com.sc.lazada.addproduct.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

public class RemoveBackgroundReq implements Request {

    @NonNull
    public final String sourceCode;
    @NonNull
    public final String url;

    public RemoveBackgroundReq(@NonNull String url) {
        // The source code cannot be set, so every instance sends the same value.
        sourceCode = "product-manage";
        this.url = url;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new ArrayMap<>();
        map.put("url", url);
        map.put("sourceCode", sourceCode);
        return map;
    }
}
