package com.global.seller.center.home.advisor.data;

/**
 * A point of the real-time chart: its period label and the running total.
 */
public class RealtimeChartPoint {
    public String valuePeriod;
    public String valueSummary;
    public String timestamp;
}
