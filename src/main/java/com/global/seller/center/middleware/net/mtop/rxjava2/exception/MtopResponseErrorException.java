package com.global.seller.center.middleware.net.mtop.rxjava2.exception;

/**
 * The error a request stream ends with when the server answers with an error: its ret code and
 * the server's message, which the screens show as it is.
 */
public class MtopResponseErrorException extends RuntimeException {

    private final String code;

    public MtopResponseErrorException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
