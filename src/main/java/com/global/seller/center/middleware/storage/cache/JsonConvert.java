package com.global.seller.center.middleware.storage.cache;

/** Turns a cached JSON text into the object kept in its place. */
public interface JsonConvert {
    Object convert(String json);
}
