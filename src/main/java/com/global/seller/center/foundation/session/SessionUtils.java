package com.global.seller.center.foundation.session;

import java.util.Map;

/** Adds the session's seller and user ids to request parameters. */
public class SessionUtils {
    public static Map<String, String> sign(Map<String, String> params) {
        LoginModule module = LoginModule.getInstance();
        if (module.getRealSellerId() != null) {
            params.put("sellerId", module.getRealSellerId());
        }
        if (module.getUserId() != null) {
            params.put("userId", module.getUserId());
        }
        return params;
    }
}
