package com.microsoft.clarity.dq;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * A parameterized type built at run time: e(raw, arguments).h() is raw&lt;arguments&gt;.
 */
public class a {

    private final TypeToken<?> token;

    private a(TypeToken<?> token) {
        this.token = token;
    }

    public static a e(Type rawType, Type... typeArguments) {
        return new a(TypeToken.getParameterized(rawType, typeArguments));
    }

    public Type h() {
        return token.getType();
    }
}
