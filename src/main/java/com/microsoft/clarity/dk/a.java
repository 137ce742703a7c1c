package com.microsoft.clarity.dk;

import com.global.seller.center.middleware.net.mtop.rxjava2.MtopRequestBuilder;
import mtopsdk.mtop.util.ReflectUtil;

import java.util.Map;

import io.reactivex.ObservableOnSubscribe;

/**
 * The mtop request builder (MtopRequestBuilder) under its short names: the API, its parameters,
 * the parser of the reply's data, POST and cache; a() gives the observable source.
 */
public class a<T> extends MtopRequestBuilder<T> {

    /** Turns a reply's data into the request's value. */
    public interface Parser<T> extends MtopRequestBuilder.Parser<T> {
    }

    public a<T> i(String api) {
        api(api);
        return this;
    }

    public a<T> h(Map params) {
        data(params == null ? null : ReflectUtil.convertMapToDataStr(params));
        return this;
    }

    public a<T> d(MtopRequestBuilder.Parser<T> parser) {
        converter(parser);
        return this;
    }

    /** Sent as POST. */
    public a<T> g(boolean post) {
        usePost(post);
        return this;
    }

    /** A cached reply is delivered first. */
    public a<T> f(boolean useCache) {
        useCache(useCache);
        return this;
    }

    public ObservableOnSubscribe<T> a() {
        return build();
    }
}
