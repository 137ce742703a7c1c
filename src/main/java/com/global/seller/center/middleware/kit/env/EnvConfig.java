package com.global.seller.center.middleware.kit.env;

/**
 * The server environment the app talks to: 0 online, 1 pre-release, 2 daily (test), read from the
 * system property "app.env" (online when unset).
 */
public class EnvConfig {

    public static int getEnv() {
        return Integer.getInteger("app.env", 0);
    }

    public static boolean isDaily() {
        return getEnv() == 2;
    }

    private static final EnvConfig INSTANCE = new EnvConfig();

    public static EnvConfig getInstance() {
        return INSTANCE;
    }

    /** online, pre or daily. */
    public static String getEnvName() {
        return new String[]{"online", "pre", "daily"}[Math.max(0, Math.min(getEnv(), 2))];
    }

    public String getVersionName() {
        return appcontext.AppContextHolder.getVersionName();
    }

    /** The app key the gateway knows the app by, from -Dapp.key. */
    public String getAppKey() {
        return System.getProperty("app.key", "");
    }

    /** The seller site's address, from -Dseller.domain. */
    public String getLazadaDomain() {
        return System.getProperty("seller.domain", "https://localhost");
    }
}
