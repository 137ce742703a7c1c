package com.global.seller.center.middleware.net.mtop.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;

import org.json.JSONObject;

/**
 * Makes mtop services from retrofit-style interfaces: each method call becomes an {@link MtopCall}
 * of the method's request factory, whose reply data the converter factory reads as the call
 * adapter's types, handed back in the form the adapter gives it (the method's return type).
 */
public class Retrofit {
    private final com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call.Factory callFactory;
    private final CallAdapter.Factory callAdapterFactory;
    private final Converter.Factory converterFactory;

    public Retrofit(com.global.seller.center.middleware.net.mtop.retrofit.mtop.Call.Factory callFactory,
                    CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory) {
        this.callFactory = callFactory;
        this.callAdapterFactory = callAdapterFactory;
        this.converterFactory = converterFactory;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Annotation[] annotations = method.getAnnotations();
            CallAdapter<Object, Object, Object> adapter = (CallAdapter<Object, Object, Object>)
                    callAdapterFactory.get(method.getGenericReturnType(), annotations, this);
            if (adapter == null) {
                throw new IllegalArgumentException("No call adapter for " + method.getGenericReturnType());
            }
            Converter<JSONObject, Object> success = (Converter<JSONObject, Object>)
                    converterFactory.getResponseConverter(adapter.responseType(), annotations, this);
            Converter<JSONObject, Object> error = (Converter<JSONObject, Object>)
                    converterFactory.getResponseConverter(adapter.responseErrorType(), annotations, this);
            return adapter.adapt(new MtopCall<>(new com.microsoft.clarity.bk.f(method), args, callFactory, success, error));
        });
    }
}
