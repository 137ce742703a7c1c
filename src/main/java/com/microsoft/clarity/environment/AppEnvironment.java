package com.microsoft.clarity.environment;

import com.global.seller.center.middleware.kit.config.IMtopConfig;

/**
 * The app's environment: getConfig() is the configuration of its mtop requests.
 */
public class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public IMtopConfig getConfig() {
        return com.microsoft.clarity.bj.a.c().e();
    }
}
