package com.microsoft.clarity.mf0;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;

/**
 * Base of the live SDK's remote businesses: sends an mtop request (API, version, params) and tells
 * the listener its reply; f cancels it.
 */
public class a {
    public final IRemoteBaseListener listener;
    public MtopBusiness business;

    public a(IRemoteBaseListener listener) {
        this.listener = listener;
    }

    public void d(String api, String version, Map<String, Object> params) {
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(version);
        request.setData(JSON.toJSONString(params));
        business = MtopBusiness.build(Mtop.instance(com.microsoft.clarity.qf0.a.d().b()), request);
        business.registerListener(listener);
        business.startRequest();
    }

    public void f() {
        if (business != null) {
            business.cancelRequest();
            business = null;
        }
    }
}
