package com.zalnotra.android.report.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of a report by key.
 */
public class ReportParams {
    public final Map<String, String> map = new HashMap<>();

    public static ReportParams create() {
        return new ReportParams();
    }

    public ReportParams set(String key, String value) {
        map.put(key, value);
        return this;
    }

    public Map<String, String> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
