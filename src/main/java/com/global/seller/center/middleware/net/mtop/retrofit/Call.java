/*
 * Handle for one MTOP request that yields a Response holding either a success body of type T or an
 * error body of type R. It runs either synchronously through execute or asynchronously through
 * enqueue with a Callback. MtopCall allows one run per instance, and clone gives an unexecuted
 * copy.
 */
package com.global.seller.center.middleware.net.mtop.retrofit;

import androidx.annotation.NonNull;

import com.global.seller.center.middleware.net.model.Response;

import java.io.IOException;

import mtopsdk.mtop.domain.MtopRequest;

public interface Call<T, R> extends Cloneable {
    void cancel();

    boolean isCanceled();

    @NonNull
    Call<T, R> clone();

    MtopRequest request();

    /**
     * @see Callback
     * @see com.global.seller.center.middleware.net.mtop.retrofit.CallAdapter#responseType()
     * @see CallAdapter#responseErrorType()
     */
    Response<T, R> execute() throws IOException;

    /**
     * @see Callback
     * @see com.global.seller.center.middleware.net.mtop.retrofit.CallAdapter#responseType()
     * @see CallAdapter#responseErrorType()
     */
    void enqueue(Callback<T, R> callback);

    boolean isExecuted();
}
