/*
 * Sends one web-view resource request over a shared OkHttp client and streams the response back
 * through an EventHandler. The constructor builds the okhttp Request once from the URL, method,
 * headers and optional upload parts. send() then enqueues it with this object as the Callback, so
 * onResponse or onFailure runs on an OkHttp dispatcher thread. onResponse reports status and
 * headers, and readBody streams the body in chunks; onFailure may re-enqueue the same Request
 * through retryOnFailure, which tries the cellular network first. An H5ResourceMonitor collects
 * errors, protocol, retry counts and success throughout, and ensureClient() has to build the
 * static client before send() or any retry runs.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.container.h5.monitor.H5ResourceMonitor;
import com.global.seller.center.container.h5.network.IRequestBodyHandler;
import com.global.seller.center.middleware.log.LogUtil;
import com.uc.webview.export.internal.interfaces.EventHandler;
import com.uc.webview.export.internal.interfaces.IRequest;
import com.uc.webview.internal.interfaces.IPlatformPort;

import appcontext.AppContextHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.http.HttpMethod;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

/**
 * Serves as both the request object handed to the web view and the OkHttp callback for every call
 * it enqueues, including re-sends.
 */
public class NetworkRequest2 implements IRequest, okhttp3.Callback {
   /**
    * When true, each instance gets a request id and progress is logged; when false, requestId
    * stays 0.
    */
   public static final boolean debugEnabled = AppContextHolder.isDebuggable();
   public long requestId;
   /**
    * Shared by all instances and read or incremented only inside nextRequestId under the class
    * lock.
    */
   public static long requestCounter = 1L;
   public Call call;
   public Request request;
   public EventHandler eventHandler;
   public String url;
   public String method;
   public boolean isUCProxy;
   public Map<String, String> headers;
   public Map<String, String> ucHeaders;
   public Map<String, String> uploadFileMap;
   public Map<String, byte[]> uploadDataMap;
   public long uploadFileTotalLen;
   public int requestType;
   public int loadType;
   /**
    * Set by cancel() and checked by onResponse, onFailure and the read loop so that results stop
    * being delivered to the handler after a cancel.
    */
   public boolean canceled;
   /**
    * Remaining callback-level re-sends. It starts at NetworkConfig.getRetryTimes() and is lowered
    * by retryOnFailure, so the configured value minus this field is the number already used.
    */
   public int retryCount;
   /**
    * Created afresh in each send() only when retry is enabled; its own count is added in
    * reportRetrySuccess.
    */
   public RetryInterceptor retryInterceptor;
   public H5ResourceMonitor monitor;
   /**
    * Holds descriptors from openStream's fallback path so that closeDescriptors can release them
    * after a file part is written or on cancel.
    */
   public List<ParcelFileDescriptor> openedDescriptors;
   public IRequestBodyHandler bodyHandler;
   /**
    * Created lazily by ensureClient and shared by every request; send() and the retry paths derive
    * per-call clients from it.
    */
   public static OkHttpClient okHttpClient;

   /**
    * The lock is the class object, the same lock the static synchronized ensureClient uses, so
    * concurrent constructors get distinct ids starting at 1.
    */
   public static long nextRequestId() {
      synchronized(NetworkRequest2.class) {
         return requestCounter++;
      }
   }

   /**
    * Maps a failure to a negative code for the handler, first by the type of its cause and then by
    * substrings of the outer message; it returns -1 when nothing matches.
    */
   public static int errorCodeOf(@NonNull IOException exception) {
      int error = -1;
      // An exception with no cause is classified by its own type.
      Throwable cause = exception.getCause() == null ? exception : exception.getCause();
      if (cause instanceof UnknownHostException) {
         error = -2;
      } else if (cause instanceof ConnectionShutdownException) {
         error = -6;
      } else if (cause instanceof SocketException) {
         error = -6;
      } else if (cause instanceof SocketTimeoutException) {
         error = -8;
      } else {
         // The message checks run only when the cause type matched nothing, and they read the
         // outer exception's message, not the cause's.
         String message = exception.getMessage();
         if (message != null) {
            message = message.toLowerCase();
            if (message.contains("unable to resolve host")) {
               error = -2;
            } else if (message.contains("authentication")) {
               error = -4;
            } else if (message.contains("failed to connect")) {
               error = -6;
            } else if (message.contains("ssl handshake timed out")) {
               error = -11;
            } else if (message.contains("timeout")) {
               error = -8;
            }
         }
      }

      return error;
   }

