// Stand-in for the IM SDK's logger (com.taobao.message): writes to the Android log.
package com.taobao.message.kit.util;

import android.util.Log;

public class MessageLog {
    public static void e(String tag, Object... messages) {
        Log.e(tag, join(messages));
    }

    public static void d(String tag, Object... messages) {
        Log.d(tag, join(messages));
    }

    public static void i(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void w(String tag, Object... messages) {
        Log.w(tag, join(messages));
    }

    private static String join(Object... messages) {
        StringBuilder text = new StringBuilder();
        for (Object message : messages) {
            text.append(message instanceof Throwable ? Log.getStackTraceString((Throwable) message) : String.valueOf(message));
        }
        return text.toString();
    }
}
