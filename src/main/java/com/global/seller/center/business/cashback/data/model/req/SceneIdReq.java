package com.global.seller.center.business.cashback.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

/**
 * Asks for the join history of the program of a scene.
 */
public class SceneIdReq implements Request {
    public final long sceneId;

    public SceneIdReq(long sceneId) {
        this.sceneId = sceneId;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("sceneId", String.valueOf(sceneId));
        return params;
    }
}
