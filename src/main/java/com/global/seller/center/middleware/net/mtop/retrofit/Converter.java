/*
 * Converts a value of type F to a possibly null T. Both Factory lookups return null by default, so
 * a subclass overrides only the response converter (from JSONObject) or the request converter (to
 * String) that it supports.
 */
package com.global.seller.center.middleware.net.mtop.retrofit;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONObject;

public interface Converter<F, T> {
    @Nullable
    T convert(F value) throws IOException;

    abstract class Factory {
        @Nullable
        public Converter<JSONObject, ?> getResponseConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        @Nullable
        public Converter<?, String> getRequestConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
