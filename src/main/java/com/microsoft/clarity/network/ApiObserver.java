package com.microsoft.clarity.network;

import com.global.seller.center.middleware.net.exception.NullSuccessException;
import com.microsoft.clarity.zj.BaseApiObserver;

/**
 * An API observer that also hears of a success whose reply had no data (NullSuccessException).
 */
public abstract class ApiObserver<T> extends BaseApiObserver<T> {

    /**
     * A success without data; by default it goes to onSuccess with null.
     */
    public void onSuccessNull(Object response, Throwable throwable) {
        onSuccess(null);
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof NullSuccessException) {
            onSuccessNull(((NullSuccessException) throwable).getSource(), throwable);
        } else {
            super.onError(throwable);
        }
    }
}
