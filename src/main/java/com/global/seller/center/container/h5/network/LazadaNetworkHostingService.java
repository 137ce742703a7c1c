/*
 * Bridges the UC web engine's network hosting hooks to an OkHttp-backed client, so that selected
 * page requests go through the app's own network stack. createTransaction asks UcNetworkDecider
 * whether a URL should be hosted. If it should, a NetworkTransaction collects the method, headers,
 * extra info and upload stream through its setters, and start() builds an IRequest from them and
 * sends it. Responses come back through ResponseHandler, which turns the status and header
 * callbacks into one onResponseReceived call on the engine's delegate and forwards body chunks and
 * completion. UploadBodyWriter streams the request body and can replay it by rewinding.
 */
package com.global.seller.center.container.h5.network;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.global.seller.center.middleware.log.LogUtil;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.INetworkHostingService;
import com.uc.webview.export.internal.interfaces.EventHandler;
import com.uc.webview.export.internal.interfaces.IRequest;

import app.network.NetworkRequest2;
import app.network.OkHttpNetwork;
import app.network.UcNetworkDecider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;

import okio.BufferedSink;

public class LazadaNetworkHostingService extends INetworkHostingService {

    private static final String TAG = "LazadaNetworkHostingService";

    public final UcNetworkDecider networkChooser = new UcNetworkDecider();

    @Override
    public int type() {
        return 4;
    }

    @Override
    public String version() {
        return "1.0.0.0";
    }

    public final boolean usesHostingNetwork(@NonNull String url) {
        // same value as type()
        return 4 == networkChooser.chooseNetwork(url);
    }

    @Override
    public ITransaction createTransaction(int networkType, String url, WebView webView) {
        // Only URLs for which the decider returns 4 get a transaction; a null return means this
        // service does not take the URL.
        if (usesHostingNetwork(url)) {
            return new NetworkTransaction(webView, networkType, url);
        } else {
            return null;
        }
    }

    public class NetworkTransaction extends ITransaction {
        public final String url;
        public final int oldRequestType;

        public String method;
        public IDelegate delegate;
        public IUploadStream uploadStream;
        /**
         * Each header name maps to a single string; repeated names are merged in setHeader rather
         * than kept as separate entries.
         */
        public final Map<String, String> requestHeaders = new ConcurrentHashMap<>();
        public final Map<String, String> extraInfo = new ConcurrentHashMap<>();

        public final OkHttpNetwork client = OkHttpNetwork.getInstance();

        public IRequest request;
        public int requestFlags;

        /**
         * The engine's network type is translated once here through convertToOldRequestType, e.g.
         * 4 becomes 6. That value is used both as the request type and as the handler's resource
         * type. webView is not kept.
         */
        public NetworkTransaction(WebView webView, int uc_networkType, String url) {
            this.oldRequestType = convertToOldRequestType(uc_networkType);
            this.url = url;
        }

        @Override
        public void setMethod(String method) {
            this.method = method;
        }