   public static OkHttpClient client() {
      return okHttpClient;
   }

   /**
    * Any failure, including a missing context or service, reads as not connected.
    */
   public final boolean isWifiConnected() {
      boolean ok = false;

      try {
         ConnectivityManager cn = (ConnectivityManager)AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
         if (cn != null) {
            // Network type 1 is ConnectivityManager.TYPE_WIFI.
            NetworkInfo wifiNetwork = cn.getNetworkInfo(1);
            if (wifiNetwork != null && wifiNetwork.isConnected()) {
               ok = true;
            }
         }
      } catch (Throwable e) {
         LogUtil.error("ShopRequest", "retryWithUnsafeClientIfNeed:" + e.getMessage());
      }

      return ok;
   }

   /**
    * Synchronized so concurrent first callers build one client. When buildClient fails the field
    * stays null, false is returned, and a later call tries again.
    */
   public static synchronized boolean ensureClient() {
      if (okHttpClient == null) {
         okHttpClient = buildClient();
      }

      return okHttpClient != null;
   }

   /**
    * Redirects are off, so a 302 reaches onResponse as is. Timeouts are in seconds from
    * NetworkConfig, and the dispatcher caps concurrent requests per host.
    */
   public static OkHttpClient buildClient() {
      try {
         Dispatcher dispatcher = new Dispatcher();
         dispatcher.setMaxRequestsPerHost(NetworkConfig.getMaxRequestPerHost());
         return (new OkHttpClient.Builder()).followRedirects(false).connectTimeout(NetworkConfig.getConnectTimeout(), TimeUnit.SECONDS).readTimeout(NetworkConfig.getReadTimeout(), TimeUnit.SECONDS).dispatcher(dispatcher).build();
      } catch (Throwable e) {
         LogUtil.error("ShopRequest", "init okhttp client failed:" + e.getMessage());
         return null;
      }
   }

   /**
    * The order matters: the monitor and every field buildRequest reads must be set before the last
    * step builds the Request, and openedDescriptors must exist before any body can be written.
    */
   public NetworkRequest2(EventHandler eventHandler, String url, String method, boolean isUCProxy, Map<String, String> headers, Map<String, String> ucHeaders, Map<String, String> uploadFileMap, Map<String, byte[]> uploadDataMap, long uploadFileTotalLen, int requestType, int loadType) {
      this.retryCount = NetworkConfig.getRetryTimes();
      this.openedDescriptors = new ArrayList();
      if (debugEnabled) {
         LogUtil.info("ShopRequest", "create request in: " + method);
         this.requestId = nextRequestId();
      }

      this.eventHandler = eventHandler;
      this.url = url;
      // A null method is treated as GET, which applyMethod leaves as the builder default.
      this.method = method == null ? "GET" : method;
      this.isUCProxy = isUCProxy;
      this.headers = headers;
      this.ucHeaders = ucHeaders;
      this.uploadFileMap = uploadFileMap;
      this.uploadDataMap = uploadDataMap;
      this.uploadFileTotalLen = uploadFileTotalLen;
      this.requestType = requestType;
      this.loadType = loadType;
      this.monitor = new H5ResourceMonitor(url);
      this.buildRequest();
      if (debugEnabled) {
         LogUtil.info("ShopRequest", "create request id:" + this.requestId + " url:" + url);
      }

   }

