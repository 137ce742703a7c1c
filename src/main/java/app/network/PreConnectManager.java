/*
 * Keeps network connections to chosen hosts warm by firing small requests through the app's shared
 * OkHttp client and repeating them on a timer. Each host has at most one PreConnectTask in
 * preConnectTasks. schedulePreconnect adds or updates it, connectTask runs doPreconnect on a
 * background thread, and keepAlive walks a copy of the map, re-firing tasks whose interval has
 * passed and re-posting itself through AppContextHolder for the nearest next due time. The map is
 * guarded by the class lock, keepAlive is also synchronized on the instance, and reset() clears
 * everything and cancels the pending callback.
 */
package app.network;

import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.global.seller.center.middleware.log.LogUtil;
import com.zalnotra.android.utils.LLog;
import com.zalnotra.core.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import tasks.BackgroundTasks;
import appcontext.AppContextHolder;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PreConnectManager {
    public static volatile PreConnectManager instance;
    /**
     * Keyed by host, so URLs sharing a host share one task; reads and writes happen under the
     * PreConnectManager.class lock.
     */
    public final HashMap<String, PreConnectTask> preConnectTasks = new HashMap<>();
    public volatile String userAgent;
    /**
     * True while a keep-alive cycle is posted; schedulePreconnect and connectTask check it before
     * starting another loop.
     */
    public boolean scheduled = false;

    public static PreConnectManager getInstance() {
        if (instance == null) {
            synchronized (PreConnectManager.class) {
                if (instance == null) {
                    instance = new PreConnectManager();
                }
            }
        }
        return instance;
    }

    /**
     * Per-host state: the request to send, whether it repeats, when it last ran in uptime millis,
     * and a tally of outcomes used to stop repeating a failing host.
     */
    public static class PreConnectTask {
        public String host;
        public String url;
        public String method;
        public boolean keepAlive;

        public long lastRunTime = 0;
        public boolean done;
        public int successCount = 0;
        public int failCount = 0;

        public PreConnectTask(String host, String url, String method, boolean keepAlive) {
            this.host = host;
            this.url = url;
            this.method = method;
            this.keepAlive = keepAlive;
        }

        /**
         * Only kept-alive tasks repeat. Unless config allows repeating on failure, up to 12
         * successes tolerate at most 3 failures. Beyond that the failure rate must stay at or
         * under 20%, within a tiny float tolerance. Example: 20 successes and 5 failures gives
         * 5/25 = 0.2, allowed; 20 and 6 gives about 0.23, refused.
         */
        public boolean shouldPreconnect() {
            if (!keepAlive) {
                return false;
            }
            if (NetworkConfig.isEnableKeepAliveWhenFail()) {
                return true;
            }
            if (successCount <= 12) {
                return failCount <= 3;
            }
            float failRate = failCount * 1F / (successCount + failCount);
            return failRate - 0.2F < 1E-7F;
        }

        /**
         * done marks a request in flight: it is set before the background request and cleared by
         * its callbacks, so keepAlive skips a task still waiting on a reply.
         */
        public void markStarted() {
            done = true;
        }

        public void markFinished() {
            done = false;
        }

        public boolean matchesHost(String host) {
            return TextUtils.equals(this.host, host);
        }

        public boolean isSameTask(PreConnectTask task) {
            return this == task || matchesHost(task.host);
        }
    }

    public void preconnectDomain(String domain, String method) {
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        if (!NetworkConfig.isEnablePreConnectAlive()) {
            return;
        }
        try {
            String url = buildHttpsUrl(domain);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            schedulePreconnect(domain, url, method, true);
        } catch (Throwable t) {
            LogUtil.error("PreConnectManager", "startPreConnectWithDomain " + t.getMessage());
        }
    }

    /**
     * The host comes from the parsed URI, and URLs without one are dropped. Kept-alive URLs use
     * GET and one-shot warm-ups use HEAD.
     */
    public void preconnectUrl(String url, boolean keepAlive) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!NetworkConfig.isEnablePreConnect()) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return;
            }
            schedulePreconnect(host, url, keepAlive ? "GET" : "HEAD", keepAlive);
        } catch (Throwable t) {
            LogUtil.error("PreConnectManager", "startPreConnectWithUrl " + t.getMessage());
        }
    }

    /**
     * Deduplicates by host. A kept-alive task already present wins and the call is ignored. A
     * one-shot task younger than the keep-alive interval is updated in place with the new URL,
     * method and flag, and no extra request is sent; if it now needs keeping alive and no loop is
     * posted, the loop is posted with zero delay. An older task is replaced and a fresh request
     * fires, outside the lock.
     */
    public final void schedulePreconnect(@NonNull String host, @NonNull String url, @NonNull String method, boolean keepAlive) {
        if (url.startsWith("javascript")) {
            return;
        }
        PreConnectTask newTask;
        synchronized (PreConnectManager.class) {
            PreConnectTask oldTask = preConnectTasks.get(host);
            if (oldTask != null) {
                if (oldTask.keepAlive) {
                    return;
                }
                long currentRunTime = SystemClock.uptimeMillis() - oldTask.lastRunTime;
                if (currentRunTime < getKeepAliveInterval()) {
                    oldTask.keepAlive = keepAlive;
                    oldTask.url = url;
                    oldTask.method = method;
                    if (keepAlive && !scheduled) {
                        AppContextHolder.postDelayed(keepAliveRunnable, 0);
                    }
                    return;
                } else {
                    preConnectTasks.remove(host);
                }
            }
            newTask = new PreConnectTask(host, url, method, keepAlive);
            preConnectTasks.put(host, newTask);
        }
        connectTask(newTask, keepAlive);
    }

    public final String buildHttpsUrl(String domain) {
        return String.format(Locale.getDefault(), "https://%s", domain);
    }

    /**
     * Runs on BackgroundTasks. If the shared client does not exist yet, ensureClient is tried
     * once; if there is still no client, the task is marked finished so later cycles can retry it.
     * A kept-alive request starts the keepAlive loop once dispatched if none is running.
     */
    public final void connectTask(final PreConnectTask task, final boolean needKeepAlive) {
        task.markStarted();
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient httpClient = NetworkRequest2.client();
                    if (httpClient == null) {
                        NetworkRequest2.ensureClient();
                        httpClient = NetworkRequest2.client();
                    }
                    if (null == httpClient) {
                        task.markFinished();
                        return;
                    }
                    doPreconnect(httpClient, task);
                    if (needKeepAlive && !scheduled) {
                        keepAlive();
                    }
                } catch (Throwable t) {
                    LogUtil.error("PreConnectManager","connect " + t.getMessage());
                }
            }
        },"PreConnectManager");
    }

    public final Runnable keepAliveRunnable = () -> PreConnectManager.this.keepAlive();

    static final int MAX_DELAY_INTERVAL = 5 * 60 * 1000;
    static final int MIN_DELAY_INTERVAL = 10 * 1000;

    /**
     * Config duration clamped to the range 10 s to 5 min: a configured 5,000 ms becomes 10,000 and
     * 600,000 becomes 300,000.
     */
    public static int getKeepAliveInterval() {
        return Math.min(MAX_DELAY_INTERVAL, Math.max(MIN_DELAY_INTERVAL, NetworkConfig.getPreConnectKeepAliveDuration()));
    }

    /**
     * One timer cycle. It works on a snapshot copied under the class lock, so schedulePreconnect
     * can change the map meanwhile. Each idle, still-eligible task that is due fires again;
     * otherwise the time left until it is due can shorten the next delay, which starts at a full
     * interval. With the switch off, the loop stops and scheduled is cleared. With no tasks it
     * returns without re-posting.
     */
    public final synchronized void keepAlive() {
        try {
            if (!NetworkConfig.isEnablePreConnectAlive()) {
                scheduled = false;
                return;
            }
            if (preConnectTasks.isEmpty()) {
                return;
            }
            scheduled = true;
            final int keepAliveInterval = getKeepAliveInterval();
            int minimumDelay = keepAliveInterval;
            final HashMap<String, PreConnectTask> dupTasks;
            synchronized (PreConnectManager.class) {
                dupTasks = new HashMap<>(preConnectTasks);
            }
            for (Map.Entry<String, PreConnectTask> taskEntry : dupTasks.entrySet()) {
                PreConnectTask task = taskEntry.getValue();
                long startTime = SystemClock.uptimeMillis();
                if (task.done) {
                    continue;
                }

                if (!task.shouldPreconnect()) {
                    continue;
                }
                long currentRunTime = (startTime - task.lastRunTime);

                // The 200 ms slack fires tasks that are due very soon instead of posting a
                // near-zero delay. Example with a 60,000 ms interval: 59,900 ms since the last run
                // fires now, while 50,000 ms leaves 10,000, which becomes the delay if it is the
                // smallest.
                if (currentRunTime + 200 > keepAliveInterval) {
                    connectTask(task, true);
                    task.lastRunTime = startTime;
                } else {
                    minimumDelay = Math.min(minimumDelay, (int) (keepAliveInterval - currentRunTime));
                }
            }
            LLog.d("PreConnectManager", "post delay: " + minimumDelay);
            // Removing first keeps a single pending callback, since schedulePreconnect and this
            // loop post the same runnable.
            AppContextHolder.removeCallbacks(keepAliveRunnable);
            AppContextHolder.postDelayed(keepAliveRunnable, minimumDelay);
        } catch (Throwable t) {
            LogUtil.error("PreConnectManager", "keepAlive " + t.getMessage());
        }
    }

    /**
     * Sends the request asynchronously through a builder derived from the shared client. In OkHttp
     * such a derived client shares the connection pool, so the socket opened here is one that
     * later app requests can reuse.
     */
    public final void doPreconnect(@NonNull OkHttpClient client, PreConnectTask task) {
        try {
            new StringBuilder().append("start do request,url is ").append(task.url);
            final long preconnectStart = SystemClock.uptimeMillis();

            Request.Builder preConnectRequestBuilder = new Request.Builder();
            Request request = preConnectRequestBuilder.url(task.url)
                    .method(task.method, null)
                    .addHeader("user-agent", getUserAgent())
                    .build();

            // The network interceptor rewrites the reply to cache-control: no-store, so a response
            // cache on the client does not store this warm-up reply.
            client.newBuilder().addNetworkInterceptor(new Interceptor() {
                @NonNull
                @Override
                public Response intercept(@NonNull Chain chain) throws IOException {
                    try {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .removeHeader("pragma")
                                .removeHeader("cache-control")
                                .header("cache-control", "no-store")
                                .build();
                    } catch (Throwable throwable) {
                        throw new IOException(throwable);
                    }
                }
            }).build().newCall(request)
                    .enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            LogUtil.info("PreConnectManager", "preConnectImpl onFailure " + e.getMessage());
                            task.markFinished();
                            task.failCount++;
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            final long preconnectEnd = SystemClock.uptimeMillis();
                            final long spendMs = preconnectEnd - preconnectStart;
                            final int code = response.code();
                            new StringBuilder().append("preConnectImpl success ").append(code).append(" use=")
                                    .append(spendMs).append(" url=").append(task.url);
                            // close resource
                            response.close();
                            task.markFinished();
                            // Any 2xx or 3xx counts as success; for example 301 succeeds and 404
                            // fails. These tallies feed shouldPreconnect.
                            if (code >= 200 && code < 400) {
                                task.successCount++;
                            } else {
                                task.failCount++;
                            }
                        }
                    });
            // Stamped at dispatch rather than on completion, so the keep-alive interval is
            // measured from when the request was enqueued.
            task.lastRunTime = SystemClock.uptimeMillis();
        } catch (Throwable t) {
            LogUtil.error("PreConnectManager", "preConnectImpl " + t.getMessage());
        }
    }

    /**
     * Built once and cached in the volatile field; the string combines the OS release, device
     * model and app version name.
     */
    public final String getUserAgent() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        String ua = "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36" +
                " AliApp" + "(" + Config.VERSION_NAME + ") " +
                "okhttp/3.12.2 " +
                "Preload/1.1";
        userAgent = ua;
        return ua;
    }

    /**
     * Runs under the same class lock as map edits, so a schedulePreconnect cannot interleave with
     * the clear.
     */
    public void reset() {
        synchronized (PreConnectManager.class) {
            preConnectTasks.clear();
            scheduled = false;
            AppContextHolder.removeCallbacks(keepAliveRunnable);
            LogUtil.info("PreConnectManager", "reset");
        }
    }

    public void release() {

    }
}
