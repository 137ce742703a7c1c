package com.global.seller.center.home.advisor.widget.model;

/**
 * How a metric value is shown; the reply's numberType names one.
 */
public enum MetricCardValueType {
    Percentage, Double, Integer
}
