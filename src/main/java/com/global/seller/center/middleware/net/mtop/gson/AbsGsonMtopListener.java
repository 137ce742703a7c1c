/*
 * Implements both parse hooks of AbsAutoParseMtopListener the same way: the JSONObject is turned
 * back into its string form and passed with the requested Type to a.a().o, and that result is
 * returned.
 */
package com.global.seller.center.middleware.net.mtop.gson;

import com.global.seller.center.middleware.net.mtop.AbsAutoParseMtopListener;
import com.microsoft.clarity.yj.a;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 基于Gson实现请求返回对象的自动解析
 *
 * @deprecated do not use this class
 */
@Deprecated
public abstract class AbsGsonMtopListener<T, E> extends AbsAutoParseMtopListener<T, E> {

    @Override
    public T parseData(JSONObject data, Type type) {
        return a.a().o(data.toString(), type);
    }

    @Override
    public E parseErrorData(JSONObject errorData, Type type) {
        return a.a().o(errorData.toString(), type);
    }
}
