package com.taobao.living.api;

/**
 * Stand-in for the live push SDK's settings, made with its Builder.
 */
public class TBLSConfig {
    public String appKey;
    public String serviceName;
    public boolean supportBeauty;
    public TBConstants.Role role;
    public String localUserId;
    public int env;
    public TBConstants.PushStreamMode pushStreamMode;
    public boolean landscape;
    public TBConstants.VideoDefinition videoDefinition;
    public boolean enableHwcode;

    public static class Builder {
        private final TBLSConfig config = new TBLSConfig();

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            config.serviceName = serviceName;
            return this;
        }

        public Builder setSupportBeauty(boolean supportBeauty) {
            config.supportBeauty = supportBeauty;
            return this;
        }

        public Builder setRole(TBConstants.Role role) {
            config.role = role;
            return this;
        }

        public Builder setLocalUserId(String localUserId) {
            config.localUserId = localUserId;
            return this;
        }

        public Builder setEnv(int env) {
            config.env = env;
            return this;
        }

        public Builder setPushStreamMode(TBConstants.PushStreamMode mode) {
            config.pushStreamMode = mode;
            return this;
        }

        public Builder setIsLandscape(boolean landscape) {
            config.landscape = landscape;
            return this;
        }

        public Builder setVideoDefinition(TBConstants.VideoDefinition definition) {
            config.videoDefinition = definition;
            return this;
        }

        public Builder setEnableHwcode(boolean enableHwcode) {
            config.enableHwcode = enableHwcode;
            return this;
        }

        public TBLSConfig build() {
            return config;
        }
    }
}
