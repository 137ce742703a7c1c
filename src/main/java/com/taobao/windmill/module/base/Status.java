package com.taobao.windmill.module.base;

/** The outcome of a JS API call, sent to the page as "status". */
public enum Status {
    SUCCESS, FAILED, ERROR, EXCEPTION, NORMAL, NOT_SUPPORTED, NO_PERMISSION, PARAM_ERR, USER_CANCELED;

    public String statusText() {
        return name();
    }
}