        @Override
        public void setDelegate(IDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void setUploadStream(IUploadStream uploadStream) {
            this.uploadStream = uploadStream;
        }

        @Override
        public void setRequestFlags(int requestFlags) {
            this.requestFlags = requestFlags;
        }

        @Override
        public void setHeader(String header, String value) {
            // Empty names or values are dropped. A repeated header is joined onto the earlier
            // value with "; ", so setHeader("Cookie","a=1") followed by setHeader("Cookie","b=2")
            // stores "a=1; b=2".
            if (!TextUtils.isEmpty(header) && !TextUtils.isEmpty(value)) {
                if (requestHeaders.containsKey(header)) {
                    synchronized (requestHeaders) {
                        value = requestHeaders.get(header) + "; " + value;
                    }
                }
                requestHeaders.put(header, value);
            }
        }

        @Override
        public void setExtraInfo(String paramName, String value) {
            // Empty names or values are ignored, and a repeated name overwrites the earlier value.
            if (!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(value)) {
                extraInfo.put(paramName, value);
            }
        }

        @Override
        public void start() {
            // The delegate must be set before start(). Without it nothing is sent, and a later
            // cancel() has no request to cancel.
            if (delegate == null) {
                LogUtil.error(TAG, "start failed: delegate is null");
                return;
            }

            // The method, headers, extra info and upload stream are read here, so their setters
            // must run before start(); later setter calls do not affect this request.
            ResponseHandler responseHandler = new ResponseHandler(url, delegate);
            IRequest iRequest = client.formatRequest(
                    responseHandler,
                    url,
                    method,
                    false,
                    requestHeaders,
                    extraInfo,
                    null,
                    null,
                    -1L,
                    oldRequestType,
                    0
            );
            // The handler gets the request and the converted type before sendRequest, so it is
            // fully set up before any response can reach it.
            responseHandler.setRequest(iRequest);
            responseHandler.setResourceType(oldRequestType);

            // The body handler is attached before sendRequest so the request carries the body when
            // it goes out.
            setupUploadStream(iRequest);
            client.sendRequest(iRequest);
            // The request is stored only after sending; a cancel() before this point finds no
            // request and does nothing.
            this.request = iRequest;
        }

        @Override
        public void cancel() {
            if (null != request) {
                request.cancel();
            }
        }

        /**
         * Without an upload stream the request goes out with no body. Only NetworkRequest2 accepts
         * a body handler; for any other request type the body is logged and not sent.
         */
        public final void setupUploadStream(IRequest iRequest) {
            if (uploadStream == null) {
                return;
            }
            if (iRequest instanceof NetworkRequest2) {
                UploadBodyWriter uploadBodyWriter = new UploadBodyWriter(uploadStream);
                ((NetworkRequest2) iRequest).setBodyHandler(uploadBodyWriter);
            } else {
                LogUtil.error(TAG, "setupUploadStream: unsupported request type " + iRequest);
            }
        }
    }

    /**
     * Adapts the client's EventHandler callbacks to the engine's IDelegate for one transaction.
     * status() must come before headers(), because headers() sends the status line that status()
     * stored.
     */
    public class ResponseHandler implements EventHandler {
        public final String url;
        public final IDelegate delegate;
        public String statusLine;
        public IRequest request;
        public int resourceType;

        public int networkEngin;

        public ResponseHandler(String url, IDelegate delegate) {
            this.url = url;
            this.delegate = delegate;
        }

        @Override
        public int getNetworkEngin() {
            return 0;
        }

        @Override
        public void setNetworkEngin(int networkEngin) {
        }

        @Override
        public void error(int ucErrorCode, String errorDesc) {
            delegate.onError(ucErrorCode, errorDesc);
        }

        @Override
        public void status(int httpMajorVersion, int httpMinorVersion, int statusCode, String reasonPhrase) {
            // Only the major version matters: 2 gives "HTTP/2.0" and anything else "HTTP/1.1", so
            // (1, 0, 404, "Not Found") yields "HTTP/1.1 404 Not Found".
            statusLine = "HTTP/" + (2 == httpMajorVersion ? "2.0" : "1.1") + " " + statusCode + " " + reasonPhrase;
        }

        @Override
        public void headers(Object object) {
            // Only the Map form of headers is handled; this overload throws.
            throw new RuntimeException("UNSUPPORT");
        }

        @Override
        public void headers(Map<String, List<String>> nativeResponseHeaders) {
            // Headers are flattened into parallel name and value lists with one pair per value, so
            // a Set-Cookie entry holding two values gives two pairs with the same name.
            List<String> names = new ArrayList<>();
            List<String> values = new ArrayList<>();
            String location = null;

            LogUtil.info(TAG, "[onResponseCode] in. url=" + url + ",headers=" + nativeResponseHeaders);

            for (Map.Entry<String, List<String>> entry : nativeResponseHeaders.entrySet()) {
                // The whole content-encoding entry is skipped when its first value is gzip
                // (ignoring case), including any further values in that entry.
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase("content-encoding")
                    && entry.getValue() != null && entry.getValue().get(0).equalsIgnoreCase("gzip")) {
                    // a gzip content-encoding header is not passed on
                    LogUtil.info(TAG, "[onResponseCode] has gzip header. url=" + url);
                }
                else {
                    for (String value : entry.getValue()) {
                        // For an entry with a null key, its first value is taken as location
                        // rather than added as a header pair.
                        if (entry.getKey() == null) {
                            location = entry.getValue().get(0);
                        }
                        else {
                            names.add(entry.getKey());
                            values.add(value);
                        }
                    }
                }
            }

