package com.global.seller.center.middleware.net;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import com.global.seller.center.middleware.net.model.CustomCountry;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

import org.json.JSONObject;

/**
 * Sends mtop requests: API name, version (1.0 unless given) and params, answered to the listener.
 * With useCache, an {@link AbsMtopCacheResultListener} is first told the data of the last successful
 * answer to the same request, then the new answer.
 */
public class NetUtil {

    public static final String DEFAULT_VERSION = "1.0";

    private static final LruCache<String, String> CACHE = new LruCache<>(64);

    public static MtopBusiness send(String api, String version, String data, Map<String, String> headers,
                                    boolean post, boolean useCache, MtopListener listener) {
        MtopBusiness business = prepare(api, version, data, headers, post, useCache, listener);
        business.startRequest();
        return business;
    }

    private static MtopBusiness prepare(String api, String version, String data, Map<String, String> headers,
                                        boolean post, boolean useCache, MtopListener listener) {
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(version == null ? DEFAULT_VERSION : version);
        request.setNeedEcode(true);
        request.setNeedSession(true);
        request.setData(data == null ? "{}" : data);
        MtopBusiness business = MtopBusiness.build(Mtop.instance(com.microsoft.clarity.cj.EnvironmentHelper.getContext()), request);
        business.reqMethod(post ? MethodEnum.POST : MethodEnum.GET);
        business.s(headers);
        business.registerListener(listener);
        if (listener instanceof DisposableRemoteListener) {
            ((DisposableRemoteListener) listener).bindMtopBusiness(business);
        }
        if (listener instanceof AbsMtopCacheResultListener) {
            AbsMtopCacheResultListener cacheListener = (AbsMtopCacheResultListener) listener;
            cacheListener.cacheKey = request.getKey() + request.getData();
            if (useCache) {
                deliverCache(cacheListener);
            }
        }
        return business;
    }

    /** As send, in the country, language and account a login flow names (a CustomCountry). */
    private static MtopBusiness sendIn(CustomCountry country, String api, String version, Map params,
                                       Map<String, String> headers, boolean post, MtopListener listener) {
        Map<String, String> all = new HashMap<>();
        if (headers != null) {
            all.putAll(headers);
        }
        MtopBusiness business = prepare(api, version, dataOf(params), all, post, false, listener);
        if (country != null) {
            country.bind(business, all);
        }
        business.s(all);
        business.startRequest();
        return business;
    }

    public static void request(CustomCountry country, String api, Map params, MtopListener listener) {
        sendIn(country, api, null, params, null, false, listener);
    }

    public static void v(CustomCountry country, String api, Map params, MtopListener listener) {
        sendIn(country, api, null, params, null, false, listener);
    }

    public static void sendMtopRequest(CustomCountry country, String api, Map params, MtopListener listener) {
        sendIn(country, api, null, params, null, true, listener);
    }

    public static void sendMtopRequest(CustomCountry country, String api, Map params, Map<String, String> headers,
                                       MtopListener listener, boolean post) {
        sendIn(country, api, null, params, headers, post, listener);
    }

    public static void E(CustomCountry country, String api, String version, boolean needEcode, boolean needSession,
                         Map<String, String> headers, Map params, boolean isHttps, boolean isSec, boolean isPost,
                         int timeout, String dataType, MtopListener listener) {
        MtopBusiness business = sendIn(country, api, version, params, headers, isPost, listener);
        business.mtopRequest.setNeedEcode(needEcode);
        business.mtopRequest.setNeedSession(needSession);
    }

    static String dataOf(Map<?, ?> params) {
        return params == null ? "{}" : ReflectUtil.convertMapToDataStr(params);
    }

    /** Drops every cached answer. */
    public static void clearCache() {
        CACHE.evictAll();
    }

    public static void putCache(String key, JSONObject data) {
        if (key != null && data != null) {
            CACHE.put(key, data.toString());
        }
    }

