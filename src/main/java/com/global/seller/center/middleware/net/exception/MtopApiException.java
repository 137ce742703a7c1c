/*
 * Wraps an mtop Response as an ApiException, copying its system flag, return code and message, and
 * keeps the Response so callers can reach the raw MtopResponse and the error body. Callers can
 * override the reported code and message, while getSourceCode and getSourceMessage still return
 * the originals.
 */
package com.global.seller.center.middleware.net.exception;

import com.global.seller.center.middleware.net.model.Response;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * @desc : mtop exception
 */
public class MtopApiException extends ApiException {

    private String mReplacedCode;
    private String mReplacedMessage;
    private boolean mUseReplacedCode;
    private boolean mUseReplacedMessage;
    private final Response<?, ?> response;

    public MtopApiException(Response<?, ?> response) {
        super(response.isSystem(), response.code(), response.message());
        this.response = response;
    }

    public MtopApiException(Throwable cause, Response<?, ?> response) {
        super(cause, response.isSystem(), response.code(), response.message());
        this.response = response;
    }

    @Override
    public String code() {
        // Once setReplacedCode has run, its value is returned even if that value is null.
        return mUseReplacedCode ? mReplacedCode : super.code();
    }

    public <T> T getErrorBody() {
        // Unchecked cast, so the caller's assignment chooses the type.
        return (T) response.errorBody();
    }

    public MtopResponse getRawResponse() {
        return response.raw();
    }

    public Response<?, ?> getResponse() {
        return response;
    }

    public String getSourceCode() {
        return super.code();
    }

    public String getSourceMessage() {
        return super.message();
    }

    @Override
    public String message() {
        return mUseReplacedMessage ? mReplacedMessage : super.message();
    }

    public void setReplacedCode(String replacedCode) {
        mUseReplacedCode = true;
        mReplacedCode = replacedCode;
    }

    public void setReplacedMessage(String replacedMessage) {
        mUseReplacedMessage = true;
        mReplacedMessage = replacedMessage;
    }
}
