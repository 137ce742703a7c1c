package com.microsoft.clarity.b10;

import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.sc.lazada.addproduct.jumpstart.dto.JumpStartTemplateListResponse;

import java.util.HashMap;
import java.util.Map;

/** The jump-start API: template products matching a title and category. */
public class c {
    public static final String API_PUBLISH = "mtop.oblaren.merchant.product.publish.async";
    public static final String OPT_TEMPLATE_LIST = "queryJumpStartTemplate";

    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    /** Asks for the templates of the given request (its "jsonBody"); gives back the listener. */
    public DisposableRemoteListener b(Map<String, String> params, AbsCommonDataFastjsonMtopListener<JumpStartTemplateListResponse> listener) {
        Map<String, String> all = new HashMap<>(params);
        all.put("optType", OPT_TEMPLATE_LIST);
        NetUtil.request(API_PUBLISH, all, listener);
        return listener;
    }
}
