package com.microsoft.clarity.fi0;

import com.taobao.weaver.prefetch.PerformanceData;

import java.util.Map;

/** A prefetch result: the data prefetched for a page and its timing record. */
public class a {
    public Map<String, Object> a_5;
    public PerformanceData a_8;
}
