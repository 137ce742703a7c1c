package com.microsoft.clarity.ed;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;

/** The plugin pages' timings: trackStat hands each measure of args ("measureValues", by name) to the app monitor. */
public class c {
    public void trackStat(String module, String point, JSONObject args) {
        JSONObject measures = args == null ? null : args.getJSONObject("measureValues");
        for (String name : measures == null ? new java.util.HashSet<String>() : measures.keySet()) {
            AppMonitor.Stat.commit(module, point + "." + name, measures.getDoubleValue(name));
        }
    }
}
