package com.taobao.qianniu.qap.container;

import com.alibaba.fastjson.JSONObject;

/** The QAP page a bridge plugin answers: its plugin, its URL, its kind (0 a Weex page) and the events it takes. */
public interface IPageContext {

    String getPluginId();

    /** The page's URL. */
    String getValue();

    int getType();

    void fireEvent(String target, String event, JSONObject data);

    /** The page's record. */
    com.taobao.qianniu.qap.stack.QAPAppPageRecord e();
}
