package com.microsoft.clarity.lm;

import java.util.ArrayList;
import java.util.List;

/** The copies of picked documents the app made in its cache. */
public class a {
    private static final a INSTANCE = new a();
    private final List<String> files = new ArrayList<>();

    public static a b() {
        return INSTANCE;
    }

    /** Keeps a cached copy's path. */
    public synchronized void d(String path) {
        if (path != null) {
            files.add(path);
        }
    }
}
