package com.taobao.windmill.analyzer;

/** The outcome a mini app's runtime log entry records for one step. */
public enum LogStatus {
    NORMAL,
    SUCCESS,
    ERROR
}
