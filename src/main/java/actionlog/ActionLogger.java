package actionlog;

import com.global.seller.center.middleware.log.AppLog;

/** Logs a user action. */
public class ActionLogger {

    public static void log(String tag, String message) {
        AppLog.e("ActionLogger", tag + " " + message);
    }
}
