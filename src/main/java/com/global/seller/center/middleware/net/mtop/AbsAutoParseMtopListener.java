/*
 * Base listener for mtop requests that parses the response body into typed models on a worker
 * thread, then reports the outcome through a success or an error callback. parseResponse runs
 * first and stores either a parsed Response or the Throwable that stopped parsing in two fields.
 * onSuccess, onError and onSystemError then read those fields to pick the callback, so they rely
 * on parseResponse having run. Model types come from the subclass's generic superclass, and the
 * actual JSON binding is left to parseData and parseErrorData. Disposal skips parsing and
 * suppresses both callbacks, and exceptions thrown by callbacks are routed to onAppError.
 */
package com.global.seller.center.middleware.net.mtop;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.exception.CancelException;
import com.global.seller.center.middleware.net.model.Response;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsFastjsonMtopListener;
import com.global.seller.center.middleware.net.mtop.gson.AbsGsonMtopListener;
import com.microsoft.clarity.in0.a;
import com.microsoft.clarity.oj.b;
import com.microsoft.clarity.tj.j;
import com.taobao.tao.remotebusiness.IRemoteParserListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

@Deprecated
public abstract class AbsAutoParseMtopListener<T, E> extends DisposableRemoteListener implements IRemoteParserListener {
	/**
	 * Code reported when parsing failed or was skipped; it replaces the server's code.
	 */
	private static final String CODE_UNKNOWN = "UNKNOWN_FAIL_CODE";
	private static final String TAG = "AutoParse";
	/**
	 * Written by parseResponse on the worker thread and read by the later callbacks; it stays null
	 * when parsing threw or the listener was already disposed.
	 */
	private Response<T, E> mResponse;
	/**
	 * When non-null, this takes precedence over mResponse in every callback.
	 */
	private Throwable mFailure;

	/**
	 * 解析 Data 字段返回数据，此方法运行在 Worker 线程中
	 */
	@WorkerThread
	public abstract T parseData(JSONObject data, Type type);

	/**
	 * 解析错误 Error 字段信息
	 */
	@WorkerThread
	public abstract E parseErrorData(JSONObject data, Type type);

	/**
	 * 当成功时，此方法被调用
	 */
	public abstract void onResponseSuccess(@Nullable String code, @Nullable String msg, @Nullable T model);

	/**
	 * 当失败时，此方法被调用
	 *
	 * @param isSystemError 是否是系统错误（非 HTTP 200），
	 *                      true 常见情况有： session 过期、非法请求、非 HTTP 200 错误
	 *                      false 常见情况有：业务错误
	 */
	public abstract void onResponseError(boolean isSystemError, @Nullable String code, @Nullable String msg, @Nullable E errorModel);

	/**
	 * code, msg, model 方法可能出现应用程序逻辑错误
	 */
	public void onAppError(Throwable error) {
	}

	/**
	 * Does nothing once disposed. An Exception from the subclass callback is passed to a.b, logged
	 * and forwarded to onAppError rather than rethrown.
	 */
	private void dispatchSuccess(@Nullable String code, @Nullable String msg, @Nullable T model) {
		if (isDisposed()) {
			return;
		}
		try {
			onResponseSuccess(code, msg, model);
		} catch (Exception e) {
			a.b(e);
			Log.e(TAG, "", e);
			onAppError(e);
		}
	}

	/**
	 * Same disposal guard and exception routing as dispatchSuccess, applied to the error callback.
	 */
	private void dispatchError(boolean isSystemError, @Nullable String code, @Nullable String msg, @Nullable E errorModel) {
		if (isDisposed()) {
			return;
		}
		try {
			onResponseError(isSystemError, code, msg, errorModel);
		} catch (Exception e) {
			a.b(e);
			Log.e(TAG, "", e);
			onAppError(e);
		}
	}

	@WorkerThread
	public Type getModeType() {
		// Example: for Foo extends AbsFastjsonMtopListener<User, Err>, the raw type matches and
		// the superclass is used as is. For a subclass of AbsCommonModelFastjsonMtopListener, the
		// type is first passed with AbsAutoParseMtopListener.class to a helper. A raw "extends
		// AbsFastjsonMtopListener" yields a plain Class, which fails the check below.
		Type superType = getClass().getGenericSuperclass();
		Class<?> rawType = j.i(superType);
		if (rawType != AbsGsonMtopListener.class && rawType != AbsFastjsonMtopListener.class) {
			superType = j.j(superType, rawType, AbsAutoParseMtopListener.class);
		}
		if (!(superType instanceof ParameterizedType)) {
			throw listenerError("listener must include generic types (e.g., AbsAutoParseMtopListener<String, String>)");
		}
		return j.g(superType);
	}

