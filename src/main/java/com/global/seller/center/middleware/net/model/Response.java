/*
 * The concrete BaseResponse, built only through the success and error factories, which both reject
 * a null raw response.
 */
package com.global.seller.center.middleware.net.model;

import androidx.annotation.Nullable;

import java.util.Objects;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * @desc : 泛型实体
 */
public final class Response<T, R> extends BaseResponse<T, R> {
    public static <T, R> Response<T, R> error(boolean inSystem, R errorBody, MtopResponse rawResponse) {
        Objects.requireNonNull(rawResponse, "rawResponse == null");
        // Failures are never marked as cached and carry no body.
        return new Response<>(false, inSystem, false, rawResponse, null, errorBody);
    }

    public static <T, R> Response<T, R> success(boolean isCache, @Nullable T body, @Nullable MtopResponse rawResponse) {
        Objects.requireNonNull(rawResponse, "rawResponse == null");
        // Successes are never system errors and carry no error body.
        return new Response<>(true, false, isCache, rawResponse, body, null);
    }

    private Response(boolean isSuccess, boolean isSystemError, boolean isCache, MtopResponse rawResponse, @Nullable T body, @Nullable R errorBody) {
        super(isSuccess, isSystemError, isCache, rawResponse, body, errorBody);
    }
}
