// Stand-in for the media engine's two-argument function type (com.taobao.tixel.api.function).
package com.taobao.tixel.api.function;

public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
