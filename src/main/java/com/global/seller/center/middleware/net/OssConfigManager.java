package com.global.seller.center.middleware.net;

/**
 * The object storage settings of uploads: where files go and the temporary credentials. Empty
 * values fall back to the uploader's own endpoint and bucket.
 */
public class OssConfigManager {

    private static final OssConfigManager INSTANCE = new OssConfigManager();

    private final OssConfig config = new OssConfig();

    public static OssConfigManager getInstance() {
        return INSTANCE;
    }

    public OssConfig getConfig() {
        return config;
    }

    public static class OssConfig {
        public String endpoint;
        public String bucket;
        public String prefix = "";
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
    }
}
