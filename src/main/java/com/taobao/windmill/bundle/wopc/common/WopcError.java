package com.taobao.windmill.bundle.wopc.common;

import com.alibaba.fastjson.JSONObject;

/** The license API's errors, each answered to the page as its code and message. */
public class WopcError {

    public enum ErrorType {
        PARAM_ERROR("PARAM_ERROR", "Parameter error"),
        NO_APP_KEY("NO_APP_KEY", "The app has no app key"),
        LICENSE_NET_ERROR("LICENSE_NET_ERROR", "The app's license can't be had"),
        NO_PERMISSION("NO_PERMISSION", "The app's license doesn't list the scope"),
        USER_CANCEL("USER_CANCEL", "The user refused"),
        COMMON_ERROR("COMMON_ERROR", "The call failed");

        public final String errorCode;
        public final String errorMsg;

        ErrorType(String errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            json.put("code", errorCode);
            json.put("message", errorMsg);
            return json;
        }
    }
}
