/*
 * Shows a short Android toast with the script's message text, and sends no reply through the
 * invoke context.
 */
package com.taobao.windmill.bundle.container.jsbridge;

import android.widget.Toast;

import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.Map;

public class TestNavigatorBar extends JSBridge {
    @JSBridgeMethod(uiThread = true)
    public void toast(Map<String, Object> param, final JSInvokeContext context) {
        String message = (String) param.get("message");
        Toast.makeText(context.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
