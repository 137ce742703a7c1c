/*
 * Supplies extra request parameters as a non-null string-to-string map.
 */
package com.global.seller.center.middleware.net.model;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * desc: api 请求上的额外参数
 */
public interface Request {

    @NonNull
    Map<String, String> getParams();
}
