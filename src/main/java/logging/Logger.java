package logging;

import android.util.Log;

/**
 * The application's start-up log.
 */
public class Logger {

    public static void log(String message) {
        Log.i("App", message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
