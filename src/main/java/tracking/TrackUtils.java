package tracking;

/** Tracking calls of the app's pages. */
public class TrackUtils {
    /** The signed-in account changed: later events are reported under it. */
    public static void refresh() {
        AppTracker.trackEvent("Page_app", "account_refresh");
    }
}
