package logging;

/**
 * The web container's log: its errors go to the app's log.
 */
public class WvLogger {

    public static void logError(String tag, String message) {
        Logger.error(tag, message);
    }
}
