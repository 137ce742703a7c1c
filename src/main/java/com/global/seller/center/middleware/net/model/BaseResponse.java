/*
 * Immutable base for the outcome of an mtop call: success, system-error and cache flags, the
 * parsed body or error body, and the raw MtopResponse. Code, message, headers and response code
 * are read from the raw response on each call rather than stored.
 */
package com.global.seller.center.middleware.net.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

abstract class BaseResponse<T, R> {

    protected final boolean isSuccess;
    protected final boolean isSystemError;
    protected final boolean isCache;
    @Nullable
    protected final MtopResponse rawResponse;
    @Nullable
    protected final T body;
    @Nullable
    protected final R errorBody;

    public BaseResponse(boolean isSuccess, boolean isSystemError, boolean isCache, @Nullable MtopResponse rawResponse, @Nullable T body,
                        @Nullable R errorBody) {
        this.isSuccess = isSuccess;
        this.isSystemError = isSystemError;
        this.isCache = isCache;
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    @Nullable
    public T body() {
        return body;
    }

    public String code() {
        // A missing raw response gives an empty code, as message() does, instead of a
        // NullPointerException.
        return rawResponse == null ? "" : rawResponse.getRetCode();
    }

    @Nullable
    public R errorBody() {
        return errorBody;
    }

    public Map<String, List<String>> header() {
        // Returns null, not an empty map, when there is no raw response.
        return rawResponse == null ? null : rawResponse.getHeaderFields();
    }

    public boolean isCache() {
        return isCache;
    }

    public boolean isSuccessful() {
        return isSuccess;
    }

    public boolean isSystem() {
        return isSystemError;
    }

    public String message() {
        return rawResponse == null ? "" : rawResponse.getRetMsg();
    }

    public MtopResponse raw() {
        return rawResponse;
    }

    public int responseCode() {
        // Gives -1 when there is no raw response.
        return rawResponse == null ? -1 : rawResponse.getResponseCode();
    }

    @NonNull
    @Override
    public String toString() {
        return rawResponse == null ? super.toString() : rawResponse.toString();
    }
}
