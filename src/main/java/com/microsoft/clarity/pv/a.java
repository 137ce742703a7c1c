package com.microsoft.clarity.pv;

import com.alibaba.fastjson.JSONObject;

/**
 * What the anchor's live page reads from the app: the live's details (set when the go-live screen
 * has them) and whether the page takes the back key.
 */
public class a {
    private static final a INSTANCE = new a();
    private JSONObject liveDetail;
    private boolean interceptBack;

    public static a a() {
        return INSTANCE;
    }

    public JSONObject b() {
        return liveDetail;
    }

    public boolean c() {
        return interceptBack;
    }

    public void d(JSONObject detail) {
        liveDetail = detail;
    }

    public void e(boolean intercept) {
        interceptBack = intercept;
    }
}
