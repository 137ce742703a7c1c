package logging;

import android.util.Log;

/**
 * The application's start-up log.
 */
public class Logger {

    public static void log(String message) {
        Log.i("App", message);
    }
}