   /**
    * Opens content URIs through the content resolver and anything else as a plain file path;
    * Uri.parse of "/sdcard/a.jpg" has a null scheme and takes the FileInputStream branch. Any
    * failure returns null, which writeTo turns into an IOException.
    */
   @Nullable
   public final InputStream openStream(String filePath) {
      InputStream ins = null;

      try {
         Uri uri = Uri.parse(filePath);
         if ("content".equals(uri.getScheme())) {
            try {
               ins = AppContextHolder.getContext().getContentResolver().openInputStream(uri);
            } catch (Throwable openError) {
               // Fall back to a file descriptor, which is released after the write or on cancel
               ParcelFileDescriptor fd = AppContextHolder.getContext().getContentResolver().openFileDescriptor(uri, "r");
               ins = new FileInputStream(fd.getFileDescriptor());
               this.openedDescriptors.add(fd);
            }
         } else {
            ins = new FileInputStream(filePath);
         }
      } catch (Throwable e) {
         LogUtil.warn("ShopRequest", "getFilePathFromUrl get Error:" + e.getMessage());
      }

      return ins;
   }

   /**
    * Builds the text passed to the handler: the outer message, then the cause's message if it
    * differs, then at most NetworkConfig.getErrorStackLevel() frames of the cause. For example, a
    * 30-frame stack with a level of 5 adds 5 lines.
    */
   public final String describeError(@NonNull IOException exception) {
      Throwable cause = exception.getCause() != null ? exception.getCause() : exception;
      StringBuilder sb = new StringBuilder();
      sb.append(exception.getMessage());
      if (cause != exception) {
         sb.append("\n");
         sb.append(cause.getMessage());
      }

      StackTraceElement[] stack = cause.getStackTrace();
      int maxErrorStackLevel = Math.min(stack.length, NetworkConfig.getErrorStackLevel());

      for(int i = 0; i < maxErrorStackLevel; ++i) {
         sb.append("\n");
         sb.append(stack[i]);
      }

      return sb.toString();
   }

   /**
    * Built once and reused: retries and re-sends enqueue this same Request. If building throws,
    * for example on a malformed URL, request stays null, the monitor gets -1001, and send()
    * returns false.
    */
   public Request buildRequest() {
      if (this.request != null) {
         return this.request;
      } else {
         try {
            okhttp3.Request.Builder body = (new okhttp3.Request.Builder()).url(this.url);
            Iterator iterator;
            Map.Entry entry;
            if (this.headers != null) {
               iterator = this.headers.entrySet().iterator();

               while(iterator.hasNext()) {
                  entry = (Map.Entry)iterator.next();

                  // A header that the builder rejects is logged and skipped alone, so one bad
                  // entry does not drop the rest.
                  try {
                     body.addHeader((String)entry.getKey(), (String)entry.getValue());
                  } catch (Exception e) {
                     LogUtil.error("ShopRequest", "add header exception:" + e.getMessage());
                  }
               }
            }

            // Extra ucHeaders are written as real request headers only when the config switch
            // allows it.
            if (this.ucHeaders != null && NetworkConfig.isEnableWriteUcExtraInfoInHeader()) {
               iterator = this.ucHeaders.entrySet().iterator();

               while(iterator.hasNext()) {
                  entry = (Map.Entry)iterator.next();

                  try {
                     body.addHeader((String)entry.getKey(), (String)entry.getValue());
                  } catch (Exception e) {
                     LogUtil.error("ShopRequest", "add header exception:" + e.getMessage());
                  }
               }
            }

            this.applyMethod(body);
            this.request = body.build();
            this.monitor.captureReferer(this.request);
         } catch (Exception e) {
            this.monitor.onError("SYS_ERROR", -1001, e.getMessage());
         }

         return this.request;
      }
   }

   /**
    * GET needs no call because it is the builder default. HEAD uses head(), methods for which
    * OkHttp permits a body get the streaming body from setBody, and any other method is set with
    * no body.
    */
   public void applyMethod(okhttp3.Request.Builder body) {
      if (!"GET".equals(this.method)) {
         if ("HEAD".equals(this.method)) {
            body.head();
         } else if (HttpMethod.permitsRequestBody(this.method)) {
            this.setBody(body);
         } else {
            body.method(this.method, (RequestBody)null);
         }
      }

   }

