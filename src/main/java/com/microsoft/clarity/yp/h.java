package com.microsoft.clarity.yp;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * A JSON object kept as it came (a template's parameters); its string form is that JSON.
 */
public class h extends LinkedHashMap<String, Object> {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
