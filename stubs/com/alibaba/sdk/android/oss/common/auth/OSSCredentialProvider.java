package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for the OSS SDK's source of access credentials. */
public interface OSSCredentialProvider {
}
