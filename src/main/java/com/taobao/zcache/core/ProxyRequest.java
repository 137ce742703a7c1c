package com.taobao.zcache.core;

/** A request the cache hands to its proxy to send (IZCacheProxy.sendRequest). */
public class ProxyRequest {
}
