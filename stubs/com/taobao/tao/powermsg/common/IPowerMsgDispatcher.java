package com.taobao.tao.powermsg.common;

import com.microsoft.clarity.oe0.PowerMessage;

/**
 * Stand-in for the PowerMsg SDK: takes the messages of one business type, and its errors.
 */
public interface IPowerMsgDispatcher {
    void onDispatch(PowerMessage message);

    void onError(int code, Object data);
}
