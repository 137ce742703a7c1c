package com.global.seller.center.middleware.kit.config;

/** Where the app's mtop requests go. */
public interface IMtopConfig {
    /** The gateway host of a country: env 0 online, 1 pre-release, 2 test. */
    String getMtopDomain(int env, String country);
}
