package h5config;

import runtime.AppRuntime;

/**
 * The web container's switches. Feature modules follow the app's setting (-Ddynamic.features); the
 * others are on unless turned off with -Dh5.&lt;name&gt;=false.
 */
public class FeatureSwitch {

    public static boolean isDynamicFeatureEnabled() {
        return AppRuntime.isDynamicFeatureEnabled();
    }

    public static boolean isMultiPolicyEnabled() {
        return isOn("multipolicy");
    }

    public static boolean isPrefetchEnabled() {
        return isOn("prefetch");
    }

    public static boolean isTimingEnabled() {
        return isOn("timing");
    }

    private static boolean isOn(String name) {
        return !"false".equals(System.getProperty("h5." + name));
    }
}
