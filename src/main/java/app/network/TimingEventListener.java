/*
 * Collects per-call timing and response details from OkHttp's event callbacks into public fields
 * for later reporting. Event timestamps use SystemClock.elapsedRealtime, and the call start is
 * taken when the listener is constructed. The getters turn these values into durations, a download
 * speed and a source label. String fields start as "NA" until an event fills them, and both the
 * connect events and the response headers feed the address and protocol.
 */
package app.network;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * Taken at construction rather than at OkHttp's callStart event, so getTotalDuration counts
     * from when the listener was created.
     */
    public final long callStartMillis;
    public int statusCode;
    public long responseBodyBytes;
    /**
     * Derived from OkHttp's sent and received timestamps in wall-clock millis, not from the
     * elapsedRealtime fields.
     */
    public long requestDuration;
    public String protocolName;
    public String contentType;
    public String referer;
    public String cdnType;

    public String ipAddress;
    public int port;
    public boolean fromCache;
    public long dnsStartTime;
    public long dnsEndTime;
    public long connectStartTime;
    public long connectEndTime;
    public long responseBodyStartTime;
    public long responseBodyEndTime;

    public long sendTime;

    public String networkType;

    public TimingEventListener() {
        this.callStartMillis = SystemClock.elapsedRealtime();
        responseBodyBytes = 0;
        requestDuration = 0;
        protocolName = "NA";
        contentType = "NA";
        referer = "NA";
        cdnType = "NA";
        ipAddress = "";
        fromCache = false;
        dnsStartTime = 0;
        dnsEndTime = 0;
        connectStartTime = 0;
        connectEndTime = 0;
        responseBodyStartTime = 0;
        responseBodyEndTime = 0;
        sendTime = 0;
        networkType = "NA";
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        dnsStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        dnsEndTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        // connectStart has no protocol yet, so passing null leaves protocolName untouched;
        // connectEnd then records the negotiated one.
        connectStartTime = SystemClock.elapsedRealtime();
        recordAddress(inetSocketAddress,null);
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol) {
        connectEndTime = SystemClock.elapsedRealtime();
        recordAddress(inetSocketAddress,protocol);
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        responseBodyStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        responseBodyEndTime = SystemClock.elapsedRealtime();
        this.responseBodyBytes = byteCount;
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        captureReferer(request);
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        captureResponse(response);
        if (response != null){
            recordProtocol(response.protocol());
        }
    }

    /**
     * Negative results, as when only dnsStart fired and the end is still 0, are clamped to 0; when
     * neither event fired, both are 0.
     */
    public long getDnsDuration() {
        long duration = dnsEndTime - dnsStartTime;
        return duration >= 0 ? duration : 0;
    }

    public long getConnectDuration() {
        long duration = connectEndTime - connectStartTime;
        return duration >= 0 ? duration : 0;
    }

    /**
     * Not clamped; it stays 0 when neither body event fired.
     */
    public long getBodyDuration() {
        return responseBodyEndTime - responseBodyStartTime;
    }

    /**
     * Bytes per second: 50,000 bytes over 250 ms gives 200,000. Returns 0 when there are no bytes
     * or no positive body time.
     */
    public float getSpeed() {
        return responseBodyBytes > 0 && getBodyDuration() > 0 ? (((float) responseBodyBytes) * 1000) / getBodyDuration() : 0;
    }

    public long getTotalDuration() {
        // While the body has not ended, it measures up to now, so an unfinished or failed call
        // reports the time elapsed so far.
        long endTime = responseBodyEndTime == 0 ? SystemClock.elapsedRealtime() : responseBodyEndTime;
        return endTime - callStartMillis;
    }

    public void captureReferer(Request request) {
        if (request == null) return;
        try {
            // Until this runs, referer is "NA", which is non-empty, so captureResponse falls back
            // to response.request() only after a request whose Referer header was absent and
            // produced null.
            referer = request.headers().get("Referer");
        } catch (Exception ignore) {
        }
    }

    public void captureResponse(@NonNull Response response) {
        try {
            statusCode = response.code();
            requestDuration = response.receivedResponseAtMillis() - response.sentRequestAtMillis();

            if (TextUtils.isEmpty(referer)) {
                captureReferer(response.request());
            }
            Headers headers = response.headers();
            if (headers == null) return;
            contentType = headers.get("Content-Type");
            cdnType = headers.get("cdn-type");
            // A response carrying a cacheResponse counts as from cache unless its status is 304,
            // which getSource labels separately.
            if (statusCode != 304 && response.cacheResponse() != null) {
                fromCache = true;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns disk for cached replies (set here or by markFromCache), cache for 304, and net
     * otherwise; fromCache is checked first.
     */
    public String getSource() {
        if (fromCache) {
            return "disk";
        } else if (statusCode == 304) {
            return "cache";
        } else {
            return "net";
        }
    }

    public String getIp() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    /**
     * Keeps earlier values when the address is unresolved, the host string is empty or the port is
     * 0; exceptions are swallowed.
     */
    public void recordAddress(InetSocketAddress inetSocketAddress, @Nullable Protocol protocol) {
        try {
            InetAddress inetAddress = inetSocketAddress.getAddress();
            if (inetAddress == null) {
                return;
            }
            String ip = inetAddress.getHostAddress();
            if (!TextUtils.isEmpty(ip)) {
                this.ipAddress = ip;
            }
            int port = inetSocketAddress.getPort();
            if (port != 0) {
                this.port = port;
            }
            recordProtocol(protocol);
        } catch (Throwable e) {
        }
    }

    public void recordProtocol(@Nullable Protocol protocol){
        if (protocol != null) {
            this.protocolName = protocol.toString();
        }
    }

    /**
     * sendTime and networkType are filled in only through these setters, not by any event here.
     */
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void markFromCache() {
        this.fromCache = true;
    }
}
