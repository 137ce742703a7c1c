package com.microsoft.clarity.ad;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A feature bundle of the app: its name, its start hooks, and the hooks it is told of a login, a
 * logout and a language switch by (the started bundles, by name, each once).
 */
public abstract class a {
    private static final Map<String, a> STARTED = new LinkedHashMap<>();

    public abstract String getName();

    public abstract void onAppCreate();

    public abstract void attachBaseContext();

    public void onLogin(String account) {
    }

    public void onLogout(String account) {
    }

    public void onSwitchLanguage(String newLanguage) {
    }

    public static synchronized void started(a bundle) {
        STARTED.put(bundle.getName(), bundle);
    }

    private static synchronized List<a> startedBundles() {
        return new ArrayList<>(STARTED.values());
    }

    public static void dispatchLogin(String account) {
        for (a bundle : startedBundles()) {
            bundle.onLogin(account);
        }
    }

    public static void dispatchLogout(String account) {
        for (a bundle : startedBundles()) {
            bundle.onLogout(account);
        }
    }

    public static void dispatchSwitchLanguage(String language) {
        for (a bundle : startedBundles()) {
            bundle.onSwitchLanguage(language);
        }
    }
}
