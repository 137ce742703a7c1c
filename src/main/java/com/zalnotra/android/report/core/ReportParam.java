package com.zalnotra.android.report.core;

/**
 * One value of a report: its key, value and the default the dimension is registered with.
 */
public class ReportParam {
    public String key;
    public String value;
    public String defaultValue;

    public ReportParam(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
