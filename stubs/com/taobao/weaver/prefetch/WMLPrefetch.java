// Stand-in for the data prefetch SDK (com.taobao.weaver.prefetch). requestData fetches a URL (its params as the
// query) with OkHttp and keeps the JSON answer under the URL's host and path; prefetch does the same for a page
// whose host and path the external-URL hook maps to a data URL. getData answers what is kept under a key, waiting
// for a fetch still under way, or an error when nothing was prefetched.
package com.taobao.weaver.prefetch;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.fi0.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WMLPrefetch {
    private static final WMLPrefetch INSTANCE = new WMLPrefetch();
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, a> results = new HashMap<>();
    private final Map<String, List<GetPrefetchCallback>> waiting = new HashMap<>();
    private IExternalUrlObtain externalUrlObtain;

    public interface IExternalUrlObtain {
        String getExternalUrl(String hostAndPath);
    }

    public static WMLPrefetch getInstance() {
        return INSTANCE;
    }

    public static WMLPrefetch d() {
        return INSTANCE;
    }

    /** Sets (or clears, with null) the hook that gives a page's data URL. */
    public void i(IExternalUrlObtain obtain) {
        this.externalUrlObtain = obtain;
    }

    /** Starts prefetching a page's data; the page's path is kept, so this answers null. */
    public String prefetch(String path, Map<String, Object> params) {
        IExternalUrlObtain obtain = externalUrlObtain;
        if (path != null && obtain != null) {
            String key = hostAndPath(path);
            String dataUrl = obtain.getExternalUrl(key);
            if (dataUrl != null) {
                fetch(key, dataUrl, params);
            }
        }
        return null;
    }

    public void requestData(String url, Map<String, Object> params) {
        fetch(hostAndPath(url), url, params);
    }

    public void getData(String key, GetPrefetchCallback callback) {
        a result;
        synchronized (this) {
            result = results.get(key);
            if (result == null && waiting.containsKey(key)) {
                waiting.get(key).add(callback);
                return;
            }
        }
        answer(result == null ? failed(key, PerformanceData.PFResult.NO_DATA) : result, callback);
    }

    private void fetch(final String key, String url, Map<String, Object> params) {
        Uri.Builder uri = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        final Request request = new Request.Builder().url(uri.build().toString()).build();
        synchronized (this) {
            results.remove(key);
            waiting.put(key, new ArrayList<>());
        }
        new Thread(() -> {
            long start = System.currentTimeMillis();
            a result;
            try (Response response = client.newCall(request).execute()) {
                result = failed(key, PerformanceData.PFResult.FAILED);
                if (response.isSuccessful()) {
                    result.a_5 = JSON.parseObject(response.body().string());
                    result.a_8.setResult(PerformanceData.PFResult.SUCCESS);
                }
            } catch (Exception e) {
                result = failed(key, PerformanceData.PFResult.FAILED);
            }
            result.a_8.setRequestTime(System.currentTimeMillis() - start);
            List<GetPrefetchCallback> callbacks;
            synchronized (this) {
                results.put(key, result);
                callbacks = waiting.remove(key);
            }
            for (GetPrefetchCallback callback : callbacks) {
                answer(result, callback);
            }
        }).start();
    }

    private static a failed(String key, PerformanceData.PFResult code) {
        a result = new a();
        result.a_8 = new PerformanceData();
        result.a_8.setUrl(key);
        result.a_8.setResult(code);
        return result;
    }

    private static void answer(a result, GetPrefetchCallback callback) {
        result.a_8.setReadTime(System.currentTimeMillis());
        if (result.a_8.getResult() == PerformanceData.PFResult.SUCCESS) {
            callback.onComplete(result);
        } else {
            callback.onError(result);
        }
    }

    private static String hostAndPath(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost() + uri.getPath();
    }
}
