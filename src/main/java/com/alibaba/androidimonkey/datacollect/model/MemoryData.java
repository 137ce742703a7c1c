/*
 * Holds memory readings as public integer lists for total, Dalvik and native PSS and two heap
 * summary lists, beside a timeline list, two string maps, a start value and a maxDalvik value.
 * Callers fill the fields directly and reset them with the clear methods.
 */
package com.alibaba.androidimonkey.datacollect.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryData {
    public List<Integer> totalPssList = new ArrayList<>();
    public List<Integer> dalvikPssList = new ArrayList<>();
    public List<Integer> nativePssList = new ArrayList<>();
    public List<String> timelineList = new ArrayList<>();
    public long start;
    public Map<String, String> labelMap = new HashMap<>();
    public Map<String, String> pageMap = new HashMap<>();
    public int maxDalvik;
    public List<Integer> summaryJavaHeapList = new ArrayList<>();
    public List<Integer> summaryNativeHeapList = new ArrayList<>();

    /**
     * Each single clear method returns quietly when its field is null and touches nothing else.
     */
    public void clearTotal() {
        if (totalPssList == null) return;
        totalPssList.clear();
    }

    public void clearDalvik() {
        if (dalvikPssList == null) return;
        dalvikPssList.clear();
    }

    public void clearNative() {
        if (nativePssList == null) return;
        nativePssList.clear();
    }

    public void clearTimeline() {
        if (timelineList == null) return;
        timelineList.clear();
    }

    public void clearLabel() {
        if (labelMap == null) return;
        labelMap.clear();
    }

    public void clearPage() {
        if (pageMap == null) return;
        pageMap.clear();
    }

    /**
     * Empties all eight collections, skipping null ones, but leaves start and maxDalvik unchanged;
     * the two summary lists have no single clear method, so this is the only way here to empty
     * them.
     */
    public void clearAll() {
        if (totalPssList != null) totalPssList.clear();
        if (dalvikPssList != null) dalvikPssList.clear();
        if (nativePssList != null) nativePssList.clear();
        if (timelineList != null) timelineList.clear();
        if (labelMap != null) labelMap.clear();
        if (pageMap != null) pageMap.clear();
        if (summaryJavaHeapList != null) summaryJavaHeapList.clear();
        if (summaryNativeHeapList != null) summaryNativeHeapList.clear();
    }
}
