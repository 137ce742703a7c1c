package com.taobao.zcache.core;

/** The network state the proxy reports to the cache. */
public enum NetworkStatus {
}
