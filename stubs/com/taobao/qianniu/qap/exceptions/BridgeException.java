package com.taobao.qianniu.qap.exceptions;

/** Stand-in for the QAP runtime's bridge error: an API plugin that can't be made or started. */
public class BridgeException extends Exception {
    public BridgeException(Throwable cause) {
        super(cause);
    }
}
