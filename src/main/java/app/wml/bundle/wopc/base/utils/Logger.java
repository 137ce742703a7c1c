package app.wml.bundle.wopc.base.utils;

import android.util.Log;

/** The license API's log. */
public class Logger {

    public static void log(String method, String message) {
        Log.w("WopcAuth", method + ": " + message);
    }
}
