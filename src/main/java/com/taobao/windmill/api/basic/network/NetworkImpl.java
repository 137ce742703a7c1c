/*
 * Bridges script-side network calls to native services and reports each outcome through a callback
 * or the JSInvokeContext. fetch validates a JSON request, builds NetworkOptions and sends them
 * through the registered IWMLHttpService; HttpResponseListener keeps the headers from
 * onHeadersReceived so that onHttpFinish can pass them with the status and body to fetch's
 * ResponseCallback. fetch then decodes, parses and wraps that data in a map for its
 * FetchResultListener. downloadFile and uploadFile hand file work to the downloader and uploader
 * libraries, while uploadFileByHttp writes a multipart POST itself on a new thread. On API 23 and
 * above the three file operations check storage permission first and fail the context at once when
 * it is missing.
 */
package com.taobao.windmill.api.basic.network;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.aj0.b;
import com.microsoft.clarity.jk0.d;
import com.taobao.downloader.Downloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.api.basic.utils.AppConfigUtils;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.service.IWMLHttpService;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  网络请求基础实现层，桥接网络相关逻辑框架提供
 */
public class NetworkImpl {
    /**
     * Tag for the file operations; fetch-path logs in HttpResponseListener and sendRequest use
     * "windmill:NetworkImpl" instead.
     */
    public static final String LOG_TAG = "Windmill:NetworkBridge";

    /**
     * Separates parts in uploadFileByHttp: each part opens with "--" plus this value, the body
     * closes with "--" plus it plus "--", and the request Content-Type announces it.
     */
    public static final String MULTIPART_BOUNDARY = "----WebKitFormBoundaryT1HoybnYeFOGFlBR";
    public static final String USER_AGENT_KEY = "user-agent";
    public static final String STATUS_KEY = "status";
    public static final String STATUS_TEXT_KEY = "statusText";
    /**
     * Codes stored under the "error" key of failure maps; GENERIC and UNKNOWN share 12 and
     * NOT_ALLOWED and PERMISSION_DENIED share 13, so a caller cannot tell the members of a pair
     * apart by code.
     */
    public static final int ERROR_GENERIC = 12;
    public static final int ERROR_UNKNOWN = 12;
    public static final int ERROR_NOT_ALLOWED = 13;
    public static final int ERROR_PERMISSION_DENIED = 13;
    public static final int ERROR_FILE_NOT_EXIST = 11;
    /**
     * Passed to requestPermissions (read for uploads, write for downloads); the permission result
     * is not awaited here, so the current call has already failed and the script must call again
     * after the user grants access.
     */
    public static final int READ_STORAGE_REQUEST_CODE = 1;
    public static final int WRITE_STORAGE_REQUEST_CODE = 2;
    /**
     * Applied to the lowercased Content-Type in decodeBytes; for "text/html; charset=GBK" group 1
     * is "gbk".
     */
    public static final Pattern CHARSET_PATTERN = Pattern.compile("charset=([a-z0-9-]+)");


    /**
     * fetch treats a status of "-1" as a failed connection and parses any other status as an
     * integer; headers are the first-value map built by HttpResponseListener and may be null.
     */
    public interface ResponseCallback {
        /**
         * onResponse
         * @param status state
         * @param bytes return bytes
         * @param headers headers
         */
        void onResponse(String status, byte[] bytes, Map<String, String> headers);
    }

    /**
     * fetch always passes a HashMap holding "ok" or "status" plus "statusText", and on success
     * also "data" and "headers".
     */
    public interface FetchResultListener {
        /**
         * 请求的结果返回
         * @param response response
         */
        void onFetchResult(Object response);
    }

    /**
     * Adapts the HTTP service callbacks into one ResponseCallback call; result gathers length,
     * readyState, status and headers as they arrive, while onHttpFinish uses only callback and
     * responseHeaders.
     */
    public static class HttpResponseListener implements IWMLHttpService.OnHttpListener {

        public ResponseCallback callback;
        /**
         * Null until onHeadersReceived runs; if the service finishes without reporting headers,
         * the callback receives null and fetch skips the Content-Type lookup.
         */
        public Map<String, String> responseHeaders;

        public Map<String, Object> result = new HashMap<>();

