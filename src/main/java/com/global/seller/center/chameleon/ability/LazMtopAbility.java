/*
 * Sends a configurable MTOP request for an ability call and reports the result through the ability
 * callback. onExecuteWithData reads the API name, version, flags, parameters, HTTP method,
 * timeouts and headers from the ability arguments. It configures a builder chosen by needEcode,
 * can show a loading indicator on the hosting context, and attaches a listener that passes
 * completed responses to handleMtopResponse. handleMtopResponse hides the indicator, then calls
 * the callback with "success" and the response data, or with "failure" and a code and msg. The
 * value onExecuteWithData returns comes from an event-chain parser, not from the request.
 */
package com.global.seller.center.chameleon.ability;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.chameleon.log.LLog;
import com.global.seller.center.chameleon.utils.CMLMtopUtil;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.globalui.base.AbsBaseLoading;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

import org.json.JSONObject;

import mtop.MtopBuilderFactory;

import q00.j_2;

import abilitybase.AbilityParams;
import abilitybase.AbstractAbility;
import abilitybase.AbilityContext;
import abilitybase.PlaceholderUtils;
import abilitybase.ServiceRegistry;

import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

public class LazMtopAbility extends AbstractAbility {
    /**
     * Each call produces at most one callback: "success" only when the API succeeded and carried a
     * data object, and "failure" in every other case. A null response or an empty data object
     * still counts as failure.
     */
    private void handleMtopResponse(final MtopResponse mtopResponse, final AbilityContext context1,
                                    final AKIAbilityCallback context) {
        // The hide runs whether or not showLoading was set. Only contexts that are AbsBaseLoading
        // are touched, and an exception there is printed without stopping the callback below.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Context c = context1.getContext();
                    if (c instanceof AbsBaseLoading) {
                        ((AbsBaseLoading) c).hideLazLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0);

        // Both start empty and are filled only when the API reports failure. A null response, or a
        // success with no data object, reaches the failure callback with empty code and msg.
        String code = "";
        String msg = "";
        try {
            if (mtopResponse != null) {
                if (!mtopResponse.isApiSuccess()) {
                    code = mtopResponse.getRetCode();
                    msg = mtopResponse.getRetMsg();
                } else {
                    JSONObject data = mtopResponse.getDataJsonObject();
                    if (data != null) {
                        // Copies each top-level key into a fastjson object, because the callback
                        // is given a fastjson JSONObject. Values come from opt, so nested org.json
                        // objects are stored as they are, not converted.
                        Iterator<String> keysIte = data.keys();
                        com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                        while (keysIte.hasNext()) {
                            String key = keysIte.next();
                            result.put(key, data.opt(key));
                        }
                        context.callback("success", new ServiceRegistry(result));
                        // Returning here skips the failure callback below, so a successful
                        // response never produces both callbacks.
                        return;
                    }
                }
            }
            com.alibaba.fastjson.JSONObject res = new com.alibaba.fastjson.JSONObject();
            res.put("code", code);
            res.put("msg", msg);
            context.callback("failure", new ServiceRegistry(res));
        } catch (Throwable e) {
            // Any throwable, including one thrown by the callback itself, is only logged, so the
            // caller then gets no callback.
            LLog.e("LazMtopAbility", "process mtop exception", e);
        }
    }

