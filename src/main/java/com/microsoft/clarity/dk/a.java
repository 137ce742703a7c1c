package com.microsoft.clarity.dk;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.net.mtop.rxjava2.exception.MtopResponseErrorException;
import mtopsdk.mtop.util.ReflectUtil;

import org.json.JSONObject;

import java.util.Map;

import io.reactivex.ObservableOnSubscribe;

/**
 * An mtop request as an observable source: the API, its parameters and the parser that turns the
 * reply's data into the value the observer receives; an error reply fails the stream.
 */
public class a<T> {

    /** Turns a reply's data into the request's value. */
    public interface Parser<T> {
        T parse(JSONObject data) throws Exception;
    }

    private String api;
    private Map params;
    private Parser<T> parser;
    private boolean post;
    private boolean useCache;

    public a<T> i(String api) {
        this.api = api;
        return this;
    }

    public a<T> h(Map params) {
        this.params = params;
        return this;
    }

    public a<T> d(Parser<T> parser) {
        this.parser = parser;
        return this;
    }

    /** Sent as POST. */
    public a<T> g(boolean post) {
        this.post = post;
        return this;
    }

    /** A cached reply is delivered first. */
    public a<T> f(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public ObservableOnSubscribe<T> a() {
        return emitter -> NetUtil.send(api, null, params == null ? "{}" : ReflectUtil.convertMapToDataStr(params), null,
                post, useCache, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String code, String message, JSONObject data) {
                        try {
                            T value = parser.parse(data);
                            if (value == null) {
                                emitter.onError(new IllegalStateException(api + ": no value in the reply"));
                            } else {
                                emitter.onNext(value);
                                emitter.onComplete();
                            }
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onResponseError(String code, String message, JSONObject data) {
                        emitter.onError(new MtopResponseErrorException(code, message));
                    }
                });
    }
}
