package com.microsoft.clarity.vj;

import com.global.seller.center.middleware.net.exception.NullSuccessException;
import com.global.seller.center.middleware.net.model.Response;
import com.global.seller.center.middleware.net.model.Result;
import com.global.seller.center.middleware.net.mtop.retrofit.Call;
import com.global.seller.center.middleware.net.mtop.retrofit.CallAdapter;
import com.global.seller.center.middleware.net.mtop.retrofit.Callback;
import com.global.seller.center.middleware.net.mtop.retrofit.Converter;
import com.global.seller.center.middleware.net.mtop.retrofit.Retrofit;
import com.global.seller.center.middleware.net.mtop.retrofit.mtop.MtopBuilderCall;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.json.JSONObject;

/**
 * Makes the mtop services that are written as retrofit interfaces, through the mtop retrofit
 * adapter: a method returning a Single sends its request on each subscription and gives the
 * reply's data read by Gson as the type the Single carries (the server's, when the method is
 * @Cache); a failed reply ends it in an MtopApiException, a reply without data in a
 * NullSuccessException. Where the type is a Result, the reply or failure is given as one.
 */
public class c {
    private static final c INSTANCE = new c(new Gson());

    private final Retrofit retrofit;

    public c(Gson gson) {
        retrofit = new Retrofit(MtopBuilderCall.FACTORY, new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                Type raw = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getRawType() : null;
                if (raw != Single.class) {
                    return null;
                }
                Type reply = ((ParameterizedType) returnType).getActualTypeArguments()[0];
                boolean result = reply instanceof ParameterizedType && ((ParameterizedType) reply).getRawType() == Result.class;
                Type body = result ? ((ParameterizedType) reply).getActualTypeArguments()[0] : reply;
                return new CallAdapter<Object, JSONObject, Object>() {
                    @Override
                    public Object adapt(Call<Object, JSONObject> call) {
                        Observable<Object> replies = Observable.create(emitter -> {
                            Call<Object, JSONObject> running = call.clone();
                            emitter.setCancellable(running::cancel);
                            running.enqueue(new Callback<Object, JSONObject>() {
                                @Override
                                public void onResponse(Call<Object, JSONObject> call, Response<Object, JSONObject> response) {
                                    if (result) {
                                        emitter.onNext(Result.response(response));
                                    } else if (response.body() == null) {
                                        emitter.tryOnError(new NullSuccessException(response));
                                        return;
                                    } else {
                                        emitter.onNext(response.body());
                                    }
                                    if (!response.isCache()) {
                                        emitter.onComplete();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Object, JSONObject> call, Throwable t) {
                                    if (result) {
                                        emitter.onNext(Result.error(t));
                                        emitter.onComplete();
                                    } else {
                                        emitter.tryOnError(t);
                                    }
                                }
                            });
                        });
                        return replies.lastOrError();
                    }

                    @Override
                    public Type responseType() {
                        return body;
                    }

                    @Override
                    public Type responseErrorType() {
                        return JSONObject.class;
                    }
                };
            }
        }, new Converter.Factory() {
            @Override
            public Converter<JSONObject, ?> getResponseConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                return json -> json == null || type == JSONObject.class ? json : gson.fromJson(json.toString(), type);
            }
        });
    }

    public static c b() {
        return INSTANCE;
    }

    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }
}
