/*
 * Hides the soft keyboard for script callers. It needs an Activity host, because the window token
 * comes from that Activity's focused view; other hosts get NOT_SUPPORTED.
 */
package com.taobao.windmill.api.basic.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.util.Map;

public class KeyboardBridge extends JSBridge {

    /**
     * 收起键盘
     */
    @JSBridgeMethod
    public void hideKeyboard(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof Activity) {
            Activity activity = (Activity) context.getContext();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view there is nothing to hide, and the call still answers SUCCESS.
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
            context.succeed(Status.SUCCESS);
        } else {
            context.sendStatus(Status.NOT_SUPPORTED);
        }
    }
}
