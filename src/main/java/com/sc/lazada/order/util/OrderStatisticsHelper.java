package com.sc.lazada.order.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Records a package action of the order detail for the monitor: commitRequest when it is sent,
 * then commitSuccess or commitFailure with the time it took.
 */
public class OrderStatisticsHelper {

    private static final String PAGE = "Page_Order_Detail";

    private static LzdOrderPackageStatistics.RET action;
    private static String args;
    private static long startTime;

    public static void commitRequest(LzdOrderPackageStatistics.RET packageAction, Map<String, String> params) {
        action = packageAction;
        args = params == null ? null : JSON.toJSONString(params);
        startTime = System.currentTimeMillis();
    }

    public static void commitSuccess(LzdOrderPackageStatistics.RET ret) {
        commit(ret, null);
    }

    public static void commitFailure(LzdOrderPackageStatistics.RET ret, String apiRet) {
        commit(ret, apiRet);
    }

    private static void commit(LzdOrderPackageStatistics.RET ret, String apiRet) {
        LzdOrderPackageStatistics.StatisticsData stats = new LzdOrderPackageStatistics.StatisticsData();
        stats.page = PAGE;
        stats.process = action == null ? null : action.name();
        stats.args = args;
        stats.ret = ret.name();
        stats.apiRet = apiRet;
        stats.orderDuration = startTime == 0 ? 0 : System.currentTimeMillis() - startTime;
        new LzdOrderPackageStatistics(stats).a();
    }
}
