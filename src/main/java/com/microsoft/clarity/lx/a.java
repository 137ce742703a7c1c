package com.microsoft.clarity.lx;

import com.microsoft.clarity.mx.b;

import java.util.ArrayList;
import java.util.List;

/** The chat screens' message listeners: c() adds one while a screen shows, h() removes it. */
public class a {
    private static final a INSTANCE = new a();
    public final List<b> listeners = new ArrayList<>();

    public static a e() {
        return INSTANCE;
    }

    public void c(b listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void h(b listener) {
        listeners.remove(listener);
    }
}
