package com.global.seller.center.business.wallet.finance.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A finance request's result: the reply's model as T (read from the subclass's type argument), or
 * the failed API's name and version.
 */
public abstract class WalletMtopCallback<T> {

    public abstract void onSuccess(String apiName, String apiVersion, T result);

    public abstract void onFailure(String apiName, String apiVersion);

    public Type getTType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
    }
}
