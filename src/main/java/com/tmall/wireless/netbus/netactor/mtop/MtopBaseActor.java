/*
 * Shared state and helpers for the Mtop actors: it stores the context, output class and request,
 * holds the lazily built MtopBuilder and the response headers that subclasses fill, and maps the
 * request's HTTP type to the SDK's MethodEnum. call() returns null here and is overridden by the
 * subclasses.
 */
package com.tmall.wireless.netbus.netactor.mtop;

import android.content.Context;

import com.tmall.wireless.netbus.base.TMNetBaseRequest;
import com.tmall.wireless.netbus.base.TMNetHttpType;
import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseRequest;
import com.tmall.wireless.netbus.netactor.NetbusActor;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopBuilder;

public class MtopBaseActor<T> extends MtopRequest implements NetbusActor {
    private static final long serialVersionUID = 1L;
    protected Context mContext;
    protected MtopBuilder mBuidler;
    protected Class mOutputClassType;
    protected Map<String, List<String>> mHeaders;
    protected final TMNetMtopBaseRequest mRequest;

    public MtopBaseActor(Context context, TMNetBaseRequest request, Class<?> clazzOfT) {
        this.mContext = context;
        this.mOutputClassType = clazzOfT;
        // The request must be a TMNetMtopBaseRequest, or construction throws ClassCastException.
        this.mRequest = (TMNetMtopBaseRequest)request;
    }

    public MethodEnum getMtopHttpType(TMNetHttpType httpType) {
        // Only GET maps to GET; POST and null both map to POST.
        return TMNetHttpType.GET == httpType ? MethodEnum.GET : MethodEnum.POST;
    }

    public Object call() throws Exception {
        return null;
    }
}
