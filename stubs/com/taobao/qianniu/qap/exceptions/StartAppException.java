package com.taobao.qianniu.qap.exceptions;

/** Stand-in for the QAP runtime's error when a plugin page can't be started. */
public class StartAppException extends Exception {
    public StartAppException(String message) {
        super(message);
    }
}
