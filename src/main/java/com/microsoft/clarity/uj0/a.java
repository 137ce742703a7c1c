package com.microsoft.clarity.uj0;

import android.os.SystemClock;
import android.util.Pair;

import com.microsoft.clarity.qj0.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The launch timer of a mini app or page: its points in time since it started (c), with the common
 * arguments of its report (a, b); d logs them.
 */
public class a {
    private final int level;
    private final String name;
    private final long start = SystemClock.elapsedRealtime();
    private final Map<String, String> args = new HashMap<>();
    private final List<Pair<String, Long>> splits = new ArrayList<>();

    public a(int level, String name) {
        this.level = level;
        this.name = name;
    }

    public void a(String key, String value) {
        args.put(key, value);
    }

    /** Takes the common arguments of another timer. */
    public void b(Map<String, String> common) {
        if (common != null) {
            args.putAll(common);
        }
    }

    /** Marks the point: the time since the start. */
    public void c(String point) {
        splits.add(new Pair<>(point, SystemClock.elapsedRealtime() - start));
    }

    public void d() {
        d.a(name, level + " " + args + " " + splits + " total " + i());
    }

    public List<Pair<String, Long>> f() {
        return splits;
    }

    public Map<String, String> h() {
        return args;
    }

    public long i() {
        return splits.isEmpty() ? 0 : splits.get(splits.size() - 1).second;
    }
}
