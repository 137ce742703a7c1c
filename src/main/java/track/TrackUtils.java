package track;

import java.util.Map;

import tracking.AppTracker;

/** Custom tracking events. */
public class TrackUtils {
    public static void commitSimpleEvent(String page, String event) {
        AppTracker.trackEvent(page, event);
    }

    public static void commitEvent(String page, String event, Map<String, String> params) {
        AppTracker.trackEvent(page, event);
    }
}