    @Override
    public PlaceholderUtils onExecuteWithData(AbilityParams abilityArgs,
                                              final AbilityContext context,
                                              final AKIAbilityCallback callback) {
        try {
            String api = abilityArgs.getString("api");
            String version = abilityArgs.getString("version");
            MtopRequest mtopRequest = new MtopRequest();
            mtopRequest.setApiName(api);
            mtopRequest.setVersion(version);
            // getBoolean returns a Boolean that may be null, so a missing flag means false. The
            // same defaulting is used for needSession, useWua and showLoading.
            boolean needEcode = abilityArgs.getBoolean("needEcode") != null ? abilityArgs.getBoolean("needEcode") : false;
            mtopRequest.setNeedEcode(needEcode);
            boolean needSession = abilityArgs.getBoolean("needSession") != null ? abilityArgs.getBoolean("needSession") : false;
            mtopRequest.setNeedSession(needSession);

            // Parameters are copied into a plain map. Request data is set only when at least one
            // entry exists, so a missing or empty apiParams leaves the request data unset.
            com.alibaba.fastjson.JSONObject apiParams = abilityArgs.getJSONObject("apiParams");
            Map<String, Object> dataMap = new HashMap<>();
            if (apiParams != null) {
                Set<String> keySetParam = apiParams.keySet();
                if (keySetParam != null && keySetParam.size() > 0) {
                    for (String key : keySetParam) {
                        dataMap.put(key, apiParams.get(key));
                    }
                }
            }
            if (!dataMap.isEmpty()) {
                mtopRequest.setData(CMLMtopUtil.convertMapToDataStr(dataMap, true));
            }
            MtopBuilder builder;
            // needEcode also selects secureBuilder rather than plainBuilder, in addition to being
            // set on the request.
            if (needEcode) {
                builder = MtopBuilderFactory.secureBuilder(mtopRequest);
            } else {
                builder = MtopBuilderFactory.plainBuilder(mtopRequest);
            }

            // GET is the default. httpMethod must match a MethodEnum constant name exactly,
            // because valueOf is case-sensitive: "POST" works, while "post" or an unknown name
            // throws IllegalArgumentException, which is ignored and leaves GET.
            MethodEnum reqMethod = MethodEnum.GET;
            String httpMethod = abilityArgs.getString("httpMethod");
            if (!TextUtils.isEmpty(httpMethod)) {
                try {
                    reqMethod = MethodEnum.valueOf(httpMethod);
                } catch (Exception ignored) {
                }
            }
            builder.reqMethod(reqMethod);

            // -1 marks "not given". If getInt throws, or returns zero or a negative value, the
            // builder's connection timeout is left alone.
            int connectTimeout = -1;
            try {
                connectTimeout = abilityArgs.getInt("connectionTimeoutMills");
            } catch (Exception ignored) {
            }
            if (connectTimeout > 0) {
                builder.setConnectionTimeoutMilliSecond(connectTimeout);
            }

            // Same rule as the connection timeout: only a positive value is applied.
            int socketTimeout = -1;
            try {
                socketTimeout = abilityArgs.getInt("socketTimeoutMills");
            } catch (Exception ignored) {
            }

            if (socketTimeout > 0) {
                builder.setSocketTimeoutMilliSecond(socketTimeout);
            }

            boolean useWua = abilityArgs.getBoolean("useWua") != null ? abilityArgs.getBoolean("useWua") : false;
            if (useWua) {
                builder.X();
            }
            // set header
            com.alibaba.fastjson.JSONObject headerParams = abilityArgs.getJSONObject("headers");
            // Header values are read with getString. Headers are applied only when at least one
            // entry exists.
            Map<String, String> headerMap = new HashMap<>();
            if (headerParams != null) {
                Set<String> keySetHeader = headerParams.keySet();
                if (keySetHeader != null && keySetHeader.size() > 0) {
                    for (String key : keySetHeader) {
                        headerMap.put(key, headerParams.getString(key));
                    }
                }
            }
            if (!headerMap.isEmpty()) {
                builder.r(headerMap);
            }
            builder.E(JsonTypeEnum.JSON);

            // The indicator is shown only for AbsBaseLoading contexts. The matching hide is posted
            // in handleMtopResponse.
            boolean showLoading = abilityArgs.getBoolean("showLoading") != null ? abilityArgs.getBoolean("showLoading") : false;
            if (showLoading) {
                Context c = context.getContext();
                if (c instanceof AbsBaseLoading) {
                    ((AbsBaseLoading) c).showLazLoading();
                }
            }

            // A MtopBusiness builder is given an IRemoteListener; any other builder is given a
            // MtopFinishListener. Both routes end in handleMtopResponse.
            if (builder instanceof MtopBusiness) {
                ((MtopBusiness) builder).G0(new IRemoteListener() {
                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        // onError and onSuccess are handled the same way. handleMtopResponse
                        // decides the outcome from isApiSuccess, not from which method was called.
                        handleMtopResponse(mtopResponse, context, callback);
                    }

                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        handleMtopResponse(mtopResponse, context, callback);
                    }
                });
            } else {
                builder.c(new MtopCallback.MtopFinishListener() {
                    @Override
                    public void onFinished(MtopFinishEvent mtopFinishEvent, Object o) {
                        // A null finish event produces no callback at all.
                        if (mtopFinishEvent != null) {
                            handleMtopResponse(mtopFinishEvent.getMtopResponse(), context, callback);
                        }
                    }
                });
            }
            builder.f();
            // This runs after the listener is attached and builder.f() is called, so an exception
            // here does not undo either step. Casting a context that is not a j_2
            // throws, and the method then returns null.
            IDXDataParser parser = new dataparser.DXEventChainParser();
            // The parser runs with null arguments, and its result is cast to a fastjson
            // JSONObject; any other result type throws and leads to null. The returned value does
            // not depend on the MTOP response, which reaches the caller only through the callback.
            com.alibaba.fastjson.JSONObject onSuccessEventChain = (com.alibaba.fastjson.JSONObject) parser.evalWithArgs(null,
                                                                                                                        ((j_2) context).u().getDXRuntimeContext());
            return new ServiceRegistry(onSuccessEventChain);
        } catch (Throwable throwable) {
            // A failure here is only logged and the method returns null. If it happens before a
            // listener is attached, no callback will fire for this call.
            LLog.e("LazMtopAbility", "execute exception", throwable);
        }
        return null;
    }

    /**
     * Every build call returns a new instance and ignores its argument.
     */
    public static class Builder implements AKIBuilderAbility {
        @Override
        public LazMtopAbility build(Object data) {
            return new LazMtopAbility();
        }
    }
}
