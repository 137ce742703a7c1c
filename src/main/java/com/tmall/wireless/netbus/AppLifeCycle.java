/*
 * Holds a process-wide list of listeners and fans app background and foreground transitions out to
 * them; whoever detects the transition calls the matching dispatch method with the Activity
 * involved.
 */
package com.tmall.wireless.netbus;

import android.app.Activity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLifeCycle {
    /**
     * Copy-on-write, so each dispatch iterates a snapshot and a callback may add or remove
     * listeners mid-loop without breaking it; the list is public and can be filled directly, hence
     * the null checks below.
     */
    public static final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList();

    public static void dispatchBackground(Activity activity) {
        Iterator iterator = callbacks.iterator();

        while(iterator.hasNext()) {
            AppLifeCycle.Callback cb = (AppLifeCycle.Callback)iterator.next();
            if (cb != null) {
                cb.onBackground(activity);
            }
        }

    }

    public static void dispatchForeground(Activity activity) {
        Iterator iterator = callbacks.iterator();

        while(iterator.hasNext()) {
            AppLifeCycle.Callback cb = (AppLifeCycle.Callback)iterator.next();
            if (cb != null) {
                cb.onForeground(activity);
            }
        }

    }

    public static void addCallback(AppLifeCycle.Callback cb) {
        if (cb != null) {
            callbacks.addIfAbsent(cb);
        }

    }

    public static void removeCallback(AppLifeCycle.Callback cb) {
        if (cb != null) {
            callbacks.remove(cb);
        }

    }

    public interface Callback {
        void onBackground(Activity activity);

        void onForeground(Activity activity);
    }
}
