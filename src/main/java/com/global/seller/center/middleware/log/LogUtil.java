package com.global.seller.center.middleware.log;

/** Short names of the app's logger. */
public class LogUtil {

    public static void d(String msg) {
        AppLogger.debug(msg);
    }

    public static void d(String tag, String msg) {
        AppLogger.d(tag, msg);
    }

    public static void d(Object module, String tag, String msg) {
        AppLogger.d(module, tag, msg);
    }

    public static void debug(String tag, String msg) {
        AppLogger.d(tag, msg);
    }

    public static void debug(Object module, String tag, String msg) {
        AppLogger.d(module, tag, msg);
    }

    public static void logD(String tag, String msg) {
        AppLogger.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        AppLogger.info(tag, msg);
    }

    public static void info(Object module, String tag, String msg) {
        AppLogger.info(module, tag, msg);
    }

    public static void log(String tag, String msg) {
        AppLogger.info(tag, msg);
    }

    public static void log(Object module, String tag, String msg) {
        AppLogger.info(module, tag, msg);
    }

    public static void w(String tag, String msg) {
        AppLogger.w(tag, msg);
    }

    public static void warn(String msg) {
        AppLogger.w(null, msg);
    }

    public static void warn(String tag, String msg) {
        AppLogger.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        AppLogger.error(tag, msg);
    }

    public static void logError(String tag, String msg) {
        AppLogger.error(tag, msg);
    }

    public static void logModuleError(Object module, String tag, String msg) {
        AppLogger.error(module, tag, msg);
    }

    public static void logException(String tag, Throwable t) {
        AppLogger.error(tag, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        AppLogger.logException(tag, msg, t);
    }
}
