package com.global.seller.center.middleware.net.model;

import androidx.annotation.Keep;

/**
 * <pre>
 *     当接口返回参数只有 model 属性时，可以使用本类代替，直接返回要使用的数据类型即可
 * </pre>
 */
@Keep
public class Model<T> {

    /**
     * Unwraps payloads whose only field is model.
     */
    public T model;
}
