/*
 * Holds the settings for one network request: URL, body, headers, extra data, method, response
 * type and timeout. The nested Builder gathers these through chainable setters, several of them
 * short aliases that delegate. build then hands the values to the private constructor and sets the
 * method afterwards.
 */
package com.taobao.windmill.api.basic.network;

import java.util.HashMap;
import java.util.Map;

public class NetworkOptions {
    /**
     * Used whenever a timeout of zero reaches the constructor.
     */
    public static final int DEFAULT_TIMEOUT = 3000;

    private String url;
    private String body;
    private Map<String, String> headers;
    private String data;
    public String getData(){
        return this.data;
    }
    public Map<String, String> getHeaders(){
        return this.headers;
    }
    public String getUrl(){
        return this.url;
    }
    public int getTimeout(){
        return this.timeout;
    }
    public Type getResponseType(){return this.responseType;}
    /**
     * Returns the same field as getResponseType.
     */
    public Type getType(){return this.responseType;}
    public String getMethod(){
        return this.method;
    }
    private String method;
    public String getBody(){
        return this.body;
    }
    /**
     * The constructor always assigns both fields, so these initial values are replaced.
     * responseType therefore ends up null when the Builder never sets a type.
     */
    private Type responseType = Type.text;
    private int timeout = DEFAULT_TIMEOUT;

    public enum Type{
        json,
        text,
        jsonp
    }

    private NetworkOptions(String url, String body, Map<String, String> headers, String data, Type responseType, int timeout) {
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.data = data;
        this.responseType = responseType;
        // Zero counts as unset, so timeout(0) yields 3000. Negative or other values are kept as
        // given.
        this.timeout = timeout==0?DEFAULT_TIMEOUT:timeout;
    }

    public static class Builder {
        private String url;
        private String body;
        /**
         * This map is passed to NetworkOptions by reference, so headers added after build also
         * show up in options already built from this Builder.
         */
        private Map<String, String> headers = new HashMap<>();
        private String data;
        private int timeout;
        private Type responseType;

        private String method;

        public NetworkOptions build(){
            NetworkOptions options = new NetworkOptions(url, body, headers, data, responseType, timeout);
            // Method is not a constructor parameter, so it is assigned after construction.
            options.method = method;
            return options;
        }

        public Builder method(String method){
            this.method = method;
            return this;
        }

        public Builder url(String url){
            return setUrl(url);
        }

        public Builder body(String body){
            return setBody(body);
        }

        public Builder type(String typeName){
            return setResponseTypeByName(typeName);
        }

        public Builder timeout(int timeout){
            return setTimeout(timeout);
        }

        public Builder header(String key, String value){
            return addHeader(key, value);
        }

        /**
         * Through HashMap.put, a repeated key replaces the earlier value.
         */
        public Builder addHeader(String key, String value){
            headers.put(key, value);
            return this;
        }

        public Builder setData(String data){
            this.data = data;
            return this;
        }

        public Builder setUrl(String url){
            this.url = url;
            return this;
        }

        public Builder setTimeout(int timeout){
            this.timeout = timeout;
            return this;
        }

        public Builder setResponseType(Type type){
            this.responseType = type;
            return this;
        }

        /**
         * Matching is exact and case-sensitive: "json" and "jsonp" select their types, while
         * "JSON", any other name or null falls back to text.
         */
        public Builder setResponseTypeByName(String typeName){
            Type temp;
            temp = Type.json;
            if (temp.name().equals(typeName)) {
                this.responseType = temp;
            } else {
                temp = Type.jsonp;
                if (temp.name().equals(typeName)) {
                    this.responseType = temp;
                } else {
                    this.responseType = Type.text;
                }
            }
            return this;
        }

        public Builder setBody(String body){
            this.body = body;
            return this;
        }
    }
}
