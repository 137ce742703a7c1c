package com.microsoft.clarity.kj0;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The JS API families of the container itself, which every mini app may call without its license naming them. */
public class b {
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "navigator", "navigatorBar", "tabBar", "windmillEnv", "private", "userTrack"));

    public static boolean a(String namespace) {
        return OPEN.contains(namespace);
    }
}
