/*
 * Packs one StatisticsData record into a map of string values and a map of numeric values, all
 * keyed with a c_ prefix. It also reports the fixed process name Order_Detail and the category
 * package. b and d read the shared stats field each time they are called, so later changes to
 * stats show in later calls. c and e list the same key names that b and d fill.
 */
package com.sc.lazada.order.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LzdOrderPackageStatistics extends com.microsoft.clarity.sj.a {
    public static final String PROCESS_NAME = "Order_Detail";
    public static final String CATEGORY = "package";

    public enum RET {
        F,
        S,
        SG,
        TR,
        CS,
        IN,
        RS,
        CP,
    }


    /**
     * A plain mutable holder. Callers set its public fields directly, and b and d read them;
     * orderDuration defaults to 0.0 when never set.
     */
    public static class StatisticsData implements Cloneable {
        public String args;
        public String ret;
        public String apiRet;
        public String page;
        public String process;
        public double orderDuration;
    }

    public StatisticsData stats;

    /**
     * Keeps the given record rather than copying it, so the caller and this object share one
     * StatisticsData.
     */
    public LzdOrderPackageStatistics(StatisticsData stats) {
        this.stats = stats;
    }


    @Override
    public HashMap<String, String> b() {
        HashMap<String, String> tempMap = new HashMap<>();
        tempMap.put("c_page", stats.page);
        tempMap.put("c_process", stats.process);
        // args and apiRet fall back to an empty string when null, while page, process and ret are
        // put as they are and may be null.
        String realArgs = stats.args == null ? "" : stats.args;
        tempMap.put("c_args", realArgs);
        tempMap.put("c_ret", stats.ret);
        String realRet = stats.apiRet == null ? "" : stats.apiRet;
        tempMap.put("c_api_ret", realRet);

        return tempMap;
    }

    /**
     * Must list exactly the keys put in b; adding a field to b without adding it here leaves the
     * two sets out of step.
     */
    @Override
    public Set<String> c() {
        Set<String> s = new HashSet<>();
        s.add("c_page");
        s.add("c_process");
        s.add("c_args");
        s.add("c_ret");
        s.add("c_api_ret");

        return s;
    }

    @Override
    public HashMap<String, Double> d() {

        HashMap<String, Double> tempMap = new HashMap<>();
        // orderDuration is a primitive double and is boxed here, so this value is never null, only
        // 0.0 when unset.
        tempMap.put("c_orderDuration", stats.orderDuration);
        return tempMap;
    }

    @Override
    public Set<String> e() {
        Set<String> s = new HashSet<>();
        s.add("c_orderDuration");
        return s;
    }

    @Override
    public String f() {
        return PROCESS_NAME;
    }

    @Override
    public String g() {
        return CATEGORY;
    }
}
