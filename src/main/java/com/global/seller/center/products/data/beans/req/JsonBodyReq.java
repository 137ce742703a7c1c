/*
 * Wraps any body object as a request whose parameters are the current locale argument plus, when
 * the body is not null, the result of a.a().z on it.
 */
package com.global.seller.center.products.data.beans.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;
import com.microsoft.clarity.yj.a;

import java.util.Map;

public class JsonBodyReq<T> implements Request {
    /**
     * Computed once when the instance is created, so a later locale change does not reach a
     * request that already exists.
     */
    @NonNull
    public final String localeArg = LocaleArgHelper.getLocalArg();

    private final T jsonBody;

    public JsonBodyReq(T jsonBody) {
        this.jsonBody = jsonBody;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new ArrayMap<>();
        param.put("localeArg", localeArg);
        if (jsonBody != null)
            param.put("jsonBody", a.a().z(jsonBody));
        return param;
    }
}
