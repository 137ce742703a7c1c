/*
 * Aggregate ad metrics held as text, plus a per-date list of the same metrics.
 */
package com.global.seller.center.business.ads.data.model;

import java.io.Serializable;
import java.util.List;

public class AdsHistoricalPerformanceInfo implements Serializable {

    // MetricsListBean 可以赋值给AdsHistoricalPerformanceInfo
    public static class MetricsListBean extends AdsHistoricalPerformanceInfo {
        /**
         * Each daily entry inherits all the metric fields, including its own metricsList, and adds
         * the date it covers.
         */
        public String performanceDate;
    }

    public String spend;
    public String impression;
    public String clicks;
    public String ctr;
    public String cpc;
    public String cpm;

    public List<MetricsListBean> metricsList;
}
