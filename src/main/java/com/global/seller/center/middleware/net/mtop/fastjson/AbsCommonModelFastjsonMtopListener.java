/*
 * Fastjson listener whose payload is a Model wrapper. Its final overrides unwrap model for
 * onSuccess and pass errors straight to onError, so subclasses implement only these two.
 */
package com.global.seller.center.middleware.net.mtop.fastjson;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.model.Model;

@Deprecated
public abstract class AbsCommonModelFastjsonMtopListener<T> extends AbsCommonFastjsonMtopListener<Model<T>> {

	/**
	 * 当成功时，此方法被调用
	 */
	public abstract void onSuccess(@Nullable String code, @Nullable String msg, @Nullable T model);

	/**
	 * 当失败时，此方法被调用
	 *
	 * @param isSystemError 是否是系统错误（非 HTTP 200），
	 *                      true 常见情况有： session 过期、非法请求、非 HTTP 200 错误
	 *                      false 常见情况有：业务错误
	 */
	public abstract void onError(boolean isSystemError, @Nullable String code, @Nullable String msg, @Nullable JSONObject error);

	/**
	 * Final so the unwrapping can't be bypassed; a null wrapper, as when the response had no data,
	 * yields a null model.
	 */
	@Override
	public final void onResponseSuccess(@Nullable String code, @Nullable String msg, @Nullable Model<T> boxModel) {
		T model = boxModel != null ? boxModel.model : null;
		onSuccess(code, msg, model);
	}

	@Override
	public final void onResponseError(boolean isSystemError, @Nullable String code, @Nullable String msg, @Nullable JSONObject error) {
		onError(isSystemError, code, msg, error);
	}

}
