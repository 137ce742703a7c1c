package com.taobao.windmill.bundle.container.common;

/** The container's error codes, each with its message. */
public class WMLError {

    public enum ErrorType {
        PARAM_ERROR("WML_PARAM_ERROR", "Parameter error"),
        INVALID_OPERATION("WML_INVALID_OPERATION", "Invalid operation"),
        PAGE_NOT_FOUND("WML_PAGE_NOT_FOUND", "The app has no code of page "),
        BAD_APP_CODE("WML_BAD_APP_CODE", "The app code can't be read"),
        ZCACHE_LOAD_APP_ERROR("WML_ZCACHE_LOAD_APP_ERROR", "The app package can't be loaded"),
        APP_CONFIG_NOT_FOUND("WML_APP_CONFIG_NOT_FOUND", "The app package has no app config"),
        JSC_INIT_TIMEOUT("WML_JSC_INIT_TIMEOUT", "The script engine did not start in time"),
        APP_INFO_NOT_FOUND("WML_APP_INFO_NOT_FOUND", "The app package has no app info"),
        JSON_PARSE_ERROR("WML_JSON_PARSE_ERROR", "The app file can't be read");

        public final String errorCode;
        public final String errorMsg;

        ErrorType(String errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }
}
