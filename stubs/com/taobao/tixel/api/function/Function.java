// Stand-in for the media engine's function type (com.taobao.tixel.api.function).
package com.taobao.tixel.api.function;

public interface Function<T, R> {
    R apply(T t);
}