        public HttpResponseListener(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onHttpStart() {
        }

        @Override
        public void onHttpResponseProgress(int i) {
            // Overwritten on each progress call, so only the latest reported value remains.
            result.put("length", i);
        }

        @Override
        public void onHeadersReceived(int i, Map<String, List<String>> map) {
            // readyState 2 marks that headers have been received.
            result.put("readyState", 2);
            result.put(STATUS_KEY, i);
            Map<String, String> header = new HashMap<>();
            if (map != null) {
                // 每个header只取第一个值
                for (Map.Entry<String, List<String>> entry :
                        map.entrySet()) {
                    // Empty value lists are skipped, and only the first value is kept, so repeated
                    // headers such as Set-Cookie lose their later values.
                    if (entry.getValue().size() > 0) {
                        // A null key, as HttpURLConnection uses for the status line, is stored
                        // under "_" instead.
                        header.put(entry.getKey() == null ? "_" : entry.getKey(), entry.getValue().get(0));
                    }
                }
            }
            result.put("headers", header);
            // Saved so onHttpFinish can hand the headers to the callback, which relies on headers
            // arriving before finish.
            responseHeaders = header;
        }

        @Override
        public void onHttpFinish(String status, byte[] bytes) {
            if (callback != null) {
                callback.onResponse(status, bytes, responseHeaders);
            }
            // The body is logged as a default-charset string only when d.h() returns true.
            if (d.h()) {
                Log.d("windmill:NetworkImpl", bytes != null ? new String(bytes) : "response data is NUll!");
            }
        }
    }

