package com.microsoft.clarity.zj;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.net.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer of one API call: the value goes to onSuccess, a server error (ApiException) to
 * onError with its system flag, code and message, any other failure as code UNKNOWN.
 */
public abstract class BaseApiObserver<T> implements Observer<T>, SingleObserver<T>, Disposable {
    private final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public abstract void onSuccess(T data);

    public abstract void onError(boolean isSystem, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object data);

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            onError(exception.isSystem(), exception.code(), exception.message(), null);
        } else {
            onError(true, ApiException.CODE_UNKNOWN, throwable.getMessage(), null);
        }
    }

    @Override
    public void onComplete() {
    }

    public Disposable addToComposite(io.reactivex.disposables.CompositeDisposable composite) {
        composite.add(this);
        return this;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
