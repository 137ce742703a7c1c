package com.taobao.tao.messagekit.core.utils;

/**
 * Stand-in for the message kit's log: written to the log the app sets.
 */
public class MsgLog {
    public static ILog log;

    public interface ILog {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);
    }

    public static void k(ILog appLog) {
        log = appLog;
    }
}
