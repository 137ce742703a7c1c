/*
 * Holds the items from the performance stats response and selects the ones to display.
 */
package com.sc.lazada.addproduct.data.model.resp;

import com.sc.lazada.addproduct.data.model.Performance;

import java.util.ArrayList;
import java.util.List;

public class PerformanceResp {

    public List<Performance> performanceItems;

    /**
     * Keeps only items whose code is "products", "orders" or "sales", in list order. A null list
     * yields an empty list, and each call builds a new list.
     */
    public List<Performance> getShowPerformances() {
        List<Performance> result = new ArrayList<>();
        if (performanceItems == null) {
            return result;
        }
        for (Performance performance : performanceItems) {
            if ("products".equals(performance.code) || "orders".equals(performance.code)
                    || "sales".equals(performance.code)) {
                result.add(performance);
            }
        }
        return result;
    }
}
