/*
 * Lets a script ask whether it runs inside a mini program container: isWindmill succeeds with an
 * empty string when the invoking context is an IWMLContext and fails with an empty string
 * otherwise.
 */
package com.taobao.windmill.bundle.container.jsbridge;

import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.Map;

public class WindmillEnv extends ContainerBaseBridge {

    @JSBridgeMethod(uiThread = true)
    public void isWindmill(Map<String, Object> params, final JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            context.succeed("");
        } else {
            context.fail("");
        }
    }
}
