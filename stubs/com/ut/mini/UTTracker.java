package com.ut.mini;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the UT SDK's tracker: keeps the hits sent and the page enter and leave events, in
 * order, and the properties of each page and of the next one.
 */
public class UTTracker {

    public final List<Map<String, String>> hits = new ArrayList<>();
    public final List<String> pageEvents = new ArrayList<>();
    public final Map<Object, Map<String, String>> pageProperties = new HashMap<>();
    public final Map<String, String> nextPageProperties = new HashMap<>();

    public synchronized void send(Map<String, String> hit) {
        hits.add(hit);
    }

    public synchronized void pageAppear(Object page, String pageName) {
        pageEvents.add("appear " + pageName);
    }

    public void pageAppearDonotSkip(Object page, String pageName) {
        pageAppear(page, pageName);
    }

    public synchronized void pageDisAppear(Object page) {
        pageEvents.add("disappear " + (page == null ? null : page.getClass().getSimpleName()));
    }

    public synchronized void updatePageProperties(Object page, Map<String, String> properties) {
        pageProperties.put(page, new HashMap<>(properties));
    }

    public synchronized void updateNextPageProperties(Map<String, String> properties) {
        nextPageProperties.putAll(properties);
    }
}