	/**
	 * Resolves the superclass exactly as getModeType does; only the final helper call differs, and
	 * its result is the type handed to parseErrorData.
	 */
	@WorkerThread
	public Type getErrorModeType() {
		Type superType = getClass().getGenericSuperclass();
		Class<?> rawType = j.i(superType);
		if (rawType != AbsGsonMtopListener.class && rawType != AbsFastjsonMtopListener.class) {
			superType = j.j(superType, rawType, AbsAutoParseMtopListener.class);
		}
		if (!(superType instanceof ParameterizedType)) {
			throw listenerError("listener must include generic types (e.g., AbsAutoParseMtopListener<String, String>)");
		}
		return j.f(superType);
	}

	/**
	 * Example: the message becomes "listener must include generic types ...\n    for listener Foo"
	 * for a class named Foo.
	 */
	private RuntimeException listenerError(String message) {
		return new IllegalArgumentException(message + "\n"
						+ "    for listener " + this.getClass().getSimpleName());
	}

	/**
	 * Both system and business errors go through onError(boolean). The flag passed here is handed
	 * on to onResponseError.
	 */
	@Override
	public final void onSystemError(int seqNo, MtopResponse response, Object handler) {
		onError(true);
	}

	@Override
	public final void onError(int seqNo, MtopResponse response, Object handler) {
		onError(false);
	}

	@Override
	public final void onSuccess(int seqNo, MtopResponse response, BaseOutDo baseOutDo, Object handler) {
		// A transport success whose parsing failed is reported as a non-system error, with
		// CODE_UNKNOWN, the failure's message and no error model.
		Response<T, E> parsedResponse = mResponse;
		Throwable parseFailure = mFailure;
		if (parseFailure != null) {
			a.b(parseFailure);
			dispatchError(false, CODE_UNKNOWN, parseFailure.getMessage(), null);
		} else {
			dispatchSuccess(parsedResponse.code(), parsedResponse.message(), parsedResponse.body());
		}
	}

	@WorkerThread
	@Override
	public final void parseResponse(MtopResponse response) {
		// A CancelException is recorded so that a later callback takes the failure branch instead
		// of reading the unset mResponse.
		if (isDisposed()) {
			mFailure = new CancelException("the request is canceled");
			return;
		}
		// Catching Throwable means Errors raised while binding a large body are stored as well,
		// instead of escaping the worker thread.
		try {
			mResponse = parseMtopResponse(response);
		} catch (Throwable mayOOM) {
			mFailure = mayOOM;
			mayOOM.printStackTrace();
		}
	}

	/**
	 * A parse failure wins over the parsed response. Otherwise the server's code, message and
	 * parsed error model are forwarded with the flag unchanged.
	 */
	private void onError(boolean isSystemError) {
		Response<T, E> parsedResponse = mResponse;
		Throwable parseFailure = mFailure;
		if (parseFailure != null) {
			a.b(parseFailure);
			dispatchError(isSystemError, CODE_UNKNOWN, parseFailure.getMessage(), null);
		} else {
			dispatchError(isSystemError, parsedResponse.code(), parsedResponse.message(), parsedResponse.errorBody());
		}
	}

	private Response<T, E> parseMtopResponse(@Nullable MtopResponse mtopResponse) throws IOException {
		// A null response counts as a failure and, through isSystemError, as a system error.
		boolean success = mtopResponse != null && mtopResponse.isApiSuccess();
		boolean systemError = !success && isSystemError(mtopResponse);
		if (!success && mtopResponse != null) {
			// clear the generic message of unspecified server/SDK errors
			boolean has = b.q0(mtopResponse.getBytedata());
			if (!has && systemError) {
				if (!mtopResponse.is41XResult() && !mtopResponse.isApiLockedResult()) {
					// && binds tighter than ||, so ES00000 is checked only for server errors and
					// EC00000 only for SDK errors; 41X and API-locked responses keep their
					// message.
					if (mtopResponse.isMtopServerError() && "ES00000".equals(mtopResponse.mappingCodeSuffix)
							|| mtopResponse.isMtopSdkError() && "EC00000".equals(mtopResponse.mappingCodeSuffix)) {
						mtopResponse.setRetMsg(null);
					}
				}
			}
		}
		return parseMtopResponse(success, systemError, mtopResponse);
	}

	private Response<T, E> parseMtopResponse(boolean success, boolean isSystemError, @Nullable MtopResponse
					mtopResponse) throws IOException {
		// Missing data skips binding, so the callback gets a null model. The generic type is
		// resolved only when there is data, and only for the branch taken.
		JSONObject data = mtopResponse == null ? null : mtopResponse.getDataJsonObject();
		if (!success) {
			E error = data == null ? null : parseErrorData(data, getErrorModeType());
			return Response.error(isSystemError, error, mtopResponse);
		}
		T model = data == null ? null : parseData(data, getModeType());
		return Response.success(false, model, mtopResponse);
	}

	/**
	 * Session expiry, server errors and SDK errors are system errors; any other failure, such as a
	 * business error, is not.
	 */
	private boolean isSystemError(MtopResponse mtopResponse) {
		return mtopResponse == null
						|| mtopResponse.isSessionInvalid()
						|| mtopResponse.isMtopServerError()
						|| mtopResponse.isMtopSdkError();
	}

}
