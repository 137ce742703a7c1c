package com.microsoft.clarity.of0;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a live by its id and uuid (mtop.lazada.live.query).
 */
public class b extends com.microsoft.clarity.mf0.a {

    public b(IRemoteBaseListener listener) {
        super(listener);
    }

    public void i(long id, String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", id);
        params.put("liveUuid", uuid);
        d("mtop.lazada.live.query", "1.0", params);
    }
}
