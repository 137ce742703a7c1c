package com.taobao.tao.powermsg.common;

import java.util.Map;

/**
 * Stand-in for the PowerMsg SDK: the answer to a request (code 1000 is success).
 */
public interface IPowerMsgCallback {
    void onResult(int code, Map<String, Object> params, Object... args);
}
