package com.zalnotra.android.remoteconfig;

/**
 * What the remote config starts with: environment, app key and version, and its servers.
 */
public class RemoteInitConfig {
    public int env;
    public String appKey;
    public String appVersion;
    public String dcServer;
    public String ackServer;
    public String[] probeHosts;
    public String[] dcVips;
    public String[] ackVips;
}