   /**
    * The anonymous body reads this object's fields when OkHttp asks for them rather than when it
    * is built, so a body handler set after construction is still used at write time.
    */
   public final void setBody(okhttp3.Request.Builder body) {
      if (debugEnabled) {
         LogUtil.info("ShopRequest", "setRequestBodyHandle id:" + this.requestId);
      }

      RequestBody innerBody = new RequestBody() {
         @Override
         @Nullable
         public MediaType contentType() {
            // No media type is attached, so OkHttp derives no Content-Type from the body and the
            // caller's own headers are what is sent.
            return null;
         }

         @Override
         public long contentLength() {
            // A caller-supplied Content-Length wins only when no upload total is known; a total of
            // 0 with header "512" gives 512. A non-numeric header throws NumberFormatException.
            if (NetworkRequest2.this.headers != null && NetworkRequest2.this.uploadFileTotalLen <= 0L) {
               String cnt = NetworkRequest2.this.headers.get("Content-Length");
               if (cnt != null) {
                  return Long.parseLong(cnt);
               }
            }

            // Returns -1 (unknown length) when no total is known and either upload map is null.
            // With a total of 0, no header and both maps present, this falls through and returns
            // 0.
            if (NetworkRequest2.this.uploadFileTotalLen <= 0L && (NetworkRequest2.this.uploadDataMap == null || NetworkRequest2.this.uploadFileMap == null)) {
               return -1L;
            }

            return NetworkRequest2.this.uploadFileTotalLen;
         }

         @Override
         public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // Upload parts are used only when both maps are present; otherwise the whole body
            // comes from bodyHandler.
            if (NetworkRequest2.this.uploadDataMap != null && NetworkRequest2.this.uploadFileMap != null) {
               // Parts are keyed by their index; each index is either a file or raw bytes
               int size = NetworkRequest2.this.uploadDataMap.size() + NetworkRequest2.this.uploadFileMap.size();

               for(int i = 0; i < size; ++i) {
                  // A file path is checked first, so an index present in both maps writes only the
                  // file. For example, data {"0"} and file {"1"} give size 2 and write the bytes
                  // first and then the file.
                  String filePath = NetworkRequest2.this.uploadFileMap.get(String.valueOf(i));
                  byte[] data = NetworkRequest2.this.uploadDataMap.get(String.valueOf(i));
                  if (filePath != null) {
                     Source source = null;

                     try {
                        InputStream ins = NetworkRequest2.this.openStream(filePath);
                        if (ins == null) {
                           throw new IOException("can not open file:" + filePath);
                        }

                        source = Okio.source(ins);
                        sink.writeAll(source);
                     } catch (Throwable e) {
                        // Any failure while copying, including a file that cannot be opened, is
                        // rethrown as an IOException carrying only the message, which fails the
                        // call.
                        throw new IOException(e.getMessage());
                     } finally {
                        if (source != null) {
                           Util.closeQuietly(source);
                        }

                        // Descriptors from the fallback open are released after every file part,
                        // whether or not the copy succeeded.
                        NetworkRequest2.this.closeDescriptors();

                     }
                  } else if (data != null) {
                     sink.write(data);
                  }
               }

            } else if (NetworkRequest2.this.bodyHandler == null) {
               throw new IOException("no body handler");
            } else {
               NetworkRequest2.this.bodyHandler.writeTo(sink);
            }
         }
      };

