/*
 * Serializable holder for six upload settings: access id, expiry, host, key prefix, policy and
 * signature. Each getter returns its field and each setter stores its argument unchanged, with no
 * validation or derived values.
 */
package com.sc.lazada.me.feedback.model;

import java.io.Serializable;

public class FeedbackConfig implements Serializable{

    private String accessId;
    /**
     * Primitive long, so a config whose expiry was never set reads 0 rather than null.
     */
    private long expire;
    private String host;
    private String keyPrefix;
    private String policy;
    private String signature;

    /**
     * The public no-arg constructor leaves every String field null; callers fill the fields
     * through the setters.
     */
    public FeedbackConfig() {
    }

    public String getAccessId() {
        return accessId;
    }

    public long getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
