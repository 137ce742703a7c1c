package app.wml.bundle.wopc.base.utils;

/** Whether scope checks are skipped: set by a debug build's tools only, off otherwise. */
public class AuthConfig {
    private static boolean authSkipped;

    public static boolean isAuthSkipped() {
        return authSkipped;
    }

    public static void setAuthSkipped(boolean skipped) {
        authSkipped = skipped;
    }
}
