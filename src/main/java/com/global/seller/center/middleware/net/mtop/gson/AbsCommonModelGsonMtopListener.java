package com.global.seller.center.middleware.net.mtop.gson;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.net.model.Model;
import com.microsoft.clarity.yp.f;

/**
 * 基于{@link AbsGsonMtopListener}的二次封装
 * T Android端业务model对象
 *
 * @deprecated do not use this class
 */
@Deprecated
public abstract class AbsCommonModelGsonMtopListener<T> extends AbsCommonGsonMtopListener<Model<T>> {

    /**
     * This unwraps the model field. A null body gives a null model instead of throwing.
     */
    @Override
    public final void onResponseSuccess(@Nullable String code, @Nullable String message, @Nullable Model<T> model) {
        onSuccess(code, message, model == null ? null : model.model);
    }

    /**
     * Code and message pass through unchanged. The data variant, by contrast, overrides them from
     * the body.
     */
    @Override
    public final void onResponseError(boolean isNetworkError, @Nullable String code, @Nullable String message,
                                      @Nullable f errorModel) {
        onError(isNetworkError, code, message, errorModel);
    }

    /**
     * 请求成功
     *
     * @param code    返回码
     * @param message 返回信息
     * @param model   业务对象
     */
    public abstract void onSuccess(@Nullable String code, @Nullable String message, @Nullable T model);

    /**
     * 请求失败
     *
     * @param isNetworkError 是否网络出问题导致的请求失败
     * @param code           异常码
     * @param message        后台异常信息 描述
     * @param errorData      error code error desc
     */
    public abstract void onError(boolean isNetworkError, @Nullable String code, @Nullable String message,
                                 @Nullable f errorData);
}
