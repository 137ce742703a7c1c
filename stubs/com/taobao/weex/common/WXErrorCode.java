package com.taobao.weex.common;

/**
 * Stand-in for the Weex SDK's error codes the app reports.
 */
public enum WXErrorCode {
    WX_ERR_JS_EXECUTE("-2013", "js execute error"),
    WX_KEY_EXCEPTION_SDK_INIT("-2001", "sdk init failed");

    private final String errorCode;
    private final String errorMsg;

    WXErrorCode(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
