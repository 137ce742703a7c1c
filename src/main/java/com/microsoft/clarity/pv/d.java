package com.microsoft.clarity.pv;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.oe0.f;
import com.microsoft.clarity.oe0.h;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.zalnotra.live.weex.LazLiveWeexFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * What the live pages ask of the app: events fired at a page, a layer popped over the room, and
 * counts, messages and texts sent to a room's topic (bizCode, topic, type, data as the page gives
 * them), each answered to the page with its result.
 */
public class d {

    /** Fires a global event at the page of a live Weex fragment, if it is rendered. */
    public static void a(LazLiveWeexFragment fragment, String event, Object params) {
        WXSDKInstance instance = fragment == null ? null : fragment.getWXSDKInstance();
        if (instance == null) {
            return;
        }
        Map<String, Object> data;
        if (params instanceof Map) {
            data = new HashMap<>((Map<String, Object>) params);
        } else {
            data = new HashMap<>();
            data.put(event, params);
        }
        instance.fireGlobalEventCallback(event, data);
    }

    /** Opens the layer's URL over the room. */
    public static void b(JSONObject params, Activity activity) {
        String url = params == null ? null : params.getString("url");
        if (!TextUtils.isEmpty(url)) {
            Dragon.navigation(activity, url).start();
        }
    }

    /** Reports counts (likes ...) of a topic: {"bizCode", "topic", "value": {name: count}}. */
    public static void c(JSONObject params, JSCallback callback) {
        if (params == null) {
            return;
        }
        Map<String, Double> counts = new HashMap<>();
        JSONObject value = params.getJSONObject("value");
        if (value != null) {
            for (String key : value.keySet()) {
                counts.put(key, value.getDouble(key));
            }
        }
        f.a(params.getIntValue("bizCode"), params.getString("topic"), counts, false, answer(callback));
    }

    /** Sends a message ({"bizCode", "topic", "type", "data"}) to a topic. */
    public static void d(JSONObject params, String type, JSCallback callback) {
        if (params == null) {
            return;
        }
        PowerMessage message = new PowerMessage();
        message.c_4 = params.getString("topic");
        message.a_9 = TextUtils.isEmpty(type) ? params.getIntValue("type") : Integer.parseInt(type);
        Object data = params.get("data");
        if (data != null) {
            message.a_7 = (data instanceof String ? (String) data : JSON.toJSONString(data)).getBytes();
        }
        f.h(params.getIntValue("bizCode"), message, answer(callback));
    }

    /** Sends a text ({"bizCode", "topic", "text"}) to a topic. */
    public static void e(JSONObject params, JSCallback callback) {
        if (params == null) {
            return;
        }
        h message = new h();
        message.c_4 = params.getString("topic");
        message.f_3 = params.getString("text");
        f.j(params.getIntValue("bizCode"), message, answer(callback));
    }

    private static IPowerMsgCallback answer(final JSCallback callback) {
        return new IPowerMsgCallback() {
            @Override
            public void onResult(int result, Map<String, Object> map, Object... args) {
                if (callback != null) {
                    Map<String, Object> reply = new HashMap<>();
                    reply.put("result", result);
                    callback.invoke(reply);
                }
            }
        };
    }
}
