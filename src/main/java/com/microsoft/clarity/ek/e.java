package com.microsoft.clarity.ek;

import org.json.JSONObject;

/** Reads one object of a reply's data, named by responseKey, into a bean with parseResult. */
public abstract class e<T> implements com.microsoft.clarity.dk.a.Parser<T> {
    public String responseKey;

    public abstract T parseResult(JSONObject result) throws Exception;

    @Override
    public T parse(JSONObject data) throws Exception {
        return parseResult(data == null ? null : data.optJSONObject(responseKey));
    }
}
