package com.microsoft.clarity.a30;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A typed answer: b with the reply's model as T, a with the error. */
public abstract class g<T> {

    /** T, as the subclass names it. */
    public Type getTType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
    }

    public abstract void a(String retCode, String retMsg);

    public abstract void b(String retCode, String retMsg, T result);
}
