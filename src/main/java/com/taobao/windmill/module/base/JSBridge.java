package com.taobao.windmill.module.base;

/**
 * A module of the mini-app JS API: its public methods marked with JSBridgeMethod are called by
 * name with the call's parameters and a JSInvokeContext that answers the page.
 */
public abstract class JSBridge {

    public void onDestroy() {
    }
}
