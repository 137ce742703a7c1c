/*
 * Exposes prefetched data to JavaScript callers through two bridge methods. getData builds a
 * lookup key from the host and path of a page URL, optionally followed by '#' and an external key.
 * It asks the shared WMLPrefetch instance for data stored under that key and answers the caller
 * through the invoke context. requestData starts a prefetch for a URL with optional parameters.
 * Every getData outcome, including a thrown exception, is passed to commitPrefetch, which sends
 * timing and status figures to the user-track service.
 */
package com.taobao.windmill.api.basic.prefetch;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.fi0.a;
import com.taobao.weaver.prefetch.GetPrefetchCallback;
import com.taobao.weaver.prefetch.PerformanceData;
import com.taobao.weaver.prefetch.WMLPrefetch;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;
import com.taobao.windmill.service.IWMLUserTrackService;

import java.util.HashMap;
import java.util.Map;

public class PrefetchBridge extends JSBridge {

    /**
     * Splits the result into two objects: one holds the URL, result code, result message and
     * handler, the other holds the request and read times. Both are sent as a "PrefetchDataTiming"
     * stat under "Windmill". When no IWMLUserTrackService is registered, nothing is sent.
     */
    public static void commitPrefetch(a result) {
        JSONObject tracerInstance = new JSONObject();
        JSONObject prefetchResponse = new JSONObject();
        tracerInstance.put("url", result.a_8.getUrl());
        tracerInstance.put("status", result.a_8.getResult().getCode());
        tracerInstance.put("message", result.a_8.getResult().getMsg());
        tracerInstance.put("handler", result.a_8.getHandler());
        prefetchResponse.put("requestTime", result.a_8.getRequestTime());
        prefetchResponse.put("readTime", result.a_8.getReadTime());
        if (WMLServiceManager.getService(IWMLUserTrackService.class) != null) {
            WMLServiceManager.getService(IWMLUserTrackService.class).trackStat("Windmill", "PrefetchDataTiming", tracerInstance, prefetchResponse);
        }
    }

    /**
     * Keeps only host plus path, so scheme, port, query and fragment never affect the key. For
     * example, host "h" with path "/p/q" gives "h/p/q".
     */
    private String getMatchingUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost() + uri.getPath();
    }

    @JSBridgeMethod
    public void getData(Map<String, Object> params, final JSInvokeContext context) {
        // Declared outside the try so the catch block can report whatever key was built before the
        // failure; it stays "" if parsing failed first.
        String urlKey = "";
        try {
            JSONObject paramsObject = new JSONObject(params);
            String externalKey = paramsObject.getString("externalKey");
            String url = paramsObject.getString("url");
            urlKey = getMatchingUrl(url);
            // With an external key "k", the key becomes "h/p/q#k", so the same page can hold
            // several prefetched entries.
            if (!TextUtils.isEmpty(externalKey)) {
                urlKey = urlKey + "#" +externalKey;
            }
            // Both callbacks answer the JavaScript side first and report timing afterwards; on
            // error the caller receives the result object from the performance data.
            WMLPrefetch.getInstance().getData(urlKey, new GetPrefetchCallback() {
                @Override
                public void onComplete(a pfResult) {
                    context.succeed(pfResult.a_5);
                    commitPrefetch(pfResult);
                }

                @Override
                public void onError(a pfResult) {
                    context.fail(pfResult.a_8.getResult());
                    commitPrefetch(pfResult);
                }
            });
        } catch (Throwable e) {
            // Any Throwable, such as a failed parse or URL, sends EXCEPTION to the caller. It then
            // reports a new record marked EXCEPT that carries the partial key.
            context.sendStatus(Status.EXCEPTION);
            a pfResult = new a();
            pfResult.a_8 = new PerformanceData();
            pfResult.a_8.setUrl(urlKey);
            pfResult.a_8.setResult(PerformanceData.PFResult.EXCEPT);
            commitPrefetch(pfResult);
        }
    }

    @JSBridgeMethod
    public void requestData(Map<String, Object> argument, final JSInvokeContext context) {
        try {
            JSONObject paramsObject = new JSONObject(argument);
            String url = paramsObject.getString("url");
            // The unchecked cast means a "params" value that is not a Map throws, and the catch
            // turns that into FAILED.
            Map<String, Object> params = (Map<String, Object>) argument.get("params");
            if (TextUtils.isEmpty(url)) {
                context.sendStatus(Status.FAILED);
                return;
            }
            if (params == null) {
                params = new HashMap<>();
            }
            // Only failures answer the caller here; success sends no status or data back.
            WMLPrefetch.getInstance().requestData(url, params);
        } catch (Throwable e) {
            context.sendStatus(Status.FAILED);
        }
    }
}
