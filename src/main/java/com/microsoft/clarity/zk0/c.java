package com.microsoft.clarity.zk0;

/** Callback of a cache proxy request (IZCacheProxy.sendRequest). */
public interface c {
}
