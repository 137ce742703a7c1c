package com.ut.mini;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the user-tracking SDK's tracker: each hit sent, and each page that appears, is kept in
 * order as a map of its fields ("_page", "_event", ... and the properties), for a run to read through
 * {@link #hits()}. Page names and properties are kept per page object.
 */
public class UTTracker {

    public static final String PAGE = "_page";
    public static final String EVENT = "_event";

    private final List<Map<String, String>> hits = new ArrayList<>();
    private final Map<Object, String> pageNames = new WeakHashMap<>();
    private final Map<Object, Map<String, String>> pageProperties = new WeakHashMap<>();
    private final Map<String, String> globalProperties = new HashMap<>();
    private Map<String, String> nextPageProperties = new HashMap<>();

    public synchronized List<Map<String, String>> hits() {
        return new ArrayList<>(hits);
    }

    public synchronized void send(Map<String, String> hit) {
        if (hit != null) {
            Map<String, String> copy = new HashMap<>(globalProperties);
            copy.putAll(hit);
            hits.add(copy);
        }
    }

    public synchronized void setGlobalProperty(String key, String value) {
        globalProperties.put(key, value);
    }

    public void pageAppear(Object page, String pageName) {
        pageAppearDonotSkip(page, pageName);
    }

    public synchronized void pageAppearDonotSkip(Object page, String pageName) {
        pageNames.put(page, pageName);
        Map<String, String> properties = new HashMap<>(nextPageProperties);
        nextPageProperties = new HashMap<>();
        Map<String, String> old = pageProperties.get(page);
        if (old != null) {
            properties.putAll(old);
        }
        pageProperties.put(page, properties);
        Map<String, String> hit = new HashMap<>(properties);
        hit.put(PAGE, pageName);
        hit.put(EVENT, "page_appear");
        send(hit);
    }

    public void pageAppearDonotSkip(Object page) {
        pageAppearDonotSkip(page, pageNames.containsKey(page) ? pageNames.get(page) : page.getClass().getSimpleName());
    }

    public synchronized void pageDisAppear(Object page) {
        Map<String, String> hit = new HashMap<>();
        hit.put(PAGE, pageNames.get(page));
        hit.put(EVENT, "page_disappear");
        send(hit);
    }

    public synchronized void skipPage(Object page) {
        pageNames.remove(page);
    }

    public synchronized void updatePageName(Object page, String pageName) {
        pageNames.put(page, pageName);
    }

    public synchronized void updatePageProperties(Object page, Map<String, String> properties) {
        Map<String, String> current = pageProperties.get(page);
        if (current == null) {
            current = new HashMap<>();
            pageProperties.put(page, current);
        }
        if (properties != null) {
            current.putAll(properties);
        }
    }

    public synchronized Map<String, String> getPageProperties(Object page) {
        Map<String, String> current = pageProperties.get(page);
        return current == null ? new HashMap<String, String>() : new HashMap<>(current);
    }

    public void updatePageUrl(Object page, android.net.Uri url) {
        updatePageProperties(page, java.util.Collections.singletonMap("_url", String.valueOf(url)));
    }

    public void updatePageUtparam(Object page, String utparam) {
        updatePageProperties(page, java.util.Collections.singletonMap("utparam-cnt", utparam));
    }

    public void updateNextPageUtparam(String utparam) {
        updateNextPageProperties(java.util.Collections.singletonMap("utparam-url", utparam));
    }

    public synchronized void updateNextPageProperties(Map<String, String> properties) {
        if (properties != null) {
            nextPageProperties.putAll(properties);
        }
    }
}
