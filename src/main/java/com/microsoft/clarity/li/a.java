package com.microsoft.clarity.li;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.agoo.dispatcher.SystemMessageDispatcher;
import com.global.seller.center.middleware.log.AppLogger;

/**
 * The push channel's sync data ("lz-sync"): each system message in it goes to the system message
 * listeners. The data is one message object, or an array of them.
 */
public class a {
    public static void a(String dataId, String json, JSONObject extraInfo) {
        if (json == null) {
            return;
        }
        Object parsed;
        try {
            parsed = JSON.parse(json);
        } catch (Exception e) {
            AppLogger.logError("LzSync", "sync data " + dataId + " is no JSON: " + e.getMessage());
            return;
        }
        Iterable<?> messages = parsed instanceof Iterable ? (Iterable<?>) parsed : java.util.Collections.singletonList(parsed);
        for (Object message : messages) {
            if (!(message instanceof JSONObject)) {
                continue;
            }
            synchronized (SystemMessageDispatcher.getInstance()) {
                for (SystemMessageDispatcher.SystemMessageDataListener listener : SystemMessageDispatcher.getInstance().getListeners()) {
                    listener.onMessage((JSONObject) message);
                }
            }
        }
    }
}
