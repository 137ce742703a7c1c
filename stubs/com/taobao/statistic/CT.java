package com.taobao.statistic;

/** Stand-in for the statistic SDK's control types. */
public enum CT {
    Button
}
