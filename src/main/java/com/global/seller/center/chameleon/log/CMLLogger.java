/*
 * Tagged logger that writes only in debuggable builds. Each instance from get carries a tag made
 * of the shared prefix and a message tag, and every call appends the current thread name before
 * forwarding. Debug messages go only to an installed ILogger. Errors go to the ILogger if one is
 * set and otherwise to LLog. Messages are built with String.format, and a bad pattern yields a
 * fallback text instead of an exception.
 */
package com.global.seller.center.chameleon.log;

import appcontext.AppContextHolder;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CMLLogger {

    /**
     * This is read once when the class loads, so the debuggable state stays fixed for the life of
     * the process.
     */
    private static final boolean ENABLE = AppContextHolder.isDebuggable();

    private static String LOG_PREFIX = "CML";

    private static ILogger extraLogger;

    private String tag;

    private CMLLogger(String messageTag) {
        // The prefix is copied into the tag here, so setPrefix only affects loggers created after
        // it runs.
        tag = LOG_PREFIX + "_" + messageTag;
    }

    public static CMLLogger get(String messageTag) {
        return new CMLLogger(messageTag);
    }

    public static void setPrefix(String prefix) {
        LOG_PREFIX = prefix;
    }

    private static void dImpl(String tag, String message) {
        String threadName = Thread.currentThread().getName();
        if (ENABLE) {
            tag = tag + "[" + threadName + "]";

            if (extraLogger != null) {
                extraLogger.d(tag, message);
            }
        }
    }

    private static void eImpl(String tag, String message) {
        String threadName = Thread.currentThread().getName();
        if (ENABLE) {
            tag = tag + "[" + threadName + "]";

            if (extraLogger != null) {
                extraLogger.e(tag, message);
            } else {
                LLog.e(tag, message);
            }
        }
    }

    public void d(String format, Object... msgs) {
        dImpl(tag, getFormatContent(format, msgs));
    }

    /**
     * The message is concatenated instead of formatted, so a description or value containing % is
     * logged exactly as it is.
     */
    public void debugObject(String desc, Object object) {
        String detail;
        if (object == null) {
            detail = "null";
        } else {
            detail = object.toString();
        }
        dImpl(tag, desc + ": " + detail);
    }

    public void e(String format, Object... msgs) {
        eImpl(tag, getFormatContent(format, msgs));
    }

    public void e(String message, Throwable exception) {
        String trace = getStackTrace(exception);
        eImpl(tag, message + ":\n" + trace);
    }

    /**
     * Example: format "%d" with argument "x" fails the conversion, prints its stack trace and
     * returns "bad format and msg: %d".
     */
    private static String getFormatContent(String format, Object... msgs) {
        String result = null;
        try {
            result = String.format(format, msgs);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            result = "bad format and msg: " + format;
        }
        return result;
    }

    /**
     * 获取日志中的异常堆栈
     */
    private static String getStackTrace(Throwable throwable) {
        // A null throwable yields an empty trace, so e(message, null) logs the message followed
        // only by a colon and a newline.
        if (null == throwable) {
            return "";
        }
        String str = "";
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            stringWriter.flush();
            str = stringWriter.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (stringWriter != null) {
                    stringWriter.close();
                }
                if (printWriter != null) {
                    printWriter.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return str;
    }

    public static void setExtraLogger(ILogger logger) {
        extraLogger = logger;
    }

    public interface ILogger {
        void e(String tag, String message);
        void d(String tag, String message);
    }
}
