/*
 * Supplies resources to the container's web views: first from an optional delegate, then from the
 * parent adapter's local lookup, and finally, for extensions the download check accepts, by
 * fetching them with OkHttp. Local hits, misses and downloads are reported to AppMonitor alarms
 * and to statTracker with their load time. It also keeps strings in a shared string cache under
 * keys built from the current user id and a normalized URL, and getCache serves each entry only
 * once. One instance is shared through a holder class, so the delegate set on it applies to every
 * caller.
 */
package com.global.seller.center.foundation.plugin.bridge;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.storage.cache.LazadaStringCacheManager;
import com.microsoft.clarity.ed.c;
import com.microsoft.clarity.ed.e;
import com.microsoft.clarity.vd0.i;
import com.microsoft.clarity.yd.g;
import com.taobao.qianniu.qap.adapter.IQAPWebResourceAdapter;
import com.taobao.qianniu.qap.container.h5.QAPResourceAdapter;
import com.taobao.qianniu.qap.container.h5.QAPUCWebView;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.uc.webview.export.WebView;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LazadaResourceAdapter extends QAPResourceAdapter {

    /**
     * Consulted first by both getResource and getUCResource; a null response from it falls back to
     * the normal lookup.
     */
    public IQAPWebResourceAdapter delegate;

    public static final String TAG2 = "LazadaResourceAdapter";

    /**
     * Keys left out by normalizeUrl, matched case-insensitively, so URLs that differ only in these
     * values share one cache key.
     */
    public static final String[] IGNORED_QUERY_KEYS = new String[]{"spm", "navbar"};

    public c statTracker = new c();

    /**
     * INSTANCE is created when the holder is first used; with the private constructor, this gives
     * a single shared adapter.
     */
    public static final class SingletonHolder {
        public static final LazadaResourceAdapter INSTANCE = new LazadaResourceAdapter();

        public static LazadaResourceAdapter getInstance() {
            return INSTANCE;
        }
    }

    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // Null and empty URLs all map to this one fixed key.
            return "_EMPTY_";
        }

        Uri uri = Uri.parse(url);
        // Only scheme, host and path are copied from the URI, so a port, user info or fragment
        // plays no part in the result; a URL without a scheme or host gets the text null in its
        // place.
        StringBuilder sb = new StringBuilder(url.length());

        // scheme
        sb.append(uri.getScheme());
        // "://"
        sb.append("://");

        // host
        sb.append(uri.getHost());

        // path
        sb.append(uri.getPath());

        Map<String, String> queryMap = g.g(url);

        // The ? is added whenever the map is non-empty, even if every key is ignored, so a URL
        // whose only query key is spm ends in a bare ?.
        if (!queryMap.isEmpty()) {
            sb.append("?");
        }

        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            String key = entry.getKey();

            // skip query keys that are left out of the cache key
            boolean hit = false;
            for (String ignoredKey : IGNORED_QUERY_KEYS) {
                if (ignoredKey.equalsIgnoreCase(key)) {
                    hit = true;
                    break;
                }
            }

            if (!hit) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
        }

        return sb.toString();
    }

    /**
     * Keeps the text before the first ?, e.g. a/b?x=1 becomes a/b; a URL starting with ? becomes
     * empty, and null or empty is returned unchanged.
     */
    public final String stripQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            String newUrl = url;
            String[] urls = url.split("\\?");
            if (urls != null && urls.length > 0) {
                newUrl = urls[0];
            }
            return newUrl;
        }
    }

    /**
     * True for anything outside the six image extensions, including a null or empty extension;
     * getUCResource commits alarms only in that case.
     */
    public boolean isNonImageExtension(String extension) {
        return !("png".equalsIgnoreCase(extension)
                || "jpg".equalsIgnoreCase(extension)
                || "jpeg".equalsIgnoreCase(extension)
                || "webp".equalsIgnoreCase(extension)
                || "gif".equalsIgnoreCase(extension)
                || "bmp".equalsIgnoreCase(extension));
    }

    public static LazadaResourceAdapter getInstance() {
        return SingletonHolder.getInstance();
    }

    private LazadaResourceAdapter() {
        // do nothing
    }

    @Override
    public String getCache(String url) {
        String logInfo = "getCache, url: " + url;
        AppLogger.logDebug(TAG2, logInfo);

        String key = buildCacheKey(url);
        Object m = (String) LazadaStringCacheManager.getInstance().get(key);
        // The entry is removed right after it is read, so each cached string is served at most
        // once; a second call returns null until putCache runs again.
        LazadaStringCacheManager.getInstance().remove(key);

        return (String) m;
    }

    /**
     * The user id prefix keeps entries of different users apart; the joined string goes through
     * i.f to give the key that both getCache and putCache use.
     */
    public final String buildCacheKey(String url) {
        final String nickName = LoginModule.getInstance().getUserId();
        String keyToHash = nickName + "_" + normalizeUrl(url);
        return i.f(keyToHash);
    }

    @Override
    public WebResourceResponse getResource(QAPApp qapApp, String url) {
        // The delegate wins when it returns a response; otherwise, and when no delegate is set,
        // the parent lookup decides.
        if (delegate != null) {
            WebResourceResponse response = delegate.getResource(qapApp, url);
            if (response != null) {
                return response;
            }
        }
        return super.getResource(qapApp, url);
    }

    @Override
    public com.uc.webview.export.WebResourceResponse getUCResource(QAPApp qapApp, WebView view, String url) {
        String logInfo = "getUCResource, isLogin: " + LazadaWebViewApiAdapter.isSessionExpiredUrl(url) + ", url: " + url;
        AppLogger.logDebug(TAG2, logInfo);

        // A missing or destroyed view returns null before the try block starts, so nothing is
        // tracked.
        if (view == null || view.isDestroied()) {
            AppLogger.logWarning(TAG2, "getUCResource, view: " + view + ", isDestroied: "
                    + (view != null ? view.isDestroied() : true));
            return null;
        }

        com.microsoft.clarity.wd.a.e(url);

        final long start = SystemClock.elapsedRealtime();
        boolean isLocal = false;

        String pageName = null;
        // Any failure along the page-context chain is only printed, leaving pageName null for the
        // alarm and stat arguments.
        try {
            if (view instanceof QAPUCWebView) {
                QAPUCWebView qapwebview = (QAPUCWebView) view;
                pageName = qapwebview.getPageContext().e().getQAPAppPageIntent().getPageValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // only local hits and download attempts are reported to the stat tracker
        boolean shouldTrack = false;
        String alarmArgStr = null;
        String fileExtension = null;
        try {

            // A delegate hit returns before shouldTrack is set, so the finally block records
            // nothing for it.
            if (delegate != null) {
                com.uc.webview.export.WebResourceResponse response = delegate.getUCResource(qapApp, view, url);
                if (response != null) {
                    return response;
                }
            }

            fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
            JSONObject arg = new JSONObject();
            arg.put("pageValue", g.h(pageName));
            // The query is stripped so the same resource with different parameters is reported
            // under one urlKey.
            arg.put("urlKey", stripQuery(url));
            alarmArgStr = JSON.toJSONString(arg);

            // A local hit from the parent adapter is tracked with isLocal true and returned at
            // once.
            com.uc.webview.export.WebResourceResponse response = super.getUCResource(qapApp, view, url);
            if (response != null) {
                isLocal = true;
                shouldTrack = true;

                if (isNonImageExtension(fileExtension)) {
                    AppMonitor.Alarm.commitSuccess("Page_QAP", "qap_resource_performence", alarmArgStr);
                }
                return response;
            }

            if (isNonImageExtension(fileExtension)) {
                AppMonitor.Alarm.commitFail("Page_QAP", "qap_resource_performence", alarmArgStr, "", "");
            }
            // Only misses reach this check; when it is false nothing is downloaded or tracked and
            // null is returned.
            boolean downloadResourceEnabled = com.microsoft.clarity.fd.a.m(fileExtension);

            if (downloadResourceEnabled) {
                shouldTrack = true;
                // download the resource with okhttp
                try {
                    // maxStale of 300 seconds lets OkHttp answer from its cache with a response up
                    // to five minutes past expiry before it goes to the network.
                    Request request = new Request.Builder()
                            .cacheControl(new CacheControl.Builder()
                                    .maxStale(300, TimeUnit.SECONDS)
                                    .build())
                            .url(url)
                            .build();

                    Call call = e.b().c().newCall(request);

                    Response resp = null;
                    long startInvokingTime = System.currentTimeMillis();
                    try {
                        // A failed call is logged and resp stays null, which skips both branches
                        // below and ends in a tracked miss.
                        resp = call.execute();
                    } catch (Exception e) {
                        AppLogger.logException(TAG2, e);
                        com.microsoft.clarity.wd.a.f(url, e);
                    }

                    if (resp != null && resp.isSuccessful() && resp.body() != null) {
                        if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                            String logMsg = "\nend request, cost: " + (System.currentTimeMillis() - startInvokingTime) + ", url:" + url
                                    + "\nresponse cache:" + resp.cacheResponse()
                                    + "\nresponse net:" + resp.networkResponse()
                                    + "\nresponse cache control:" + resp.cacheControl();
                            AppLogger.logDebug(TAG2, logMsg);
                        }
                        // The MIME type comes from the extension alone, e.g. a .css URL yields
                        // text/css, and an unknown extension falls back to text/html.
                        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                        if (TextUtils.isEmpty(type)) {
                            type = "text/html";
                        }

                        // isLocal stays false here, so the stat marks this as a network load.
                        isLocal = false;

                        // bytes() reads the whole body into memory and closes it, so the response
                        // is fully buffered before the WebView gets it.
                        com.uc.webview.export.WebResourceResponse rsp = new com.uc.webview.export.WebResourceResponse(type, "UTF-8",
                                new ByteArrayInputStream(resp.body().bytes()));

                        // The wildcard origin header lets pages from any origin read the
                        // downloaded resource.
                        Map<String, String> headers = new HashMap<String, String>() {
                            {
                                put("Access-Control-Allow-Origin", "*");
                            }
                        };
                        rsp.setResponseHeaders(headers);
                        return rsp;
                    }

                    // An unsuccessful response's body is closed here to release the connection;
                    // the method then falls through to return null.
                    if (resp != null && resp.body() != null) {
                        resp.body().close();
                    }

                } catch (Exception e) {
                    AppLogger.logException("getUCResource, okhttp url: " + url, e);
                }
            }

        } finally {

            // Runs on every exit after the try begins, including the early returns, so load time
            // is recorded for local hits and for both successful and failed downloads.
            if (shouldTrack) {
                JSONObject dimensions = new JSONObject();
                dimensions.put("urlKey", stripQuery(url));
                dimensions.put("isLocal", String.valueOf(isLocal));
                dimensions.put("pageValue", g.h(pageName));
                JSONObject measures = new JSONObject();
                // Measured from before the delegate call, so it includes the local lookup and any
                // download.
                measures.put("loadTime", SystemClock.elapsedRealtime() - start);

                JSONObject monitorArg = new JSONObject();
                monitorArg.put("dimensionValues", dimensions);
                monitorArg.put("measureValues", measures);

                statTracker.trackStat("Page_QAP", "qap_resource_performence", monitorArg);
            }
        }

        // Reached on a miss with no usable download, so no response is supplied for this URL.
        return null;
    }

    /**
     * Resolves the MIME type the same way getUCResource does, with text/html as the fallback, and
     * passes the bytes with UTF-8 as the charset.
     */
    public void respondWithBytes(String url, byte[] bytes) {
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        if (TextUtils.isEmpty(type)) {
            type = "text/html";
        }

        com.taobao.qianniu.qap.container.h5.a.b result = new com.taobao.qianniu.qap.container.h5.a.b(bytes, type, "UTF-8");

        com.taobao.qianniu.qap.container.h5.a.c(url, result);
    }

    @Override
    public void putCache(String url, String value, long expire) {
        AppLogger.logDebug(TAG2, "putCache, url: " + url + ", expire:" + expire);
        // Uses the same key that getCache computes, so a URL that differs only in spm, navbar or
        // parts outside scheme, host and path reads the same entry; expire is passed through
        // unchanged.
        String key = buildCacheKey(url);
        LazadaStringCacheManager.getInstance().put(key, value, expire);
    }

    public void setDelegate(IQAPWebResourceAdapter adapter) {
        delegate = adapter;
    }
}
