package com.microsoft.clarity.pf0;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the anchor's page settings (the room's theme) of a live topic
 * (mtop.lazada.live.forrestpage.query).
 */
public class a extends com.microsoft.clarity.mf0.a {

    public a(IRemoteBaseListener listener) {
        super(listener);
    }

    public void i(String topic, String hostId) {
        Map<String, Object> params = new HashMap<>();
        params.put("topic", topic);
        params.put("hostId", hostId);
        d("mtop.lazada.live.forrestpage.query", "1.0", params);
    }
}
