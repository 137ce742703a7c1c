package com.global.seller.center.business.cashback.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

/**
 * Joins (action 1) or deactivates (action 0) the program of a scene.
 */
public class OperateReq implements Request {
    public final long sceneId;
    public int action;

    public OperateReq(long sceneId) {
        this.sceneId = sceneId;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("sceneId", String.valueOf(sceneId));
        params.put("action", String.valueOf(action));
        return params;
    }
}
