package com.microsoft.clarity.ed0;

import android.content.Context;
import android.content.Intent;

import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.container.IPageContext;

/**
 * Base of the mini-app bridge plugins: methods marked QAPPluginAnno answer a mini-app's calls.
 * initialize hands a plugin the context and page it answers.
 */
public abstract class ApiPlugin {

    private Context realContext;
    private IPageContext pageContext;

    public void initialize(Context context, IPageContext pageContext) {
        this.realContext = context;
        this.pageContext = pageContext;
    }

    public Context getRealContext() {
        return realContext;
    }

    public IPageContext getPageContext() {
        return pageContext;
    }

    private final java.util.Map<Integer, String> requests = new java.util.HashMap<>();
    private int cacheRequestCode = -1;

    /**
     * The request code an activity started for the named request answers with; the bridge keeps the
     * call's callback under it (getCacheRequestCode, read once after the call) until the result comes.
     */
    public int saveRequest(String requestName) {
        int requestCode = (getClass().getName() + "#" + requestName).hashCode() & 0xffff;
        requests.put(requestCode, requestName);
        cacheRequestCode = requestCode;
        return requestCode;
    }

    public int getCacheRequestCode() {
        int requestCode = cacheRequestCode;
        cacheRequestCode = -1;
        return requestCode;
    }

    /** An activity result for this plugin: handed on with the name of the request it answers. */
    public void onActivityResult(CallbackContext callbackContext, int requestCode, int resultCode, Intent data) {
        onActivityResult(callbackContext, requests.remove(requestCode), requestCode, resultCode, data);
    }

    public void onActivityResult(CallbackContext callbackContext, String requestName, int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
