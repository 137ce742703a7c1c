/*
 * Receives an asynchronous call's outcome: a built Response, or a throwable.
 */
package com.global.seller.center.middleware.net.mtop.retrofit;

import com.global.seller.center.middleware.net.model.Response;

public interface Callback<T, R> {
    void onResponse(Call<T, R> call, Response<T, R> response);

    void onFailure(Call<T, R> call, Throwable t);
}
