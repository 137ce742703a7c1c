package com.alibaba.mtl.appmonitor.model;

/** Stand-in for the app-monitor SDK's measure (a named value of a stat). */
public class Measure {

    public final String name;

    public Double defaultValue;
    public Double min;
    public Double max;

    public Measure(String name) {
        this.name = name;
    }

    public Measure(String name, Double defaultValue, Double min, Double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }
}
