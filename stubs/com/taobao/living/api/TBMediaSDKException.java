package com.taobao.living.api;

/**
 * Stand-in for the live push SDK's error: an engine call made in the wrong state.
 */
public class TBMediaSDKException extends Exception {
    public TBMediaSDKException(String message) {
        super(message);
    }
}
