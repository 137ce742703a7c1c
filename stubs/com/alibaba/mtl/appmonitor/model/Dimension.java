package com.alibaba.mtl.appmonitor.model;

/** Stand-in for the app-monitor SDK's dimension (a named key of a stat). */
public class Dimension {

    public final String name;
    public String constantValue;

    public Dimension(String name) {
        this.name = name;
    }

    public void setConstantValue(String constantValue) {
        this.constantValue = constantValue;
    }
}
