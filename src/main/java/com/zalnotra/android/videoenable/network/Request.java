package com.zalnotra.android.videoenable.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.MtopBusiness;
import com.zalnotra.android.videosdk.runtime.IVideoSDKRuntimeProvider;
import com.zalnotra.android.videosdk.runtime.LazVideoSDKRuntime;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * An mtop request of the video SDK, sent through the host's Mtop instance. A successful reply is
 * bound to the response class (the whole reply body: ret and data) before the listener hears it.
 */
public class Request {

    private final String apiName;
    private String version = "1.0";
    private MethodEnum method = MethodEnum.GET;
    private JSONObject params;
    private Class<? extends BaseOutDo> responseClass;
    private IRemoteListener listener;

    private Request(String apiName) {
        this.apiName = apiName;
    }

    public static Request create(String apiName) {
        return new Request(apiName);
    }

    public Request setVersion(String version) {
        this.version = version;
        return this;
    }

    public Request setMethod(MethodEnum method) {
        this.method = method;
        return this;
    }

    public Request setRequestParams(JSONObject params) {
        this.params = params;
        return this;
    }

    public Request setResponseClass(Class<? extends BaseOutDo> responseClass) {
        this.responseClass = responseClass;
        return this;
    }

    public Request setListener(IRemoteListener listener) {
        this.listener = listener;
        return this;
    }

    public void startRequest() {
        MtopRequest request = new MtopRequest();
        request.setApiName(apiName);
        request.setVersion(version);
        request.setNeedEcode(true);
        request.setNeedSession(true);
        request.setData(params == null ? "{}" : params.toJSONString());
        IVideoSDKRuntimeProvider provider = LazVideoSDKRuntime.getInstance().getIVideoSDKRuntimeProvider();
        Mtop mtop = provider != null && provider.getMtopInstance() != null ? provider.getMtopInstance()
                : Mtop.instance(LazVideoSDKRuntime.getInstance().getApplication());
        MtopBusiness business = MtopBusiness.build(mtop, request);
        business.reqMethod(method);
        business.registerListener(new SimpleRemoteListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo output, Object context) {
                if (listener != null) {
                    listener.onSuccess(requestType, response, output != null ? output : parse(response), context);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                if (listener != null) {
                    listener.onError(requestType, response, context);
                }
            }
        });
        business.startRequest();
    }

    private BaseOutDo parse(MtopResponse response) {
        if (responseClass == null || response.getBytedata() == null) {
            return null;
        }
        return JSON.parseObject(new String(response.getBytedata(), StandardCharsets.UTF_8), responseClass);
    }
}
