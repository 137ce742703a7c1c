package com.global.seller.center.middleware.kit.env;

import appcontext.AppContextHolder;

/** The build's environment: version, app key, server domain and environment name. */
public class EnvConfig {

    private static final EnvConfig INSTANCE = new EnvConfig();

    public static EnvConfig getInstance() {
        return INSTANCE;
    }

    /** online, pre or test, from -Denv.name (online by default). */
    public static String getEnvName() {
        return System.getProperty("env.name", "online");
    }

    public String getVersionName() {
        return AppContextHolder.getVersionName();
    }

    public String getAppKey() {
        return System.getProperty("app.key", "");
    }

    /** The seller site's address, from -Dseller.domain. */
    public String getLazadaDomain() {
        return System.getProperty("seller.domain", "https://localhost");
    }
}