    /** Posts the cached data of the listener's request to its onCache, when there is any. */
    private static void deliverCache(final AbsMtopCacheResultListener listener) {
        final String cached = CACHE.get(listener.cacheKey);
        if (cached == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onCache(new JSONObject(cached));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void request(String api, Map params, MtopListener listener) {
        send(api, null, dataOf(params), null, false, false, listener);
    }

    /** Sends the request and gives back its listener, which can dispose of it. */
    public static <L extends DisposableRemoteListener> L request(String api, Map params, L listener) {
        send(api, null, dataOf(params), null, false, false, listener);
        return listener;
    }

    public static void request(String api, Map params, boolean useCache, MtopListener listener) {
        send(api, null, dataOf(params), null, false, useCache, listener);
    }

    public static void request(String api, String data, boolean useCache, MtopListener listener) {
        send(api, null, data, null, false, useCache, listener);
    }

    public static void o(String api, Map params, MtopListener listener) {
        request(api, params, listener);
    }

    public static void p(String api, Map params, MtopListener listener) {
        request(api, params, listener);
    }

    /** As request; gives back the listener when it can be disposed, else null. */
    public static DisposableRemoteListener y(String api, Map params, MtopListener listener) {
        request(api, params, listener);
        return listener instanceof DisposableRemoteListener ? (DisposableRemoteListener) listener : null;
    }

    public static void mtop(String api, Map params, MtopListener listener) {
        request(api, params, listener);
    }

    public static void requestMtop(String api, Map params, MtopListener listener) {
        request(api, params, listener);
    }

    public static void sendRequest(String api, Map params, MtopListener listener) {
        request(api, params, listener);
    }

    public static void sendMtopRequest(String api, Map params, MtopListener listener) {
        request(api, params, listener);
    }

    public static void sendDefaultRequest(String api, Map params, MtopListener listener) {
        request(api, params, listener);
    }

    public static void requestPost(String api, Map params, MtopListener listener) {
        send(api, null, dataOf(params), null, true, false, listener);
    }

    public static void requestUpload(String api, Map params, MtopListener listener) {
        requestPost(api, params, listener);
    }

    public static void r(String api, Map params, boolean useCache, MtopListener listener) {
        request(api, params, useCache, listener);
    }

    public static void requestMtop(String api, Map params, boolean useCache, MtopListener listener) {
        request(api, params, useCache, listener);
    }

    public static void requestMtop(String api, String data, boolean useCache, MtopListener listener) {
        request(api, data, useCache, listener);
    }

    public static void requestWithCache(String api, Map params, boolean useCache, MtopListener listener) {
        request(api, params, useCache, listener);
    }

    public static void requestWithCache(String api, String data, boolean useCache, MtopListener listener) {
        request(api, data, useCache, listener);
    }

    public static void sendCachedRequest(String api, Map params, boolean useCache, MtopListener listener) {
        request(api, params, useCache, listener);
    }

    public static void sendRequest(String api, Map params, boolean useCache, MtopListener listener) {
        request(api, params, useCache, listener);
    }

    public static void sendMtopRequest(String api, Map params, boolean useCache, MtopListener listener) {
        request(api, params, useCache, listener);
    }

    public static void u(String api, String data, boolean useCache, MtopListener listener) {
        request(api, data, useCache, listener);
    }

    public static void requestMtopWithDataStr(String api, String data, boolean useCache, MtopListener listener) {
        request(api, data, useCache, listener);
    }

    public static void requestPostWithCache(String api, Map params, MtopListener listener) {
        send(api, null, dataOf(params), null, true, true, listener);
    }

    /** Tells the listener only the cached data of the request, sending nothing. */
    public static void requestCacheOnly(String api, Map params, AbsMtopCacheResultListener listener, Object unused) {
        listener.cacheKey = api + "$" + DEFAULT_VERSION + dataOf(params);
        deliverCache(listener);
    }

    public static void n(String api, String version, Map params, MtopListener listener) {
        send(api, version, dataOf(params), null, false, false, listener);
    }

    public static void sendRequest(String api, String version, Map params, MtopListener listener) {
        n(api, version, params, listener);
    }

    public static void sendMtopRequest(String api, String version, Map params, MtopListener listener) {
        n(api, version, params, listener);
    }

    public static void requestMtop(String api, String version, String data, MtopListener listener) {
        send(api, version, data, null, false, false, listener);
    }

    public static void sendVersionedRequest(String api, String version, String data, MtopListener listener) {
        requestMtop(api, version, data, listener);
    }

    public static void postMtop(String api, String version, String data, MtopListener listener) {
        send(api, version, data, null, true, false, listener);
    }

    public static void sendRequest(String api, Map params, Map<String, String> headers, MtopListener listener, boolean post) {
        send(api, null, dataOf(params), headers, post, false, listener);
    }

    public static void sendRequestWithDomains(String userInfo, String[] domains, String api, Map params,
                                              Map<String, String> headers, MtopListener listener) {
        MtopBusiness business = send(api, null, dataOf(params), headers, true, false, listener);
        if (domains != null && domains.length > 0) {
            business.setCustomDomain(domains[0]);
        }
    }

    public static void requestMtop(String api, String version, boolean needEcode, boolean needSession, Map params,
                                   boolean isHttps, boolean isSec, boolean isPost, int timeout, String dataType,
                                   MtopListener listener) {
        MtopBusiness business = send(api, version, dataOf(params), null, isPost, false, listener);
        business.mtopRequest.setNeedEcode(needEcode);
        business.mtopRequest.setNeedSession(needSession);
        if (timeout > 0) {
            business.setSocketTimeoutMilliSecond(timeout);
        }
    }
}
