// Stand-in for the remote-config SDK's start settings (com.taobao.orange): kept as given; the config
// server they name is never reached (OrangeConfig reads local settings).
package com.taobao.orange;

public class OConfig {
    public int env;
    public String appKey;
    public String appVersion;
    public String dcHost;
    public String ackHost;
    public String[] probeHosts;
    public String[] dcVips;
    public String[] ackVips;
    public int indexUpdateMode;
    public long time;
    public boolean reportAck;

    public static class Builder {
        private final OConfig config = new OConfig();

        public Builder setEnv(int env) {
            config.env = env;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setDcHost(String host) {
            config.dcHost = host;
            return this;
        }

        public Builder setAckHost(String host) {
            config.ackHost = host;
            return this;
        }

        public Builder setProbeHosts(String[] hosts) {
            config.probeHosts = hosts;
            return this;
        }

        public Builder setDcVips(String[] vips) {
            config.dcVips = vips;
            return this;
        }

        public Builder setAckVips(String[] vips) {
            config.ackVips = vips;
            return this;
        }

        public Builder setIndexUpdateMode(int mode) {
            config.indexUpdateMode = mode;
            return this;
        }

        public Builder setTime(long time) {
            config.time = time;
            return this;
        }

        public Builder setReportAck(boolean reportAck) {
            config.reportAck = reportAck;
            return this;
        }

        public OConfig build() {
            return config;
        }
    }
}