            // A non-empty value from the null-key entry replaces the line built in status().
            if (!TextUtils.isEmpty(location)) {
                statusLine = location;
            }

            String[] keys = new String[names.size()];
            String[] vals = new String[values.size()];
            LogUtil.info(TAG, "[onResponseCode] in2.");

            // The delegate receives a single call with the status line and the two arrays, which
            // stay index-aligned.
            delegate.onResponseReceived(statusLine, names.toArray(keys), values.toArray(vals));
            LogUtil.info(TAG, "[onResponseCode] in3.");
        }

        @Override
        public void data(byte[] buffer, int size) {
            // Each body chunk goes straight to the delegate with its byte count, and endData then
            // signals completion.
            delegate.onDataReceived(buffer, size);
        }

        @Override
        public void endData() {
            delegate.onFinished();
        }

        @Override
        public boolean isSynchronous() {
            return false;
        }

        @Override
        public void setRequest(IRequest request) {
            this.request = request;
        }

        @Override
        public boolean handleSslErrorRequest(SslError error) {
            return false;
        }

        @Override
        public void certificate(SslCertificate certificate) {
        }

        @Override
        public int getResourceType() {
            // Returns the converted request type that start() set.
            return this.resourceType;
        }

        @Override
        public void setResourceType(int type) {
            this.resourceType = type;
        }
    }

    /**
     * Supplies the request body from the engine's upload stream and can write it more than once.
     */
    public class UploadBodyWriter implements IRequestBodyHandler {
        public final IUploadStream uploadStream;
        public boolean sentOnce = false;
        /**
         * Holds the stream ready to read from its current position. It is null after a complete
         * write, which means the next write must rewind first.
         */
        public IUploadStream pendingStream;

        public UploadBodyWriter(IUploadStream uploadStream) {
            this.uploadStream = uploadStream;
            this.pendingStream = uploadStream;
        }

        @Override
        public MediaType contentType() {
            return null;
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            try {
                // On the first write the stream is read as it is. On any later write it is rewound
                // first, so the full body is sent again.
                if (pendingStream == null) {
                    uploadStream.rewind();
                    pendingStream = uploadStream;
                }

                byte[] b = new byte[4096];
                int read = 0;

                // Copies the stream in 4096-byte chunks until read returns zero or less.
                do {
                    read = pendingStream.read(b);
                    if (read > 0) {
                        sink.write(b, 0, read);
                    }
                } while (read > 0);

                pendingStream = null;
            } catch (Throwable throwable) {
                LogUtil.error(TAG, "readUploadStream failed" + throwable.getMessage());
                throw new IOException(throwable);
            }
        }

        @Override
        public long contentLength() {
            return 0;
        }
    }

    /**
     * Maps the engine's request type numbers to the client's: 2→3, 3→4, 4→6, 6→2, 12→13, 13→14.
     * Any other value passes through unchanged, e.g. 5 stays 5.
     */
    public static int convertToOldRequestType(int uc_requestType) {
        switch (uc_requestType) {
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 6;
            }
            case 6: {
                return 2;
            }
            case 12: {
                return 13;
            }
            case 13: {
                return 14;
            }
        }
        return uc_requestType;
    }

    public interface OldRequestType {
    }

    public interface NetworkErrorCode {
    }

    public interface NetworkType {
    }

    public interface ResourceType {
    }
}
