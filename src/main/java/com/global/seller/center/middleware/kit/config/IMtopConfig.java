package com.global.seller.center.middleware.kit.config;

import java.util.HashMap;
import java.util.Map;

/** Where the app's mtop requests go, and the API names the order screens call by key. */
public interface IMtopConfig {
    /** The gateway host of a country: env 0 online, 1 pre-release, 2 test. */
    String getMtopDomain(int env, String country);

    /** The order screens' API names by key (MTOP_LAZADA_ORDER_DETAIL_INFO ...). */
    default Map<String, Object> getOrderMtopApi() {
        Map<String, Object> apis = new HashMap<>();
        apis.put("MTOP_LAZADA_LSMS_ORDER_QUERY", "mtop.lazada.lsms.order.query");
        apis.put("MTOP_LAZADA_LSMS_ORDER_SEARCH", "mtop.lazada.lsms.order.search");
        apis.put("MTOP_LAZADA_LSMS_REVERSE_ORDER_QUERY", "mtop.lazada.lsms.reverse.order.query");
        apis.put("MTOP_LAZADA_ORDER_DETAIL_INFO", "mtop.lazada.lsms.order.detailinfo");
        apis.put("MTOP_LAZADA_ORDER_DETAIL_VALIDATE", "mtop.lazada.lsms.order.detail.validate");
        apis.put("MTOP_RETURN_ORDER_DETAIL", "mtop.lazada.lsms.reverse.order.detail");
        return apis;
    }
}
