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
}
