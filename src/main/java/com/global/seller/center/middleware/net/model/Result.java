/*
 * Holds either a Response or a Throwable; the constructor is private and each factory rejects
 * null, so exactly one of the two is set.
 */
package com.global.seller.center.middleware.net.model;

import androidx.annotation.Nullable;

public final class Result<T, R> {
    public static <T, R> Result<T, R> error(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new Result<>(null, error);
    }

    public static <T, R> Result<T, R> response(Response<T, R> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new Result<>(response, null);
    }

    @Nullable
    private final Response<T, R> response;
    @Nullable
    private final Throwable error;

    private Result(@Nullable Response<T, R> response, @Nullable Throwable error) {
        this.response = response;
        this.error = error;
    }

    @Nullable
    public Throwable error() {
        return error;
    }

    @Nullable
    public Response<T, R> response() {
        return response;
    }

    public boolean isError() {
        // True only for results built by error(), and for those response() returns null.
        return error != null;
    }
}
