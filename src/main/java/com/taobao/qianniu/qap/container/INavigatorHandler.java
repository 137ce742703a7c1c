package com.taobao.qianniu.qap.container;

import com.alibaba.fastjson.JSONObject;
import com.taobao.qianniu.qap.IQAPRenderListener;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/** The page behind a plugin page's navigator: it takes the bar's events, renders a bar's own views and goes back in its history. */
public interface INavigatorHandler {

    void fireEvent(String target, String event, JSONObject params, CallbackContext callbackContext);

    /** Renders the Weex bundle at url with its parameters as a view of its own, handed to the listener. */
    void renderView(String url, JSONObject params, IQAPRenderListener listener);

    /** Goes back in the page's own history; false when it has none. */
    boolean goBack();
}
