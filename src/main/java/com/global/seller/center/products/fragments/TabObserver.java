/*
 * Callback taking counts keyed by tab name; returns whether counts changed.
 */
package com.global.seller.center.products.fragments;

import java.util.Map;

public interface TabObserver {
    boolean onTabCountChanges(Map<String, Map<String, Integer>> tabCountsMap);
}
