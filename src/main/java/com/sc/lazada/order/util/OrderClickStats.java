package com.sc.lazada.order.util;

/**
 * Records a click on an order detail action for the monitor.
 */
public class OrderClickStats {

    public static void trackClick(LzdOrderPackageStatistics.RET ret) {
        LzdOrderPackageStatistics.StatisticsData stats = new LzdOrderPackageStatistics.StatisticsData();
        stats.page = "Page_Order_Detail";
        stats.process = "click";
        stats.ret = ret.name();
        new LzdOrderPackageStatistics(stats).a();
    }
}
