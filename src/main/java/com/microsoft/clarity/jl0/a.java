package com.microsoft.clarity.jl0;

import anetwork.channel.interceptor.Interceptor;

import com.tmall.wireless.disguiser.charles.console.CharlesConsole;
import com.tmall.wireless.disguiser.charles.console.IEventConsole;
import com.tmall.wireless.disguiser.charles.model.NetApi;
import com.tmall.wireless.disguiser.charles.model.NetParameter;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/** The console's capture: each request and its reply are handed to the console as they pass. */
public class a implements Interceptor {

    private final IEventConsole console;

    public a(IEventConsole console) {
        this.console = console;
    }

    @Override
    public MtopResponse intercept(Chain chain) {
        MtopRequest request = chain.request();
        long start = System.currentTimeMillis();
        MtopResponse response = chain.proceed(request);
        NetApi api = new NetApi();
        api.url_api = request.getApiName() + "/" + request.getVersion();
        api.costTime = System.currentTimeMillis() - start;
        NetParameter parameter = new NetParameter();
        parameter.request_jsonText = request.getData();
        if (response != null) {
            api.statusCode = response.getResponseCode();
            if (response.getBytedata() != null) {
                api.responseLength = response.getBytedata().length;
                parameter.response_jsonText = new String(response.getBytedata(), StandardCharsets.UTF_8);
            }
        }
        console.setValue(api, parameter, CharlesConsole.MSG_ADD_API);
        return response;
    }
}
