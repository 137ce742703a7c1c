package com.alibaba.sdk.android.oss;

/** Stand-in for the OSS SDK's failure on the client side (here: the local file could not be read or written). */
public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