    /**
     * Downloads url into external cache/windmill/<appId> and reports the stored path; the result
     * arrives later through the listener, not from this call.
     */
    public static void downloadFile(final JSInvokeContext context, String url) {
        // String concatenation turns a missing appId into the literal directory name "null".
        final String filePath = d.b().getExternalCacheDir().getAbsolutePath() + File.separator + "windmill" + File.separator + context.pendingData.get("appId");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks only exist from API 23; the cast requires the context to
            // be an Activity.
            if (context.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context.getContext()).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_STORAGE_REQUEST_CODE);
                ((Activity) context.getContext()).shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                Log.e(LOG_TAG, "Permission denied");
                Map<String, Object> error = new HashMap<>();
                error.put("error", ERROR_PERMISSION_DENIED);
                error.put("errorMessage", "Permission denied");
                context.fail(error);
                return;
            }
        }

        // Maps download outcomes to the context: finish succeeds with "apFilePath", error fails
        // with code 12 and the library message, and the other callbacks only log.
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void onDownloadFinish(String id, String path) {
                Log.i(LOG_TAG, "onDownloadFinish filePath: " + path);
                Map<String, Object> data = new HashMap<>();
                data.put("apFilePath", path);
                context.succeed(data);
            }

            @Override
            public void onDownloadError(String id, int errorCode, String msg) {
                Log.e(LOG_TAG, "onDownloadError: " + ", errorCode: " + errorCode + ",msg: " + msg);
                Map<String, Object> data = new HashMap<>();
                data.put("error", ERROR_UNKNOWN);
                data.put("errorMessage", msg);
                context.fail(data);
            }

            @Override
            public void onDownloadProgress(int progress) {
                Log.i(LOG_TAG, "onDownloadProgress: " + progress);
            }

            @Override
            public void onDownloadStateChange(String id, boolean finish) {
            }

            @Override
            public void onFinish(boolean isSuccess) {
                Log.e(LOG_TAG, "All download finish");
            }

            @Override
            public void onNetworkLimit(int type, Param param, @NonNull NetworkLimitCallback networkLimitCallback) {
                Log.e(LOG_TAG, "onNetworkLimit");
            }
        };

        final DownloadRequest req = new DownloadRequest();
        req.downloadParam.fileStorePath = filePath;
        req.downloadParam.bizId = "windmill";
        Item item = new Item();
        item.url = url;
        String[] path = url.split("/");
        item.name = path[path.length - 1];
        req.downloadList.add(item);

        Downloader.getInstance().download(req, downloadListener);
    }

    /**
     * Copies each header except "user-agent" into the builder and sets "user-agent" once at the
     * end, so a script value replaces the default taken from d.w.
     */
    public static void applyHeaders(JSONObject headerJson, NetworkOptions.Builder builder) {
        String userAgent = d.w;
        if (headerJson != null) {
            for (String key : headerJson.keySet()) {
                // The comparison is exact, so a key spelled "User-Agent" is copied as an ordinary
                // header next to the "user-agent" added below.
                if (key.equals(USER_AGENT_KEY)) {
                    userAgent = headerJson.getString(key);
                } else {
                    builder.header(key, headerJson.getString(key));
                }
            }
        }
        // Runs even when headerJson is null, so every request built by fetch carries a user-agent.
        builder.header(USER_AGENT_KEY, userAgent);
    }

    /**
     * Turns a script request object into NetworkOptions, sends it, and converts the reply into a
     * map for listener; any exception thrown while building the request is reported as
     * ERR_INVALID_REQUEST.
     */
    public static void fetch(final JSInvokeContext context, JSONObject jsonObject, final FetchResultListener listener, String sourceURI) {
        try {
            // fastjson's getString returns null for a missing key, so a request without "url" is
            // rejected before anything is sent.
            boolean invalid = jsonObject == null || jsonObject.getString("url") == null;
            if (invalid) {
                if (listener != null) {
                    Map<String, Object> response = new HashMap<>();
                    response.put("ok", false);
                    response.put(STATUS_TEXT_KEY, "ERR_INVALID_REQUEST");
                    listener.onFetchResult(response);
                }
                return;
            }
            final NetworkOptions options;
            String method = jsonObject.getString("method");
            String requestURL = jsonObject.getString("url");
            JSONObject headers = jsonObject.getJSONObject("headers");
            String body = jsonObject.getString("body");
            // 表单类型的body转成 key=value 的编码形式
            String contentType = null;
            if (headers != null) {
                // The header key must be spelled exactly "Content-Type", and the value must match
                // exactly, so "application/x-www-form-urlencoded; charset=UTF-8" is sent without
                // conversion.
                contentType = headers.getString("Content-Type");
                if (TextUtils.equals("application/x-www-form-urlencoded", contentType)) {
                    // The body must be a JSON object string; {"a":"1 2","b":3} becomes
                    // "a=1+2&b=3", and a body that is not valid JSON throws into the outer catch.
                    body = toUrlEncodedForm(JSON.parseObject(body));
                }
            }
            String timeoutType = jsonObject.getString("type");
            // getIntValue yields 0 when "timeout" is absent.
            int timeOut = jsonObject.getIntValue("timeout");
            // A positive app-configured request timeout overrides whatever the script asked for.
            if (AppConfigUtils.getNetworkTimeout(AppConfigUtils.NetworkTimeout.REQUEST, context.getContext()) > 0) {
                timeOut = AppConfigUtils.getNetworkTimeout(AppConfigUtils.NetworkTimeout.REQUEST, context.getContext());
            }

            if (null != method) {
                // Uppercased so "post" compares as "POST"; a missing method becomes GET.
                method = method.toUpperCase();
            } else {
                method = "GET";
            }

            // Methods outside GET, POST, PUT, DELETE, HEAD and PATCH, for example "OPTIONS", are
            // sent as GET.
            final NetworkOptions.Builder builder = new NetworkOptions.Builder()
                    .method("GET".equalsIgnoreCase(method) || "POST".equalsIgnoreCase(method) ||
                            "PUT".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method) ||
                            "HEAD".equalsIgnoreCase(method) || "PATCH".equalsIgnoreCase(method) ? method : "GET")
                    .url(requestURL)
                    .body(body)
                    .type(timeoutType)
                    .timeout(timeOut);

            applyHeaders(headers, builder);

            options = builder.build();

            sendRequest(options, new ResponseCallback() {

                @Override
                public void onResponse(String status, byte[] bytes, Map<String, String> headers) {
                    if (listener != null) {
                        Map<String, Object> wxResponse = new HashMap<>();
                        // "-1" yields status -1 and ERR_CONNECT_FAILED with no "ok" or "data" key.
                        if ("-1".equals(status)) {
                            wxResponse.put(STATUS_KEY, -1);
                            wxResponse.put(STATUS_TEXT_KEY, "ERR_CONNECT_FAILED");
                        } else {
                            int statusCode = Integer.parseInt(status);
                            wxResponse.put(STATUS_KEY, statusCode);
                            // ok is true only for 200 to 299: 204 gives true, 304 false.
                            wxResponse.put("ok", statusCode >= 200 && statusCode <= 299);
                            if (bytes == null) {
                                wxResponse.put("data", null);
                            } else {
                                String contentType = "";
                                if (headers != null) {
                                    // Looks up "Content-Type" or "content-type"; a missing header
                                    // leaves null, which decodeBody treats as UTF-8.
                                    contentType = getHeader(headers, "Content-Type");
                                }
                                String originData = decodeBody(bytes, contentType);
                                try {
                                    // Parsing follows the request "type": json, jsonp, or anything
                                    // else kept as text.
                                    Object data = parseBody(originData, options.getType());
                                    wxResponse.put("data", data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A body that does not parse keeps its status code but reports
                                    // ok false and a fixed error string as data.
                                    wxResponse.put("ok", false);
                                    wxResponse.put("data", "{'err':'Data parse failed!'}");
                                }
                            }
                            wxResponse.put(STATUS_TEXT_KEY, com.microsoft.clarity.aj0.a.a(status));
                        }
                        wxResponse.put("headers", headers);
                        listener.onFetchResult(wxResponse);
                    }
                }

            }, sourceURI);

        } catch (Exception e) {
            if (listener != null) {
                Map<String, Object> response = new HashMap<>();
                response.put("ok", false);
                response.put(STATUS_TEXT_KEY, "ERR_INVALID_REQUEST");
                listener.onFetchResult(response);
            }
        }
    }

    @Nullable
    public static String getHeader(Map<String, String> headers, String key) {
        return getHeaderIgnoreCase(headers, key);
    }

    /**
     * Tries the exact key and then the all-lowercase key, so "Content-Type" finds "Content-Type"
     * or "content-type" but not "CONTENT-TYPE"; a null map or key gives null.
     */
    public static String getHeaderIgnoreCase(Map<String, String> dic, String key) {
        if (dic == null || key == null) {
            return null;
        }
        return dic.containsKey(key) ? dic.get(key) : dic.get(key.toLowerCase());
    }

    /**
     * Joins UTF-8 encoded key=value pairs with "&" in the JSONObject's iteration order; any
     * exception, such as a null value in toString, is swallowed and the pairs built so far are
     * returned, or "" if none were.
     */
    public static String toUrlEncodedForm(JSONObject data) {
        String content = "";
        try {
            Set<Map.Entry<String, Object>> entries = data.entrySet();
            int i = 0;
            for (Iterator<Map.Entry<String, Object>> iterator = entries
                    .iterator(); iterator.hasNext(); i++) {
                Map.Entry<String, Object> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue().toString();
                // The counter marks the last entry: with three entries i is 0 and 1 for the pairs
                // followed by "&" and 2 for the final pair without one.
                if (i >= data.size() - 1) {
                    // URLEncoder encodes a space as "+", and "&" or "=" inside values as %26 and
                    // %3D.
                    content += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
                } else {
                    content += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&";
                }
            }
        } catch (Exception e) {
        }
        return content;
    }

    public static Object parseBody(String data, NetworkOptions.Type type) throws JSONException {
        return parseByType(data, type);
    }

    /**
     * json goes through JSON.parse, which may return an object, an array or a plain value; jsonp
     * unwraps the callback; any other type returns the text unchanged.
     */
    public static Object parseByType(String data, NetworkOptions.Type type) throws JSONException {
        Object result = data;
        if (type == NetworkOptions.Type.json) {
            result = JSON.parse(data);
        } else if (type == NetworkOptions.Type.jsonp) {
            //解析jsonp回调，取括号内的内容
            if (data == null || data.isEmpty()) {
                // An empty or null jsonp body yields an empty JSONObject rather than an error.
                return new JSONObject();
            }

            // For "cb({\"a\":1});" start is 3 and end is the index of the last ")", so the
            // substring is {"a":1}.
            int start = data.indexOf("(") + 1; //加1不要左括号
            int end = data.lastIndexOf(")");
            // start is 0 when no "(" exists; start >= end covers ")" before "(" and an empty "()";
            // each of these yields an empty JSONObject.
            if (start == 0 || start >= end || end <= 0) {
                return new JSONObject();
            }
            return JSON.parse(data.substring(start, end));
        }
        return result;
    }

    public static String decodeBody(byte[] data, String contentType) {
        return decodeBytes(data, contentType);
    }

    public static String decodeBytes(byte[] data, String contentType) {
        String charsetName;
        Matcher matcher;
        // A null Content-Type or one without a charset falls back to utf-8; "text/plain;
        // charset=ISO-8859-1" selects "iso-8859-1".
        if (contentType != null && (matcher = CHARSET_PATTERN.matcher(contentType.toLowerCase())).find()) {
            charsetName = matcher.group(1);
        } else {
            charsetName = "utf-8";
        }
        try {
            return new String(data, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new String(data);
        }
    }

    public static void sendRequest(NetworkOptions options, ResponseCallback callback, String sourceURI) {
        // The request URL is passed through b.b with sourceURI before sending.
        String url = b.b(sourceURI, b.a, Uri.parse(options.getUrl())).toString();
        IWMLHttpService httpAdapter = WMLServiceManager.getService(IWMLHttpService.class);
        if (httpAdapter != null) {
            // All options travel in one flat map: headers are added after method and body and so
            // replace them if a header uses those names, while timeout is put last and always
            // wins.
            Map<String, String> params = new HashMap<>();
            params.put("method", options.getMethod());
            params.put("body", options.getBody());
            Map<String, String> headers = options.getHeaders();
            params.putAll(headers);
            params.put("timeout", String.valueOf(options.getTimeout()));
            httpAdapter.sendRequest(url, params, new HttpResponseListener(callback));
        } else {
            Log.e("windmill:NetworkImpl", "No HttpAdapter found,request failed.");
        }
    }

    /**
     * Uploads filePath through the uploader library using bizType from data and every other key as
     * string meta info; it succeeds with the file URL and fails with a code chosen from the error
     * text.
     */
    public static void uploadFile(final JSInvokeContext context, final String filePath, final JSONObject data) {
        // A null data object fails at once with code 12.
        if (data == null) {
            Map<String, Object> error = new HashMap<>();
            error.put("error", ERROR_GENERIC);
            error.put("errorMessage", "header is null");
            context.fail(error);
            return;
        }

        // 除bizType外的字段都作为meta信息上传
        final Map<String, String> dataMap = new HashMap<String, String>();
        // Values go through getString, so numbers and nested objects become their string forms.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (!TextUtils.equals("bizType", entry.getKey())) {
                dataMap.put(entry.getKey(), data.getString(entry.getKey()));
            }
        }

        // bizType must be a non-empty string; validation runs before the permission check, so a
        // missing bizType is reported even when permission is also missing.
        final String bizType = (String) data.get("bizType");
        if (TextUtils.isEmpty(bizType)) {
            Map<String, Object> error = new HashMap<>();
            error.put("error", ERROR_GENERIC);
            error.put("errorMessage", "bieType is null");
            context.fail(error);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context.getContext()).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        READ_STORAGE_REQUEST_CODE);
                ((Activity) context.getContext()).shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                Map<String, Object> error = new HashMap<>();
                error.put("error", ERROR_PERMISSION_DENIED);
                error.put("errorMessage", "Permission denied");
                context.fail(error);
                return;
            }
        }

        UploaderCreator.get().uploadAsync(
                new IUploaderTask() {
                    @NonNull
                    @Override
                    public String getBizType() {
                        return bizType;
                    }

                    @NonNull
                    @Override
                    public String getFileType() {
                        // The type is the text after the last dot: "photo.jpg" gives "jpg", and a
                        // path without any dot gives "".
                        String fileType = "";
                        String[] filePaths = filePath.split("\\.");
                        if (filePaths.length > 1) {
                            fileType = filePaths[filePaths.length - 1];
                        }
                        return fileType;
                    }

                    @NonNull
                    @Override
                    public String getFilePath() {
                        return filePath;
                    }

                    @Nullable
                    @Override
                    public Map<String, String> getMetaInfo() {
                        // Returns the meta map built once before the upload starts.
                        return dataMap;
                    }
                },

                new ITaskListener() {
                    @Override
                    public void onWait(IUploaderTask task) {
                        // if need
                    }

                    @Override
                    public void onStart(IUploaderTask task) {
                        // if need
                    }


                    @Override
                    public void onSuccess(IUploaderTask task, ITaskResult result) {
                        Map<String, Object> response = new HashMap<>();
                        // statusCode comes from the "response_code" entry of the result map, and
                        // the whole map is returned as "header".
                        response.put("data", result.getFileUrl());
                        response.put("statusCode", result.getResult().get("response_code"));
                        response.put("header", result.getResult());
                        context.succeed(response);
                        Log.d(LOG_TAG, "uploadFileByArup success, url is " + result.getFileUrl());
                    }

                    @Override
                    public void onFailure(IUploaderTask task, TaskError taskError) {
                        Map<String, Object> response = new HashMap<>();
                        // The code is chosen by substring of the error text: "Permission denied"
                        // gives 13, "!file.exists()" gives 11, anything else 12; errorMessage is
                        // set only when the text is non-null.
                        if (taskError.info != null && taskError.info.indexOf("Permission denied") > -1) {
                            response.put("error", ERROR_PERMISSION_DENIED);
                        } else if (taskError.info != null && taskError.info.indexOf("!file.exists()") > -1) {
                            response.put("error", ERROR_FILE_NOT_EXIST);
                        } else {
                            response.put("error", ERROR_GENERIC);
                        }
                        if (null != taskError.info) {
                            response.put("errorMessage", taskError.info);
                        }
                        context.fail(response);
                    }

                    @Override
                    public void onProgress(IUploaderTask task, int progress) {
                        // if need
                    }

                    @Override
                    public void onCancel(IUploaderTask task) {
                        // if need
                    }

                    @Override
                    public void onPause(IUploaderTask task) {
                        // if need
                    }

                    @Override
                    public void onResume(IUploaderTask task) {
                        // if need
                    }
                },
                null
        );
    }

    /**
     * Posts keyData and the file as multipart/form-data to uploadURL and succeeds with the parsed
     * JSON reply, status and headers; only status 200 counts as success.
     */
    public static void uploadFileByHttp(final JSInvokeContext context, final Map<String, Object> keyData, final String filePath, final String fileName, final String bizCode, final String uploadURL, final JSONObject fixedHeaders) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context.getContext()).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        READ_STORAGE_REQUEST_CODE);
                ((Activity) context.getContext()).shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                Map<String, Object> error = new HashMap<>();
                error.put("error", ERROR_PERMISSION_DENIED);
                error.put("errorMessage", "Permission denied");
                context.fail(error);
                return;
            }
        }

        // The network work runs on a new thread because Android forbids network I/O on the main
        // thread, so succeed and fail are called from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    File mFileItem = new File(filePath);
                    StringBuilder buffer = new StringBuilder();
                    if (keyData != null) {
                        for (String k : keyData.keySet()) {
                            // Each keyData entry becomes a text part; values are concatenated, so
                            // a null value is sent as "null".
                            buffer.append("--" + MULTIPART_BOUNDARY + "\r\n")
                                    .append("Content-Disposition: form-data; name=\"" + k + "\"" + "\r\n")
                                    .append("\r\n")
                                    .append(keyData.get(k) + "\r\n");
                        }
                    }
                    // The part type is bizCode plus the extension: bizCode "image" with "a.png"
                    // gives "image/png", and a name without a dot uses the whole name because
                    // lastIndexOf returns -1.
                    buffer.append("--" + MULTIPART_BOUNDARY + "\r\n")
                            .append("Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"" + "\r\n")
                            .append("Content-Type: " + bizCode + "/" + fileName.substring(fileName.lastIndexOf('.') + 1) + "\r\n")
                            .append("\r\n");
                    // The file framing is encoded up front so its byte lengths can be added to the
                    // file size for Content-Length.
                    byte[] before = buffer.toString().getBytes("UTF-8");
                    byte[] after = ("\r\n--" + MULTIPART_BOUNDARY + "--\r\n").getBytes("UTF-8");
                    URL url = new URL(uploadURL);
                    connection = (HttpURLConnection) url.openConnection();

                    if (AppConfigUtils.getNetworkTimeout(AppConfigUtils.NetworkTimeout.UPLOAD, context.getContext()) > 0) {
                        int uploadTimeout = AppConfigUtils.getNetworkTimeout(AppConfigUtils.NetworkTimeout.UPLOAD, context.getContext());
                        connection.setConnectTimeout(uploadTimeout);
                        connection.setReadTimeout(uploadTimeout);
                    }

                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + MULTIPART_BOUNDARY);
                    // For a 200-byte prefix, a 1000-byte file and a 46-byte trailer this sends
                    // 1246; a missing file has length 0 here, but opening it below throws
                    // FileNotFoundException.
                    connection.setRequestProperty("Content-Length", String.valueOf(before.length + mFileItem.length() + after.length));
                    // Applied after the defaults, so fixed headers can replace Connection,
                    // Content-Type or Content-Length.
                    if (fixedHeaders != null) {
                        for (Map.Entry<String, Object> entry : fixedHeaders.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), fixedHeaders.getString(entry.getKey()));
                        }
                    }
                    connection.setDoOutput(true);
                    OutputStream os = connection.getOutputStream();
                    InputStream is = null;
                    try {
                        is = new FileInputStream(mFileItem);
                        os.write(before);
                        byte[] bytes = new byte[1024];
                        int len = 0;
                        // The file is copied in 1 KB chunks between the prefix and the closing
                        // boundary.
                        while ((len = is.read(bytes)) != -1) {
                            os.write(bytes, 0, len);
                        }
                        os.write(after);
                        os.flush();
                    } finally {
                        // The nested finally closes the output stream even when closing the file
                        // stream throws.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } finally {
                            os.close();
                        }
                    }

                    if (200 == connection.getResponseCode()) {
                        InputStreamReader ism = new InputStreamReader(connection.getInputStream(), "UTF-8");
                        StringBuffer input = new StringBuffer();
                        int ch;
                        // The reply is read to the end one character at a time as UTF-8.
                        while ((ch = ism.read()) != -1) {
                            input.append((char) ch);
                        }
                        // The reply must be a JSON object; anything else throws into the generic
                        // catch and is reported as "File upload failed".
                        JSONObject resultData = JSON.parseObject(input.toString().trim());
                        Map<String, Object> response = new HashMap<>();
                        response.put("statusCode", connection.getResponseCode());
                        response.put("data", resultData);
                        Map<String, List<String>> originHeaders = connection.getHeaderFields();
                        Map<String, Object> headers = new HashMap<>();
                        for (Map.Entry<String, List<String>> entry : originHeaders.entrySet()) {
                            // The null key for the status line is skipped, and values keep their
                            // full lists, unlike HttpResponseListener's first-value map.
                            if (null != entry.getKey()) {
                                headers.put(entry.getKey(), entry.getValue());
                            }
                        }
                        response.put("header", headers);
                        context.succeed(response);
                    } else {
                        Map<String, Object> response = new HashMap<>();
                        response.put("statusCode", connection.getResponseCode());
                        response.put("error", ERROR_GENERIC);
                        response.put("errorMessage", "response error: " + connection.getResponseCode() + ", " + connection.getResponseMessage());
                        context.fail(response);
                        Log.e(LOG_TAG, "UploadFileByHttp errorMessage: " + connection.getResponseCode() + ", " + connection.getResponseMessage());
                    }
                } catch (FileNotFoundException e) {
                    Map<String, Object> error = new HashMap<>();
                    error.put("error", ERROR_FILE_NOT_EXIST);
                    error.put("errorMessage", "File not exist");
                    context.fail(error);
                    e.printStackTrace();
                    Log.e(LOG_TAG, "Catch FileNotFoundException: " + com.microsoft.clarity.si0.b.a(e));
                } catch (IOException e) {
                    Map<String, Object> error = new HashMap<>();
                    error.put("error", ERROR_GENERIC);
                    error.put("errorMessage", "File upload failed");
                    context.fail(error);
                    e.printStackTrace();
                    Log.e(LOG_TAG, "Catch IOException: " + com.microsoft.clarity.si0.b.a(e));
                } catch (Exception e) {
                    Map<String, Object> error = new HashMap<>();
                    error.put("error", ERROR_GENERIC);
                    error.put("errorMessage", "File upload failed");
                    context.fail(error);
                    e.printStackTrace();
                    Log.e(LOG_TAG, "Catch Exception: " + com.microsoft.clarity.si0.b.a(e));
                } finally {
                    // Disconnects after success, error status or exception alike.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
