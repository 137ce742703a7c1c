package tracking;

/** The me menus' tracking calls, recorded by AppTracker. */
public class TrackUtils {

    public static void trackEvent(String event, String name) {
        AppTracker.trackEvent(event, name);
    }

    public static void trackClick(String page, String control) {
        AppTracker.trackEvent(page, control);
    }
}