      try {
         // If the builder rejects the method-and-body pair, the error is only logged and the
         // builder keeps its earlier method.
         body.method(this.method, innerBody);
      } catch (Exception e) {
         LogUtil.warn("ShopRequest", "setRequestBodyHandle " + e.getMessage());
      }

   }

   /**
    * Used only when at least one upload map is null, and it has to be set before OkHttp writes the
    * body.
    */
   public void setBodyHandler(IRequestBodyHandler handler) {
      this.bodyHandler = handler;
   }

   @Override
   public void setEventHandler(EventHandler eventHandler) {
      this.eventHandler = eventHandler;
   }

   @Override
   public EventHandler getEventHandler() {
      return this.eventHandler;
   }

   @Override
   public Map<String, String> getHeaders() {
      return this.headers;
   }

   @Override
   public boolean getIsUCProxy() {
      return this.isUCProxy;
   }

   @Override
   public int getLoadtype() {
      return this.loadType;
   }

   @Override
   public String getMethod() {
      return this.method;
   }

   @Override
   public int getRequestType() {
      return this.requestType;
   }

   @Override
   public Map<String, String> getUCHeaders() {
      return this.ucHeaders;
   }

   @Override
   public Map<String, byte[]> getUploadDataMap() {
      return this.uploadDataMap;
   }

   @Override
   public Map<String, String> getUploadFileMap() {
      return this.uploadFileMap;
   }

   @Override
   public long getUploadFileTotalLen() {
      return this.uploadFileTotalLen;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   /**
    * Does nothing; completion is reported only through the EventHandler callbacks.
    */
   @Override
   public void waitUntilComplete(int waitTime) {
   }

   /**
    * Does nothing here.
    */
   @Override
   public void handleSslErrorResponse(boolean proceed) {
   }

   /**
    * Returns false when the Request could not be built or enqueuing threw, for example when the
    * shared client was never created. In that case the monitor gets -1002.
    */
   public boolean send() {
      try {
         if (debugEnabled) {
            LogUtil.info("ShopRequest", "send request in:" + this.requestId);
         }

         if (this.request == null) {
            return false;
         } else {
            if (NetworkConfig.isEnableUploadUt()) {
               H5ResourceMonitor.sendUtEvent("sendRequest", (Map)null);
            }

            OkHttpClient httpClient = client();
            // With retry enabled, a per-request client is derived from the shared one, adding this
            // request's retry interceptor and the monitor as event listener; the shared client
            // itself is not changed.
            if (NetworkConfig.isEnableRetry()) {
               this.retryInterceptor = new RetryInterceptor(NetworkConfig.getRetryTimes(), this.monitor);
               httpClient = httpClient.newBuilder().addInterceptor(this.retryInterceptor).eventListener(this.monitor).build();
            }

            this.call = httpClient.newCall(this.request);
            // enqueue makes the call asynchronous; the result arrives later in onResponse or
            // onFailure on a dispatcher thread.
            this.call.enqueue(this);
            if (debugEnabled) {
               LogUtil.info("ShopRequest", "send request end:" + this.requestId);
            }

            return true;
         }
      } catch (Throwable e) {
         this.monitor.onError("SYS_ERROR", -1002, e.getMessage());
         return false;
      }
   }

   /**
    * The flag is set before the OkHttp call is cancelled so that callbacks racing the cancel see
    * it. If send() never ran, call is null, the exception is reported as -1003, and the
    * descriptors are still closed in the finally block.
    */
   @Override
   public void cancel() {
      try {
         if (debugEnabled) {
            LogUtil.debug("ShopRequest", "cancel in:" + this.requestId);
         }

         this.canceled = true;
         this.call.cancel();
         if (debugEnabled) {
            LogUtil.debug("ShopRequest", "cancel :" + this.requestId);
         }
      } catch (Throwable e) {
         this.monitor.onError("SYS_ERROR", -1003, e.getMessage());
      } finally {
         try {
            this.closeDescriptors();
         } catch (Throwable releaseError) {
            LogUtil.debug("ShopRequest", "release fail when cancel:" + releaseError.getMessage());
         }

      }

   }

   /**
    * When there is no handler or the request was cancelled, the response is only closed. Otherwise
    * status and headers go to the handler before any body bytes.
    */
   @Override
   public void onResponse(@NonNull Call call, @NonNull Response res) throws IOException {
      if (this.eventHandler != null && !this.canceled) {
         // Taken when the callback starts, so the logged use time covers only body handling, not
         // the network wait.
         long requestTime = SystemClock.elapsedRealtime();
         int code = res.code();
         if (debugEnabled) {
            LogUtil.info("ShopRequest", "onResponse :" + this.requestId + " (" + code + ") current time:" + requestTime);
         }

         // The first argument is 2 for HTTP/2 and 1 for every other protocol.
         this.eventHandler.status(res.protocol() == Protocol.HTTP_2 ? 2 : 1, 0, code, "");
         Headers resHeaders = res.headers();
         Map<String, List<String>> headers = resHeaders.toMultimap();
         this.eventHandler.headers(headers);
         // Because redirects are not followed, a 302 ends here: the body is never read, the status
         // and headers have already been delivered, and success is reported.
         if (code == 302) {
            try {
               res.close();
            } catch (Exception closeError) {
               this.monitor.onError("SYS_ERROR", -1004, closeError.getMessage());
            }

            this.reportEagleId(resHeaders);
            if (debugEnabled) {
               long useTime = SystemClock.elapsedRealtime() - requestTime;
               LogUtil.info("ShopRequest", "onResponse end :" + this.requestId + " use time:" + useTime);
            }

            return;
         }

         boolean bodyRead = false;
         try {
            if (res.body() != null) {
               this.readBody(res);
            } else {
               LogUtil.debug("ShopRequest", "onResponse no body:" + this.url);
               this.eventHandler.endData();
            }
            // Set only after the body was fully handed over, so the finally block reports success
            // only for a complete read.
            bodyRead = true;
         } catch (StreamResetException e) {
            // A reset caused by our own cancel is silent. Any other reset is logged and reported
            // to the handler as an error.
            if (this.canceled) {
               return;
            }

            LogUtil.debug("ShopRequest", "onResponse StreamResetException :" + e.getMessage());
            this.eventHandler.error(errorCodeOf(e), this.describeError(e));
         } catch (OutOfMemoryError e) {
            // Under memory pressure, the platform port is asked to release memory before the error
            // is wrapped and reported.
            IPlatformPort port = IPlatformPort.Instance.get();
            if (port != null) {
               port.onLowMemory();
            }

            LogUtil.debug("ShopRequest", "onResponse OutOfMemoryError " + e.getMessage());
            IOException error = new IOException(e);
            if (!this.canceled) {
               this.eventHandler.error(errorCodeOf(error), this.describeError(error));
            }
            throw error;
         } catch (Throwable e) {
            LogUtil.debug("ShopRequest", "onResponse Throwable " + e.getMessage());
            IOException error = new IOException(e);
            if (!this.canceled) {
               this.eventHandler.error(errorCodeOf(error), this.describeError(error));
            }
            // The wrapped error is rethrown to OkHttp after the handler has been told, unless the
            // request was cancelled.
            throw error;
         } finally {
            // This finally block runs on every path out of the try, including the silent return
            // after a reset during cancel, so the response is always closed.
            try {
               res.close();
            } catch (Exception closeError) {
               this.monitor.onError("SYS_ERROR", -1004, closeError.getMessage());
            }

            if (bodyRead) {
               this.reportEagleId(resHeaders);
            }
            if (debugEnabled) {
               long useTime = SystemClock.elapsedRealtime() - requestTime;
               LogUtil.info("ShopRequest", "onResponse end :" + this.requestId + " use time:" + useTime);
            }
         }
      } else {
         try {
            res.close();
         } catch (Exception closeError) {
            this.monitor.onError("SYS_ERROR", -1004, closeError.getMessage());
         }
      }

   }

   /**
    * Failures first go to retryOnFailure; the handler and monitor see the error only once no
    * re-send was started.
    */
   @Override
   public void onFailure(@NonNull Call call, @NonNull IOException exception) {
      if (this.eventHandler != null && !this.canceled) {
         if (this.retryOnFailure(exception)) {
            return;
         }

         int error = errorCodeOf(exception);
         String message = this.describeError(exception);
         this.eventHandler.error(error, message);
         // Records how many callback-level re-sends were used; with 3 configured and retryCount at
         // 0, this is 3.
         this.monitor.setRetryCount(NetworkConfig.getRetryTimes() - this.retryCount);
         this.monitor.onError("SYS_ERROR", error, message);
         LogUtil.error("ShopRequest", "onFailure id:" + this.requestId + " msg " + message);
      }

   }

   /**
    * Streams the body to the handler in slices of at most 8192 bytes. The same array is reused for
    * every slice, so its contents are valid only for the first n bytes during each data call.
    */
   public final void readBody(@NonNull Response res) throws IOException {
      ResponseBody responseBody = res.body();
      if (responseBody == null) {
         this.eventHandler.endData();
      } else {
         BufferedSource resultSource = responseBody.source();
         String contentEncoding = res.header("content-encoding");
         // Only a gzip content-encoding is decoded here; any other encoding is passed through as
         // raw bytes.
         if ("gzip".equalsIgnoreCase(contentEncoding)) {
            GzipSource source = new GzipSource(resultSource);
            resultSource = Okio.buffer(source);
         }

         byte[] buffer = new byte[8192];
         long totalLength = 0L;

         int n;
         do {
            n = resultSource.read(buffer);
            if (n > 0) {
               this.eventHandler.data(buffer, n);
               totalLength += (long)n;
            }
         } while(n != -1 && !this.canceled);

         // Receives the total number of body bytes read, including when the read stopped because
         // of a cancel.
         this.monitor.setSendTime(totalLength);
         if (!this.canceled) {
            if (debugEnabled) {
               LogUtil.info("ShopRequest", "readBodyBySlice " + this.requestId + " receive body size:" + totalLength);
            }

            this.eventHandler.endData();
            this.reportRetrySuccess();
         }

      }
   }

   // Re-sends the request over the cellular network while Wi-Fi is connected, alternating with normal retries
   public final boolean retryOnMobile() {
      // Each failure alternates between the two paths: if the last re-send went over mobile, the
      // flag is cleared and false makes the caller do a normal re-send.
      if (!NetworkConfig.isEnableRetryWithMobileNetwork()) {
         return false;
      } else if (this.monitor.isUseMobileNet()) {
         this.monitor.setUseMobileNet(false);
         return false;
      } else if (!this.isWifiConnected()) {
         return false;
      } else {
         try {
            Network cellular = OkHttpNetwork.getInstance().getCellularNetwork();
            if (cellular == null) {
               return false;
            } else {
               SocketFactory socketFactory = cellular.getSocketFactory();
               // Binds sockets to the cellular network through its socket factory. This client
               // carries no retry interceptor or event listener.
               OkHttpClient client = client().newBuilder().socketFactory(socketFactory).build();
               this.call = client.newCall(this.request);
               this.call.enqueue(this);
               this.monitor.setUseMobileNet(true);
               LogUtil.info("ShopRequest", "retryIfNeed use mobile network");
               return true;
            }
         } catch (Throwable e) {
            LogUtil.error("ShopRequest", "retryWithUnsafeClientIfNeed:" + e.getMessage());
            return false;
         }
      }
   }

   /**
    * The count is lowered before any attempt, so with retryCount 2 at most two re-sends happen,
    * whichever network each one uses. The plain re-send uses the shared client without the retry
    * interceptor.
    */
   public final boolean retryOnFailure(IOException exception) {
      if (this.retryCount <= 0) {
         return false;
      } else {
         --this.retryCount;
         if (this.retryOnMobile()) {
            return true;
         } else {
            OkHttpClient httpClient = client();
            this.call = httpClient.newCall(this.request);
            this.call.enqueue(this);
            if (debugEnabled) {
               LogUtil.debug("ShopRequest", "onFailure RetryInterceptor retry " + this.request.url());
            }

            return true;
         }
      }
   }

   /**
    * A descriptor that fails to close is logged, and the loop continues with the rest.
    */
   public final void closeDescriptors() {
      if (this.openedDescriptors.size() > 0) {
         Iterator iterator = this.openedDescriptors.iterator();

         while(iterator.hasNext()) {
            ParcelFileDescriptor fd = (ParcelFileDescriptor)iterator.next();

            try {
               fd.close();
            } catch (Exception e) {
               LogUtil.debug("ShopRequest", "release :" + e.getMessage());
            }
         }
      }

   }

   public final void reportEagleId(Headers resHeaders) {
      // Called after a 302 and after every successful body read. Monitor errors are
      // only logged.
      try {
         // OkHttp's Headers lookup ignores case, so any capitalisation of the header is found; a
         // missing header passes null.
         String eagleId = resHeaders.get("eagleid");
         this.monitor.setNetworkType(eagleId);
         this.monitor.reportSuccess();
      } catch (Throwable e) {
         LogUtil.error("ShopRequest", e.getMessage());
      }

   }

   /**
    * Adds callback-level re-sends to the interceptor's retries. With 3 configured, retryCount 2
    * and an interceptor count of 2, rc is 3 and a RETRY_SUC warning carries 3; with rc 0 nothing
    * is reported.
    */
   public final void reportRetrySuccess() {
      int rc = NetworkConfig.getRetryTimes() - this.retryCount;
      if (this.retryInterceptor != null) {
         rc += this.retryInterceptor.getRetryCount();
      }

      if (rc > 0) {
         this.monitor.setRetryCount(rc);
         this.monitor.onWarning("RETRY_SUC", 0, "");
      }
   }

   /**
    * An application interceptor added in send() that re-proceeds the same request while the status
    * code is outside 200 to 499. Its count persists across intercept calls on the same instance,
    * and each send() makes a new one.
    */
   public static class RetryInterceptor implements Interceptor {
      public int maxRetries;
      public H5ResourceMonitor monitor;
      public int retryCount = 0;

      public RetryInterceptor(int max, H5ResourceMonitor monitor) {
         this.maxRetries = max;
         this.monitor = monitor;
      }

      public int getRetryCount() {
         return this.retryCount;
      }

      @Override
      @NonNull
      public Response intercept(@NonNull okhttp3.Interceptor.Chain chain) throws IOException {
         Response response = null;

         try {
            Request request = chain.request();

            // For example, with maxRetries 3 and a server answering 503 every time, there are 4
            // proceeds, retryCount ends at 3, and the last 503 is returned to onResponse.
            for(response = chain.proceed(request); !this.isSuccessful(response) && this.retryCount < this.maxRetries; response = chain.proceed(request)) {
               ++this.retryCount;
               LogUtil.debug("ShopRequest", "RetryInterceptor retry " + request.url());
               // Each rejected response is closed before proceeding again, which releases its
               // connection for the next attempt.
               response.close();
            }

            return response;
         } catch (IOException e) {
            // IOExceptions propagate unchanged so that onFailure can classify them; other
            // throwables are wrapped, keeping only their message.
            throw e;
         } catch (Throwable e) {
            LogUtil.error("ShopRequest", e.getMessage());
            throw new IOException(e.getMessage());
         } finally {
            // Reports the last response seen, which is null if the first proceed threw.
            this.reportResponse(response);
         }
      }

      public final boolean isSuccessful(Response response) {
         int code = response.code();
         // Client errors in the 4xx range count as success and are not retried; 5xx and anything
         // below 200 are.
         return code >= 200 && code < 500;
      }

      /**
       * Any monitor failure is swallowed so that it cannot change the response returned to OkHttp.
       */
      public final void reportResponse(Response response) {
         try {
            if (response != null) {
               this.monitor.recordProtocol(response.protocol());
               this.monitor.captureResponse(response);
            }
         } catch (Throwable ignored) {
            // monitoring failures must not affect the request
         }

      }
   }
}
