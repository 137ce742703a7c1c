package com.microsoft.clarity.of0;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a chat room's latest messages (mtop.lazada.live.interactive.chatmsg.lastest.query), by
 * room, channel and topic.
 */
public class c extends com.microsoft.clarity.mf0.a {

    public c(IRemoteBaseListener listener) {
        super(listener);
    }

    public void i(String roomId, String channel, Map<String, String> extra) {
        j(roomId, channel, null, extra);
    }

    public void j(String roomId, String channel, String topic, Map<String, String> extra) {
        Map<String, Object> params = new HashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        params.put("liveUuid", roomId);
        params.put("channel", channel);
        params.put("topic", topic);
        d("mtop.lazada.live.interactive.chatmsg.lastest.query", "1.0", params);
    }
}
