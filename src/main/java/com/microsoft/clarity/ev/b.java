package com.microsoft.clarity.ev;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;
import com.zalnotra.live.common.network.LazMtopRequest;

import appcontext.AppContextHolder;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;

/**
 * Sends one live mtop request (c) with its name, version, params and session flags, and hands the
 * reply to its listener.
 */
public class b {
    public final LazMtopRequest request;
    public final IRemoteBaseListener listener;
    public MtopBusiness business;

    public b(LazMtopRequest request, IRemoteBaseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Cancels the request. */
    public void a() {
        if (business != null) {
            business.cancelRequest();
        }
    }

    public void c() {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(request.mtopApiName);
        mtopRequest.setVersion(request.mtopApiVersion);
        mtopRequest.setNeedEcode(request.sessionSensitive);
        mtopRequest.setNeedSession(request.sessionSensitive);
        mtopRequest.setData(request.requestParams == null ? "{}" : request.requestParams.toJSONString());
        business = MtopBusiness.build(Mtop.instance(AppContextHolder.getContext()), mtopRequest);
        business.reqMethod(request.httpMethod);
        business.registerListener(listener);
        business.startRequest();
    }
}
