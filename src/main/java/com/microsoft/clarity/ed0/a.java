package com.microsoft.clarity.ed0;

import android.content.Context;
import android.content.Intent;

import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.container.IPageContext;

/**
 * Base of the mini-app bridge plugins: methods marked QAPPluginAnno answer a mini-app's calls.
 * initialize hands a plugin the context and page it answers.
 */
public abstract class a {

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

    /** The request code an activity started for the named request answers with. */
    public int saveRequest(String requestName) {
        return (getClass().getName() + "#" + requestName).hashCode() & 0xffff;
    }

    public void onActivityResult(CallbackContext callbackContext, String requestName, int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
