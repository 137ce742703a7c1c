package com.global.seller.center.middleware.log;

import android.util.Log;

/**
 * The app's logger: each line goes to the Android log, under its module (a {@link LZDLogBase.Module}
 * or a name) when one is given. The trace calls log the step of a numbered trace.
 */
public class AppLogger {

    private static void write(int priority, Object module, String tag, String msg, Throwable t) {
        LZDLogBase.getInstance().log(priority, module, tag, msg, t);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, null, tag, msg, null);
    }

    public static void d(Object module, String tag, String msg) {
        write(Log.DEBUG, module, tag, msg, null);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, null, null, msg, null);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(Object module, String tag, String msg) {
        d(module, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void moduleDebug(Object module, String tag, String msg) {
        d(module, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, null, null, msg, null);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, null, tag, msg, null);
    }

    public static void info(Object module, String tag, String msg) {
        write(Log.INFO, module, tag, msg, null);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logInfo(Object module, String tag, String msg) {
        info(module, tag, msg);
    }

    public static void moduleInfo(Object module, String tag, String msg) {
        info(module, tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(Object module, String tag, String msg) {
        info(module, tag, msg);
    }

    public static void print(String tag, String msg) {
        info(tag, msg);
    }

    public static void logModule(Object module, String tag, String msg) {
        info(module, tag, msg);
    }

    public static void logToModule(Object module, String tag, String msg) {
        info(module, tag, msg);
    }

    public static void a(Object module, String tag, String msg) {
        info(module, tag, msg);
    }

    public static void tlogNewsTraceInfoLog(Object module, String tag, String msg) {
        info(module, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, null, tag, msg, null);
    }

    public static void w(Object module, String tag, String msg) {
        write(Log.WARN, module, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void warn(Object module, String tag, String msg) {
        w(module, tag, msg);
    }

    public static void logWarning(Object module, String tag, String msg) {
        w(module, tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, null, tag, msg, null);
    }

    public static void error(String tag, Throwable t) {
        write(Log.ERROR, null, tag, null, t);
    }

    public static void error(Object module, String tag, String msg) {
        write(Log.ERROR, module, tag, msg, null);
    }

    public static void e(String tag, Throwable t) {
        error(tag, t);
    }

    public static void e(Object module, String tag, String msg) {
        error(module, tag, msg);
    }

    public static void j(String tag, Throwable t) {
        error(tag, t);
    }

    public static void exception(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logException(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        write(Log.ERROR, null, tag, msg, t);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(Object module, String tag, String msg) {
        error(module, tag, msg);
    }

    public static void moduleError(Object module, String tag, String msg) {
        error(module, tag, msg);
    }

    public static void beginTrace(int traceId, String name) {
        d("trace", "begin " + traceId + " " + name);
    }

    public static void startTrace(int traceId, String name) {
        beginTrace(traceId, name);
    }

    public static void traceStart(int traceId, String name) {
        beginTrace(traceId, name);
    }

    public static void trackStart(int traceId, String name) {
        beginTrace(traceId, name);
    }

    public static void traceStep(int traceId, Object module, String tag, String msg) {
        d(module, tag, "trace " + traceId + " step: " + msg);
    }

    public static void endTrace(int traceId, Object module, String tag, String msg) {
        d(module, tag, "trace " + traceId + " end: " + msg);
    }

    public static void traceSuccess(int traceId, Object module, String tag, String msg) {
        d(module, tag, "trace " + traceId + " success: " + msg);
    }

    public static void trackFailure(int traceId, Object module, String tag, String msg) {
        error(module, tag, "trace " + traceId + " failure: " + msg);
    }
}
