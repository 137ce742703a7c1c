package com.microsoft.clarity.fj0;

import java.util.LinkedHashMap;
import java.util.Map;

/** A mini app's performance tracer: the time it started (b) and the time each stage was marked (t, read by d). */
public class b {
    private final long start = System.currentTimeMillis();
    private final Map<String, Long> stages = new LinkedHashMap<>();

    public long b() {
        return start;
    }

    public synchronized Map<String, Long> d() {
        return new LinkedHashMap<>(stages);
    }

    public synchronized b t(String stage) {
        stages.put(stage, System.currentTimeMillis());
        return this;
    }
}
