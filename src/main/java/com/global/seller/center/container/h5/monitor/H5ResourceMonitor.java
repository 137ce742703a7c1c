/*
 * Builds string maps of timing and response data for one H5 resource request from the fields and
 * durations of TimingEventListener, then sends them to a LazReport monitor and to a UT custom
 * event. The caller builds the monitor with the request url, sets useMobileNet and retryCount,
 * and, once the timings are filled in, calls either reportSuccess or onError/onWarning. Both
 * outcomes start from buildBaseMetrics. Success adds the response fields from
 * buildResponseMetrics, and failure adds a code and message. NetworkConfig flags decide which of
 * the two sinks gets each report, and the "error" field marks the outcome as "0" success, "1"
 * error or "2" warning.
 */
package com.global.seller.center.container.h5.monitor;

import android.text.TextUtils;

import app.network.NetworkConfig;
import app.network.TimingEventListener;

import com.global.seller.center.middleware.log.LogUtil;
import com.zalnotra.android.report.core.LazReportSys;
import com.zalnotra.android.report.core.ReportParams;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import appcontext.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class H5ResourceMonitor extends TimingEventListener {

    final private static String TAG = "LazH5ResourceMonitor";

    public final String url;

    /**
     * The caller sets this and retryCount before reporting, and buildBaseMetrics copies both into
     * every map. useMobileNet is written as "1"/"0" and retryCount as its decimal text, so the
     * defaults give "0" and "0".
     */
    public boolean useMobileNet = false;

    public int retryCount;

    public H5ResourceMonitor(String url) {
        this.url = url;
    }

    /**
     * Sends one UT custom hit on page "lsc_web_network_adapter" with event id 2101 and the outcome
     * type as its first argument. The whole metrics map goes as the hit's arguments, and the event
     * is logged only in debug builds.
     */
    public static void sendUtEvent(String type, Map<String, String> args) {
        Map<String, String> params = new UTOriginalCustomHitBuilder(
                "lsc_web_network_adapter",
                2101, // EVENT_ID
                type,
                null,
                null,
                args
        ).build();
        UTAnalytics.getInstance().getDefaultTracker().send(params);
        if (AppContextHolder.isDebug()) {
            LogUtil.debug(TAG, "event:" + type + " args:" + args);
        }
    }

    public void reportSuccess() {
        try {
            // Returns before any map is built when both sinks are switched off, so the timing
            // getters are not touched at all.
            if (!NetworkConfig.isEnableUploadNetworkInfo() && !NetworkConfig.isEnableUploadUt()) {
                return;
            }
            Map<String, String> args = buildResponseMetrics();
            LogUtil.debug(TAG, args.toString());
            if (args.size() == 0) {
                return;
            }
            // "0" marks success, where recordResult writes "1" for errors and "2" for warnings, so
            // both sinks can tell the outcome apart in the same field.
            args.put("error", "0");
            if (NetworkConfig.isEnableUploadNetworkInfo()) {
                reportToMonitor("success", args);
            }
            if (NetworkConfig.isEnableUploadUt()) {
                sendUtEvent("success", args);
            }
        } catch (Throwable ignore) {

        }
    }

    public final void reportToMonitor(String event, Map<String, String> metrics) {
        ReportParams params = ReportParams.create();
        for (Map.Entry<String, String> item : metrics.entrySet()) {
            params.set(item.getKey(), item.getValue());
        }
        // "event" is set after the metric copy, so a metric that happens to be keyed "event" is
        // overwritten by the outcome name.
        params.set("event", event);
        LazReportSys.getDefaultExecutor().report("Page_container_webview", "net_request_monitor", params);
    }

    /**
     * Adds the response fields on top of the base map. firstDataTime comes from requestDuration
     * and receiveTime from getBodyDuration. refer and cdnType are left out entirely when empty,
     * rather than sent as empty strings.
     */
    public final Map<String, String> buildResponseMetrics() {
        Map<String, String> metrics = buildBaseMetrics();
        metrics.put("responseCode", String.valueOf(statusCode));
        metrics.put("contentLength", String.valueOf(responseBodyBytes));
        metrics.put("contentType", contentType);
        metrics.put("dataFrom", getSource());
        metrics.put("firstDataTime", String.valueOf(requestDuration));
        metrics.put("receiveTime", String.valueOf(getBodyDuration()));
        metrics.put("speed", String.valueOf(getSpeed()));
        metrics.put("connectType", protocolName);
        if (!TextUtils.isEmpty(referer)) {
            metrics.put("refer", referer);
        }
        if (!TextUtils.isEmpty(cdnType)) {
            metrics.put("cdnType", cdnType);
        }
        return metrics;
    }

    public boolean isUseMobileNet() {
        return this.useMobileNet;
    }

    public String getIpPort() {
        // Joins the inherited ipAddress and port into one "host:port" string for the IPPort
        // metric.
        return ipAddress + ":" + port;
    }

    public final Map<String, String> buildBaseMetrics() {
        Map<String, String> args = new HashMap<>();
        args.put("url", url);
        args.put("retryCount", String.valueOf(retryCount));
        args.put("dnsTime", String.valueOf(getDnsDuration()));
        args.put("connectTime", String.valueOf(getConnectDuration()));
        args.put("IPPort", getIpPort());
        args.put("receiveDataSize", String.valueOf(responseBodyBytes));
        args.put("totalTime", String.valueOf(getTotalDuration()));
        args.put("useMobileNet", useMobileNet ? "1" : "0");
        // String.valueOf on a boolean gives "true"/"false" here, unlike the "1"/"0" used for
        // useMobileNet.
        args.put("openKeepAlive", String.valueOf(NetworkConfig.isEnablePreConnectAlive()));
        return args;
    }

    public void setUseMobileNet(boolean useMobileNet) {
        this.useMobileNet = useMobileNet;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void onError(String stat, int errorCode, String errorMsg) {
        recordResult(stat, errorCode, errorMsg, true);
        LogUtil.w(TAG, "request:" + url + " error: " + stat + " code:" + errorCode + " msg:" + errorMsg);
    }

    public void onWarning(String stat, int warnCode, String warnMsg) {
        recordResult(stat, warnCode, warnMsg, false);
    }

    /**
     * onError and onWarning both come through here. Errors are tagged "1" and warnings "2", and
     * both go to the monitor when network info upload is on. Only errors are sent to UT. Any
     * Throwable is dropped.
     */
    public final void recordResult(String stat, int errCode, String errMsg, boolean error) {
        try {
            Map<String, String> args = buildBaseMetrics();
            args.put("code", String.valueOf(errCode));
            args.put("msg", errMsg);
            if (error) {
                args.put("error", "1");
            } else {
                args.put("error", "2");
            }
            if (NetworkConfig.isEnableUploadNetworkInfo()) {
                reportToMonitor(stat, args);
            }
            if (error) {
                sendUtEvent(stat, args);
            }
        } catch (Throwable ignore) {

        }
    }
}
