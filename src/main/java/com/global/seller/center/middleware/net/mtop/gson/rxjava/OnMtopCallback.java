/*
 * Callback contract with separate paths for a parsed success payload, for a failure with code,
 * message and error body, and for an unexpected throwable, plus a hook for registering with a
 * CompositeDisposable.
 */
package com.global.seller.center.middleware.net.mtop.gson.rxjava;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

public interface OnMtopCallback<T, E> {
    public static final String CODE_UNKNOWN = "UNKNOWN";
    public static final String CODE_SUCCESS = "SUCCESS";

    void onSuccess(T data);

    void onError(boolean isNetworkError, @Nullable String code, @Nullable String message, @Nullable E errorData);

    void onUnknownError(Throwable throwable);

    Disposable addToComposite(CompositeDisposable disposable);
}
