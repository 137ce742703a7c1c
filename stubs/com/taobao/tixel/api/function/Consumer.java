// Stand-in for the media engine's consumer type (com.taobao.tixel.api.function).
package com.taobao.tixel.api.function;

public interface Consumer<T> {
    void accept(T t);
}
