package com.taobao.tixel.api.function;

/** Gives a value on request (a node holder gives its node). */
public interface Supplier<T> {
    T get();
}
