package com.microsoft.clarity.yj;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** The app's one Gson: o(json, type) and n(json, class) read, z(object) writes. */
public class a {

    private static final a INSTANCE = new a();

    private final Gson gson = new Gson();

    public static a a() {
        return INSTANCE;
    }

    public <T> T o(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T n(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String z(Object object) {
        return gson.toJson(object);
    }
}
