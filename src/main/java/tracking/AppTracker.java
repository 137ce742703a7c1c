package tracking;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the app's user-tracking events (page and event name) in the order they happen.
 */
public class AppTracker {

    private static final List<String> EVENTS = new ArrayList<>();

    public static synchronized void trackEvent(String page, String event) {
        EVENTS.add(page + "/" + event);
        Log.i("AppTracker", page + " " + event);
    }

    public static void trackEventWithArgs(String page, String event, java.util.Map<String, String> args) {
        trackEvent(page, event + " " + args);
    }

    public static void trackEvent(String page, String event, java.util.Map<String, String> args) {
        trackEventWithArgs(page, event, args);
    }

    /** A view the user was shown. */
    public static void trackExposure(String page, String event) {
        trackEvent(page, event);
    }

    public static void trackClick(String page, String event) {
        trackEvent(page, event);
    }

    /** A click with its argument (the card's kind) and extra values. */
    public static void trackClick(String page, String event, String arg, String spm, java.util.Map<String, String> args) {
        trackEvent(page, event + " " + arg);
    }

    public static void trackExposure(String page, String event, String arg, String spm, java.util.Map<String, String> args) {
        trackEvent(page, event + " " + arg);
    }

    /** A visit that came into the app from outside (deep link, push). */
    public static void trackInflow(String page, String event) {
        trackEvent(page, event);
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static void pageAppear(android.app.Activity activity, String page) {
        trackEvent(page, "appear");
    }

    public static void pageDisappear(android.app.Activity activity, String page, java.util.Map<String, String> args) {
        trackEvent(page, "disappear");
    }

    public static void pageEnter(android.app.Activity activity, String page) {
        pageAppear(activity, page);
    }

    public static void pageExit(android.app.Activity activity, String page, java.util.Map<String, String> args) {
        pageDisappear(activity, page, args);
    }
}
