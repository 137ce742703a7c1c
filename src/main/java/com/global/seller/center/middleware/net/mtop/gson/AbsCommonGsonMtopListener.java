package com.global.seller.center.middleware.net.mtop.gson;

import com.microsoft.clarity.yp.f;

import java.lang.reflect.Type;

/**
 * 统一异常数据结果Model
 *
 * @deprecated do not use this class
 */
@Deprecated
public abstract class AbsCommonGsonMtopListener<T> extends AbsGsonMtopListener<T, f> {

    /**
     * 统一异常解析
     */
    @Override
    public Type getErrorModeType() {
        // Every subclass parses its error bodies into f, whatever T is.
        return f.class;
    }
}
