/*
 * Supplies the UC WebView engine with an OkHttp-based network layer, kept as a lazily built
 * singleton. initOkhttpAsync runs initOkhttp at most once in the background. On success it
 * prepares prefetching, subscribes to local events, requests a cellular network and installs
 * LazadaNetworkHostingService. On any throw it falls back to AliNetworkHostingService. Engine
 * requests become NetworkRequest2 objects that are either sent at once or formatted and sent
 * later.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.taobao.windvane.extra.uc.AliNetworkHostingService;
import android.taobao.windvane.extra.uc.WVUCWebView;

import androidx.annotation.NonNull;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.container.h5.monitor.H5ResourceMonitor;
import com.global.seller.center.container.h5.network.LazadaNetworkHostingService;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.log.LogUtil;
import com.uc.webview.export.extension.INetworkHostingService;
import com.uc.webview.export.internal.interfaces.EventHandler;
import com.uc.webview.export.internal.interfaces.INetwork;
import com.uc.webview.export.internal.interfaces.IRequest;

import appcontext.AppContextHolder;
import tasks.BackgroundTasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class OkHttpNetwork implements INetwork {
    public static final String TAG = "b";
    /**
     * Ensures only one initialization is ever scheduled. Nothing here resets it, so a failed
     * attempt is not retried through initOkhttpAsync.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public volatile static OkHttpNetwork INSTANCE;

    /**
     * Volatile because the background init task writes it and other threads read it. It is set
     * from ensureClient and reset to false if any later init step throws.
     */
    public volatile boolean initialized = false;
    public Network network;
    /**
     * True while a requestNetwork call is pending, so getCellularNetwork does not file a second
     * request before the callback answers.
     */
    public boolean cellularRequested = false;

    /**
     * Registered during initOkhttp. A local message of type 29 starts NetworkPrefetch, and other
     * types are ignored.
     */
    public final ILocalEventCallback eventCallback = new ILocalEventCallback() {
        @Override
        public String getEventType() {
            return TAG;
        }

        /**
         * 收到通知后处理
         *
         * @param localMessage 消息体
         */
        @Override
        public void onEvent(LocalMessage localMessage) {
            if (29 == localMessage.getType()) {
                NetworkPrefetch.getInstance().start();
            }
        }
    };

    public static OkHttpNetwork getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two. Volatile publishes
        // the finished object.
        if (INSTANCE == null) {
            synchronized (OkHttpNetwork.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OkHttpNetwork();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void clearUserSslPrefTable() {
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getNetworkType() {
        return 4;
    }

    @Override
    public void cancelPrefetchLoad() {
    }

    @Override
    public IRequest formatRequest(EventHandler handler, String url, String method, boolean trusted, Map<String, String> headers, Map<String, String> uploadFiles, Map<String, String> uploadFileSizes, Map<String, byte[]> uploadData, long uploadDataSize, int resourceType, int requestType) {
        NetworkRequest2 request = new NetworkRequest2(handler, url, method, trusted, headers, uploadFiles, uploadFileSizes, uploadData, uploadDataSize, resourceType, requestType);
        handler.setRequest(request);
        handler.setResourceType(resourceType);
        return request;
    }

    private void initOkhttp() {
        try {
            // A false result returns early without touching the WebView settings or the hosting
            // service, so whatever was configured before stays in place.
            initialized = NetworkRequest2.ensureClient();
            if (!initialized) {
                LogUtil.info(TAG, "init okhttp fail");
                return;
            }
            NetworkPrefetch.getInstance().init();
            com.microsoft.clarity.qi.a.b().h(eventCallback);
            // init cellular network
            initCellularNetwork();
            WVUCWebView.setUseTaobaoNetwork(false);
            WVUCWebView.setDegradeAliNetwork(true);
            INetworkHostingService.Instance.set(new LazadaNetworkHostingService());
            AppMonitor.Alarm.commitSuccess("monitor_module_init_okhttp", "monitor_point_init_okhttp", "");
            H5ResourceMonitor.sendUtEvent("initOkhttp", null);
            LogUtil.info(TAG, "init okhttp end");
        } catch (Throwable e) {
            LogUtil.info(TAG, "init okhttp error " + e.getMessage());
            Map<String, String> params = new HashMap<>();
            params.put("errorMsg", e.getMessage());
            H5ResourceMonitor.sendUtEvent("initOkhttpError", params);
            AppMonitor.Alarm.commitFail("monitor_module_init_okhttp", "monitor_point_init_okhttp", "", e.getMessage());
            WVUCWebView.setUseTaobaoNetwork(true);
            WVUCWebView.setDegradeAliNetwork(false);
            INetworkHostingService.Instance.set(new AliNetworkHostingService(AppContextHolder.getContext()));
            initialized = false;

        }
    }

    public boolean isAvailable() {
        return initialized && NetworkConfig.isEnableOkhttpNetwork();

    }

    /**
     * Returns null until the asynchronous request reports a network. A call made while a request
     * is pending returns the current value without asking again.
     */
    public Network getCellularNetwork() {
        if (this.network == null && !this.cellularRequested) {
            this.initCellularNetwork();
        }

        return this.network;
    }

    @Override
    public boolean requestURL(EventHandler handler, String url, String method, boolean trusted, Map<String, String> headers, Map<String, String> uploadFiles, Map<String, String> uploadFileSizes, Map<String, byte[]> uploadData, long uploadDataSize, int resourceType, int requestType) {
        // Unlike formatRequest, this sends the request immediately, returns the result of send and
        // does not set the resource type on the handler.
        NetworkRequest2 request = new NetworkRequest2(handler, url, method, trusted, headers, uploadFiles, uploadFileSizes, uploadData, uploadDataSize, resourceType, requestType);
        handler.setRequest(request);
        return request.send();
    }

    @Override
    public boolean sendRequest(IRequest request) {
        if (request instanceof NetworkRequest2) {
            return ((NetworkRequest2) request).send();
        }
        return false;
    }

    public void initOkhttpAsync() {
        // The cheap read skips the atomic update once initialization has been claimed, and
        // compareAndSet then lets only one of several concurrent callers schedule the task.
        if (initStarted.get()) {
            return;
        }
        if (initStarted.compareAndSet(false, true)) {
            BackgroundTasks.execute(() -> initOkhttp(), TAG);
        }
    }

    /**
     * Synchronized so concurrent callers cannot file overlapping requests. It returns at once if a
     * network is already known.
     */
    public final synchronized void initCellularNetwork() {
        try {
            if (this.network != null) {
                return;
            }
            NetworkRequest request = (new NetworkRequest.Builder()).addTransportType(0).addCapability(12).build();
            final ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            this.cellularRequested = true;
            connectivityManager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    OkHttpNetwork.this.network = network;
                    LogUtil.debug(TAG, "initCellularNetwork success");
                    // The callback unregisters itself after its first answer, so each request
                    // reports at most one result.
                    connectivityManager.unregisterNetworkCallback(this);
                    OkHttpNetwork.this.cellularRequested = false;
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // Failure clears network, so a later getCellularNetwork call files a new
                    // request.
                    OkHttpNetwork.this.network = null;
                    LogUtil.debug(TAG, "initCellularNetwork fail");
                    connectivityManager.unregisterNetworkCallback(this);
                    OkHttpNetwork.this.cellularRequested = false;
                }
            });
        } catch (Throwable e) {
            LogUtil.error(TAG, "initCellularNetwork " + e.getMessage());
        }
    }

}
