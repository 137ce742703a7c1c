package com.global.seller.center.home.advisor.data;

/**
 * A point of a metric trend: epoch milliseconds and value.
 */
public class DashboardDetailChartPoint {
    public String timestamp;
    public String value;
}
