/*
 * IOException carrying an API return code and a flag marking the failure as a system error;
 * message() returns the standard exception message, which subclasses can override.
 */
package com.global.seller.center.middleware.net.exception;

import java.io.IOException;

/**
 * @desc : api exception
 */
public class ApiException extends IOException {
    public static final String CODE_SUCCESS = "SUCCESS";
    public static final String CODE_UNKNOWN = "UNKNOWN";

    private final boolean isSystem;

    private final String code;

    public ApiException(String message) {
        // A message-only exception is treated as a system error with the UNKNOWN code.
        this(true, CODE_UNKNOWN, message);
    }

    public ApiException(boolean isSystem, String code, String message) {
        super(message);

        this.isSystem = isSystem;
        this.code = code;
    }

    public ApiException(Throwable cause, boolean isSystem, String code, String message) {
        super(message, cause);

        this.isSystem = isSystem;
        this.code = code;
    }

    public String code() {
        return code;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public String message() {
        return super.getMessage();
    }
}
