package tracking;

/** Tracking calls of the app's pages. */
public class TrackUtils {
    /** The signed-in account changed: later events are reported under it. */
    public static void refresh() {
        AppTracker.trackEvent("Page_app", "account_refresh");
    }

    public static void trackEvent(String event, String name) {
        AppTracker.trackEvent(event, name);
    }

    public static void trackEvent(String event, String name, java.util.Map<String, String> args) {
        AppTracker.trackEvent(event, name + " " + args);
    }

    public static void track(String page, String event) {
        AppTracker.trackEvent(page, event);
    }

    public static void trackClick(String page, String control) {
        AppTracker.trackEvent(page, control);
    }

    public static void trackExposure(String page, String event) {
        AppTracker.trackEvent(page, event);
    }

    public static void trackExposure(String page, String event, java.util.Map<String, String> args) {
        trackEvent(page, event, args);
    }

    public static void trackEventWithParams(String page, String event, java.util.Map<String, String> args) {
        trackEvent(page, event, args);
    }
}
