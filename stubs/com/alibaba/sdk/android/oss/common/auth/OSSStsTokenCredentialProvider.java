package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for the OSS SDK's temporary (STS) credentials. */
public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    public final String accessKeyId;
    public final String accessKeySecret;
    public final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }
}
