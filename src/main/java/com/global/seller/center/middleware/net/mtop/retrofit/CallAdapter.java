/*
 * Turns a Call into the result type T and reports the success and error body types. Factory.get
 * may return null for a return type it does not handle.
 */
package com.global.seller.center.middleware.net.mtop.retrofit;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, E, T> {
    T adapt(Call<R, E> call);

    Type responseType();

    Type responseErrorType();

    abstract class Factory {
        @Nullable
        public abstract CallAdapter<?, ?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);
    }
}
