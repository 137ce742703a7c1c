package com.taobao.windmill.bundle.container.jsbridge;

import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the container's own JS APIs (navigator, navigator bar, tab bar, env): a failure is answered
 * to the page as FAILED with the error code and message.
 */
public abstract class ContainerBaseBridge extends JSBridge {

    protected void callError(JSInvokeContext context, String errorCode, String errorMessage) {
        Map<String, Object> error = new HashMap<>();
        error.put("error", errorCode);
        error.put("errorMessage", errorMessage);
        context.sendResult(Status.FAILED, error);
    }
}
