package com.microsoft.clarity.zd;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.taobao.qianniu.qap.IQAPRenderListener;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;

/**
 * The app's controller of a plugin page (QAPContainerPage): the QAP page presenter, which loads a web
 * page or renders a Weex page, with what the app's page asks of it besides.
 */
public class a extends com.microsoft.clarity.md0.e {

    public a(Fragment fragment, IQAPRenderListener renderListener) {
        super(fragment, renderListener);
    }

    /** The key of the page's plugin. */
    public String F() {
        QAPAppPageRecord page = C();
        return page == null || page.getQAPAppPageIntent() == null ? null : page.getQAPAppPageIntent().appKey;
    }

    /** The page's log tag: its plugin. */
    public String t() {
        return String.valueOf(getPluginId());
    }

    public void reload() {
        U();
    }

    /** Tells the page an app event and its code. */
    public void W(String event, int code) {
        JSONObject data = new JSONObject();
        data.put("code", code);
        fireEvent("QAPPageEventCenter", event, data);
    }

    /** The Weex engine's developer options: the engine here has none. */
    public void startDebug() {
    }
}
