/*
 * Holds integer frame-rate readings, a string timeline list and two string maps as public fields
 * that callers fill directly.
 */
package com.alibaba.androidimonkey.datacollect.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FpsData {
    public List<Integer> fpsList = new ArrayList<>();
    public List<String> timelineList = new ArrayList<>();
    public Map<String, String> labelMap = new HashMap<>();
    public Map<String, String> pageMap = new HashMap<>();

    /**
     * Checks each collection on its own, so a null field is skipped while the others are still
     * emptied.
     */
    public void clearAll() {
        if (fpsList != null) fpsList.clear();
        if (timelineList != null) timelineList.clear();
        if (labelMap != null) labelMap.clear();
        if (pageMap != null) pageMap.clear();
    }
}
