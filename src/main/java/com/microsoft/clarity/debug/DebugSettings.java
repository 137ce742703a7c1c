package com.microsoft.clarity.debug;

/**
 * The QAP remote-debug settings: the plugins whose Weex pages load from a developer's host, and that
 * host. Nothing turns remote debugging on in this build.
 */
public class DebugSettings {
    private static final DebugSettings INSTANCE = new DebugSettings();
    private final java.util.Set<String> debugApps = new java.util.HashSet<>();
    private String debugHost;

    public static DebugSettings getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled(String spaceId, String appId) {
        return debugApps.contains(spaceId + "/" + appId);
    }

    public String getDebugHost() {
        return debugHost;
    }
}
