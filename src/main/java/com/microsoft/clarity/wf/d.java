package com.microsoft.clarity.wf;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

/**
 * Orders chart entries by value, smallest first.
 */
public class d implements Comparator<Entry> {
    @Override
    public int compare(Entry first, Entry second) {
        return Float.compare(first.getY(), second.getY());
    }
}
