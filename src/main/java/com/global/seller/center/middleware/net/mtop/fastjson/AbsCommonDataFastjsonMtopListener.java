/*
 * Fastjson listener whose success payload is a SubData wrapper: onSuccess receives the wrapper's
 * data field, and onError receives the raw fastjson error object.
 */
package com.global.seller.center.middleware.net.mtop.fastjson;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.model.SubData;

@Deprecated
public abstract class AbsCommonDataFastjsonMtopListener<T> extends AbsCommonFastjsonMtopListener<SubData<T>> {

	/**
	 * 当成功时，此方法被调用
	 */
	public abstract void onSuccess(@Nullable String code, @Nullable String msg, @Nullable T data);

	/**
	 * 当失败时，此方法被调用
	 *
	 * @param isSystemError 是否是系统错误（非 HTTP 200），
	 *                      true 常见情况有： session 过期、非法请求、非 HTTP 200 错误
	 *                      false 常见情况有：业务错误
	 */
	public abstract void onError(boolean isSystemError, @Nullable String code, @Nullable String msg, @Nullable JSONObject data);

	@Override
	public void onResponseSuccess(@Nullable String code, @Nullable String msg, @Nullable SubData<T> dataSubData) {
		// A null wrapper, as when the response carried no data, gives null data.
		T data = dataSubData != null ? dataSubData.data : null;
		onSuccess(code, msg, data);
	}

	@Override
	public void onResponseError(boolean isSystemError, @Nullable String code, @Nullable String msg, @Nullable JSONObject data) {
		// If the error data holds a String under "error", e.g. {"error":"Out of stock"}, that text
		// replaces msg; any non-string value keeps the original message.
		if (data != null && data.containsKey("error")) {
			Object errorObj = data.get("error");
			if (errorObj instanceof String) {
				msg = (String) errorObj;
			}
		}
		onError(isSystemError, code, msg, data);
	}

}
