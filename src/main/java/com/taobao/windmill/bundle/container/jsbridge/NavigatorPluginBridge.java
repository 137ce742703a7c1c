/*
 * Lets a script set the event name raised when the user goes back from the current page.
 * setBackEvent takes the router's current fragment; for a WMLTabFragment it goes down to that
 * tab's active child, and the name is stored only on a WMLFragment.
 */
package com.taobao.windmill.bundle.container.jsbridge;

import androidx.fragment.app.Fragment;

import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.router.Router;
import com.taobao.windmill.bundle.container.router.fragment.WMLFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLTabFragment;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.Map;

public class NavigatorPluginBridge extends ContainerBaseBridge {
    @JSBridgeMethod(uiThread = true)
    public void setBackEvent(Map<String, Object> params, final JSInvokeContext context) {
        String backEvent;
        if (params == null || params.isEmpty()) {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, WMLError.ErrorType.PARAM_ERROR.errorMsg);
            return;
        }
        // A map without an event key still passes the check above, and null is then handed on as
        // the name.
        backEvent = (String) params.get("event");

        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            Fragment fragment = router.getCurrentFragment();
            // Any fragment that is neither a tab container nor a WMLFragment is skipped without
            // error, and success is still reported.
            if (fragment instanceof WMLTabFragment) {
                Fragment tabChild = ((WMLTabFragment) fragment).getCurrentFragment();
                if (tabChild instanceof WMLFragment) {
                    ((WMLFragment) tabChild).setBackEventName(backEvent);
                }
            } else if (fragment instanceof WMLFragment) {
                ((WMLFragment) fragment).setBackEventName(backEvent);
            }
            context.succeed(null);
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }
}
