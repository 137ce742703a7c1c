/*
 * ApiException for cancellation; it inherits the system flag and the UNKNOWN code.
 */
package com.global.seller.center.middleware.net.exception;

/**
 * @desc : cancel exception
 */
public class CancelException extends ApiException {

    public CancelException(String message) {
        super(message);
    }
}
