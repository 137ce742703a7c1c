package com.microsoft.clarity.dq;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** A generic type built from its raw class and type arguments: e(raw, args...).h(). */
public class a {

    private final Type type;

    private a(Type type) {
        this.type = type;
    }

    public static a e(Type rawType, Type... typeArguments) {
        return new a(TypeToken.getParameterized(rawType, typeArguments).getType());
    }

    public Type h() {
        return type;
    }
}
