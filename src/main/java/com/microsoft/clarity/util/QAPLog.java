package com.microsoft.clarity.util;

import com.taobao.qianniu.qap.stack.QAPAppPageRecord;

/** The QAP runtime's log, a page's lines under its name. */
public class QAPLog {

    public static void log(String tag, String msg) {
        com.microsoft.clarity.vd0.QAPLogger.info(tag, msg);
    }

    public static void logPage(QAPAppPageRecord record, String msg) {
        com.microsoft.clarity.vd0.QAPLogger.info(tag(record), msg);
    }

    public static void logPageError(QAPAppPageRecord record, String msg, Throwable error) {
        com.microsoft.clarity.vd0.QAPLogger.error(tag(record), msg, error);
    }

    private static String tag(QAPAppPageRecord record) {
        return record == null ? "qap-page" : "qap-page " + record.getName();
    }
}
