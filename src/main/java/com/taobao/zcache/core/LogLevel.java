package com.taobao.zcache.core;

/** The level of a line the cache logs through its proxy. */
public enum LogLevel {
}
