package com.taobao.accs;

/**
 * Stand-in for the ACCS push channel's error.
 */
public class AccsException extends Exception {
    public AccsException(String message) {
        super(message);
    }
}
