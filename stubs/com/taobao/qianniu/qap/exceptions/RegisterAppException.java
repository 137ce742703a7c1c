package com.taobao.qianniu.qap.exceptions;

/** Stand-in for the QAP runtime's error when a plugin's package can't be registered. */
public class RegisterAppException extends Exception {
    public RegisterAppException(String message) {
        super(message);
    }
}
