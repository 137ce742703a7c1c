/*
 * Keeps key/value pairs sorted by the given comparator and caps the count at a maximum: after each
 * put, the smallest keys are evicted until the size fits. Every public method synchronizes on the
 * instance. Range reads return new lists of the values after a key, but the counted variant also
 * removes the entries it returns from the map.
 */
package com.taobao.taolive.sdk.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class SortedFixedSizeMap<K, V> {
    private TreeMap<K, V> map;
    private int mMax;

    public SortedFixedSizeMap(int max, Comparator<? super K> comparator) {
        mMax = max;
        map = new TreeMap<K, V>(comparator);
    }

    // Drops the smallest entries until the map holds at most mMax entries.
    private void ensureSize() {
        int delta = map.size() - mMax;
        while (delta-- > 0) {
            // For example, with mMax 3 and 5 entries, delta is 2 and the two smallest keys are
            // removed.
            map.pollFirstEntry();
        }
    }

    public synchronized void clear() {
        map.clear();
    }

    public synchronized V get(K k) {
        return map.get(k);
    }

    public synchronized K getFirstKey() {
        // TreeMap.firstKey throws NoSuchElementException when the map is empty; the same holds for
        // lastKey.
        return map.firstKey();
    }

    public synchronized ArrayList<V> getFromOrder(K k) {
        // The key itself is excluded, so this returns the values of all keys strictly greater than
        // k, in ascending order.
        return new ArrayList<V>(map.tailMap(k, false).values());
    }

    public synchronized K getLastKey() {
        return map.lastKey();
    }

    public synchronized boolean putInOrder(K k, V v) {
        map.put(k, v);
        ensureSize();
        return true;
    }

    public synchronized ArrayList<V> getFromOrder(K k, int count) {
        ArrayList<V> result = new ArrayList<V>();
        NavigableMap<K, V> subSet = map.tailMap(k, false);
        if (subSet.size() > 0) {
            for (int i = 0; i < count; i++) {
                // Polling the tail view removes the entry from the backing map as well, so the
                // returned values are consumed.
                Map.Entry<K, V> entry = subSet.pollFirstEntry();
                if (entry != null) {
                    result.add(entry.getValue());
                } else {
                    break;
                }
            }
        }
        return result;
    }

    public synchronized boolean putInOrder(Map<K, V> partitionMap) {
        map.putAll(partitionMap);
        ensureSize();
        return true;
    }

    public synchronized int size() {
        return map.size();
    }
}
