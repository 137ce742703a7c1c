package com.global.seller.center.middleware.log;

import android.util.Log;

/** Writes the app's log lines, each under a module and a tag. */
public class LZDLogBase {

    private static final LZDLogBase INSTANCE = new LZDLogBase();

    public enum Module {
        HOME, QAP, IM
    }

    public static LZDLogBase getInstance() {
        return INSTANCE;
    }

    public void log(int priority, Object module, String tag, String msg, Throwable t) {
        String line = module == null ? String.valueOf(msg) : "[" + module + "] " + msg;
        if (t != null) {
            line = line + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag == null ? "AppLogger" : tag, line);
    }

    private boolean debugMode;

    /** Debug mode keeps verbose log lines; the about screen turns it on. */
    public void startDebugMode() {
        debugMode = true;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
