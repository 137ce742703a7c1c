package com.global.seller.center.middleware.net.mtop.rxjava2;

import org.json.JSONObject;

/**
 * Builds an mtop request as an observable source: the API, its version and JSON data, POST or
 * GET, and the parser that turns the reply's data into the value the stream gives.
 */
public class MtopRequestBuilder<T> {

    /** Turns a reply's data into the request's value. */
    public interface Parser<T> {
        T parse(JSONObject data) throws Exception;
    }

    String api;
    String version;
    String data;
    boolean post;
    boolean useCache;
    Parser<T> parser;

    public MtopRequestBuilder<T> api(String api) {
        this.api = api;
        return this;
    }

    public MtopRequestBuilder<T> setApi(String api) {
        return api(api);
    }

    public MtopRequestBuilder<T> setApiName(String api) {
        return api(api);
    }

    public MtopRequestBuilder<T> version(String version) {
        this.version = version;
        return this;
    }

    /** The request's parameters as a JSON object string. */
    public MtopRequestBuilder<T> data(String data) {
        this.data = data;
        return this;
    }

    public MtopRequestBuilder<T> setParams(String data) {
        return data(data);
    }

    public MtopRequestBuilder<T> usePost(boolean post) {
        this.post = post;
        return this;
    }

    /** A request that needs the seller's session; the session rides on every request here. */
    public MtopRequestBuilder<T> needLogin(boolean needLogin) {
        return this;
    }

    public MtopRequestBuilder<T> setNeedLogin(boolean needLogin) {
        return needLogin(needLogin);
    }

    /** A cached reply is delivered first. */
    public MtopRequestBuilder<T> useCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public MtopRequestBuilder<T> converter(Parser<T> parser) {
        this.parser = parser;
        return this;
    }

    public MtopRequestBuilder<T> setConverter(Parser<T> parser) {
        return converter(parser);
    }

    public MtopRequestBuilder<T> setParser(Parser<T> parser) {
        return converter(parser);
    }

    public MtopRequest<T> build() {
        return new MtopRequest<>(this);
    }
}
