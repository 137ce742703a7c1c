/*
 * One chart point: an x-axis label and a boxed Double value, which may be null.
 */
package com.global.seller.center.business.ads.data.model;

import java.io.Serializable;

/**
 * Desc: 图表数据点
 */
public class PerformanceChartPoint implements Serializable {

    public String xAxis;
    public Double value;
}
