/*
 * Holds CPU readings as public lists and maps that callers fill directly, plus a start value, and
 * can empty them all at once.
 */
package com.alibaba.androidimonkey.datacollect.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpuData {
    public List<Short> pidCpuPercentList = new ArrayList<>();
    public List<Short> sysTotalCpuPercentList = new ArrayList<>();
    public List<String> timelineList = new ArrayList<>();
    public long start;
    public Map<String, String> labelMap = new HashMap<>();
    public Map<String, String> pageMap = new HashMap<>();

    /**
     * Works only when every collection is present: if any of the five is null it returns before
     * clearing any of them, and start is never reset.
     */
    public void clearAll() {
        if (null == pidCpuPercentList || null == sysTotalCpuPercentList || null == timelineList || null == labelMap
                || null == pageMap) return;
        if (pidCpuPercentList != null) pidCpuPercentList.clear();
        if (sysTotalCpuPercentList != null) sysTotalCpuPercentList.clear();
        if (timelineList != null) timelineList.clear();
        if (labelMap != null) labelMap.clear();
        if (pageMap != null) pageMap.clear();
    }
}
