package com.microsoft.clarity.yj;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's shared Gson: z(object) writes an object as JSON, o(json, type) reads one.
 */
public class a {

    private static final a INSTANCE = new a();

    private final Gson gson = new Gson();

    public static a a() {
        return INSTANCE;
    }

    public String z(Object object) {
        return gson.toJson(object);
    }

    public <T> T o(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
