/*
 * Unwraps the Data envelope for requests whose success body is Data<T, Extra> and whose error body
 * is Data<Void, Extra>, then forwards to the two abstract callbacks. On success the envelope's
 * message object, when present, supplies the success message, and data and extra are passed as
 * separate arguments. On error the message object, or failing that the error string, overrides the
 * code and message passed in by the parent. onResponseSuccess is final, so success always reaches
 * onSuccess.
 */
package com.global.seller.center.middleware.net.mtop.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.net.model.Data;
import com.global.seller.center.middleware.net.model.Extra;
import com.global.seller.center.middleware.net.model.Message;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 基于{@link AbsGsonMtopListener}的二次封装
 * T Android端业务对象
 *
 * @deprecated do not use this class
 */
@Deprecated
public abstract class AbsCommonDataGsonMtopListener<T> extends AbsGsonMtopListener<Data<T, Extra>, Data<Void, Extra>> {

    @Override
    public Type getErrorModeType() {
        // Builds the parameterized Type Data<Void, Extra>, so an error body is parsed into the
        // same envelope with no payload.
        return TypeToken.getParameterized(Data.class, Void.class, Extra.class).getType();
    }

    //E业务数据对象eg：data, extra,忽略不计
    @Override
    public final void onResponseSuccess(@Nullable String code, @Nullable String message, @Nullable Data<T, Extra> data) {
        if (data != null && data.message != null) {
            // A non-null message object replaces the incoming message even when getSuccessMessage
            // returns null.
            message = data.message.getSuccessMessage();
        }
        onSuccess(code, message, data == null ? null : data.data, data == null ? null : data.extra);
    }

    //E业务数据对象eg：data, extra,忽略不计
    @Override
    public void onResponseError(boolean isNetworkError, @Nullable String errorCode, @Nullable String errorMessage,
                                @Nullable Data<Void, Extra> errorData) {

        if (errorData != null && errorData.message != null) {
            // The message object takes precedence and supplies both code and message. The error
            // string is used only when there is no message object, and it replaces only the
            // message.
            errorCode = errorData.message.getErrorCode();
            errorMessage = errorData.message.getErrorMessage();
        } else if (errorData != null && !TextUtils.isEmpty(errorData.error)) {
            errorMessage = errorData.error;
        }

        onError(isNetworkError, errorCode, errorMessage, errorData);
    }

    /**
     * 请求成功
     *
     * @param code    返回码
     * @param message 成功信息
     * @param data    业务数据对象
     * @param extra   附加数据
     */
    public abstract void onSuccess(@Nullable String code, @Nullable String message, @Nullable T data, @Nullable Extra extra);

    /**
     * 请求失败
     *
     * @param isNetworkError 是否网络出问题导致的请求失败
     * @param code           异常码
     * @param message        后台异常信息
     * @param errorData      错误数据
     */
    public abstract void onError(boolean isNetworkError, @Nullable String code, @Nullable String message, @Nullable Data<Void, Extra> errorData);
}
