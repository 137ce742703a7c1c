/*
 * Holds process-wide network switches, timeouts, limits and pre-connect host lists as static
 * volatile fields with built-in defaults, and overwrites them from the remote "container_config"
 * namespace. registerConfigListener applies the first non-empty update once and then unregisters
 * itself. It parses each key, falling back to the field's current value, recomputes the sampling
 * flags and rebuilds the host sets before running the caller's callback. Sampling flags come from
 * a per-device, per-weekday bucket compared against the configured rates. Readers go through
 * getters, and getRetryTimes and getPreResolveHosts each derive their result from several fields.
 */
package app.network;

import android.text.TextUtils;

import com.zalnotra.android.utils.LLog;
import com.zalnotra.android.utils.LazSafeParseUtil;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;
import com.ut.device.UTDevice;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.global.seller.center.middleware.log.LogUtil;
import appcontext.AppContextHolder;
import country.CountryProvider;

public class NetworkConfig {

    public static final String TAG = "c";
    /**
     * Set true by registerConfigListener only when enable_okhttp_network_4 is exactly "1"; any
     * other non-empty value sets it false.
     */
    public static volatile boolean enableOkhttpNetwork;//默认值为false
    public static volatile boolean enableKeepAliveWhenFail = false;//默认值为false
    public static volatile boolean enableWriteUcExtraInfoInHeader = false;//默认值为false
    public static volatile boolean enableRetry = true;//默认值为true
    public static volatile boolean enablePreConnect = true;//默认值为true
    /**
     * Raw count only; getRetryTimes reports 0 instead whenever enableRetry is false, so callers
     * should read it through that getter.
     */
    public static volatile int retryTimes = 1;//默认重试次数为1
    public static volatile int errorStackLevel = 5;//采集错误的调用栈层级 默认为5层
    public static volatile int preConnectKeepAliveDuration = 20 * 1000;//预链接的keepalive 时长 默认 20000
    public static volatile int connectTimeout = 30;//链接超时 默认为30
    public static volatile int readTimeout = 30;//读超时 默认为30
    /**
     * Per-host concurrent request cap; a max_request_per_host value from the remote config
     * replaces it.
     */
    public static volatile int maxRequestPerHost = 6;//默认最大请求数为6
    public static volatile boolean enableRetryWithMobileNetwork = true;//移动网络是否重试的控制
    public static volatile boolean enableUploadNetworkInfo = true;//默认开启网络状态上报控制
    public static volatile boolean enableUploadUt = true;//默认开启UT埋点控制
    public static volatile boolean enablePreConnectAlive = true;//默认值为true
    /**
     * Host names that getPreResolveHosts completes with the current country suffix; the static
     * block seeds this set, and applyResolveHosts clears and refills it.
     */
    public static volatile HashSet<String> preConnectHostsWithoutCountrySuffix = new HashSet<>();
    /**
     * Host names that getPreResolveHosts uses exactly as stored.
     */
    public static volatile HashSet<String> preConnectHosts = new HashSet<>();
    public static volatile HashSet<String> preConnectMethodGetUrls = new HashSet<>();
    /**
     * Percentage rate compared against a device bucket from 0 to 99 in updateSamplingFlags: 100
     * passes every bucket and 0 passes none.
     */
    public static int preConnectKeepAliveSampling = 100;//采样控制 默认全采
    public static int uploadNetworkInfoSampling = 100;//采样控制 默认全采
    public static int uploadUtSampling = 100;//采样控制 默认全采

    static {
        // These seeds match the fallback strings given to getConfig in registerConfigListener, so
        // the sets hold the same lists before and after an update that lacks these keys.
        Collections.addAll(preConnectHostsWithoutCountrySuffix, "home.example,m.vendor.example,vendor.example".split(","));
        Collections.addAll(preConnectHosts, "assets-cdn.example".split(","));
        Collections.addAll(preConnectMethodGetUrls, "https://edge.example/status".split(","));
    }

    public static boolean isEnableOkhttpNetwork() {
        return enableOkhttpNetwork;
    }

    /**
     * Like the other setters here, it stores the argument unchecked and returns it, so a call can
     * be used inline; no setter in this class checks a range.
     */
    public static boolean setEnableOkhttpNetwork(boolean enable) {
        enableOkhttpNetwork = enable;
        return enable;
    }

    public static boolean isEnableKeepAliveWhenFail() {
        return enableKeepAliveWhenFail;
    }

    public static boolean setEnableKeepAliveWhenFail(boolean state) {
        enableKeepAliveWhenFail = state;
        return state;
    }

    public static boolean isEnableWriteUcExtraInfoInHeader() {
        return enableWriteUcExtraInfoInHeader;
    }

    public static boolean setEnableWriteUcExtraInfoInHeader(boolean state) {
        enableWriteUcExtraInfoInHeader = state;
        return state;
    }

    public static boolean isEnableRetry() {
        return enableRetry;
    }

    public static boolean setEnableRetry(boolean state) {
        enableRetry = state;
        return state;
    }

    public static boolean isEnablePreConnect() {
        return enablePreConnect;
    }

    public static boolean setEnablePreConnect(boolean state) {
        enablePreConnect = state;
        return state;
    }

    public static boolean isEnableRetryWithMobileNetwork() {
        return enableRetryWithMobileNetwork;
    }

    public static boolean setEnableRetryWithMobileNetwork(boolean state) {
        enableRetryWithMobileNetwork = state;
        return state;
    }

    public static boolean isEnableUploadNetworkInfo() {
        return enableUploadNetworkInfo;
    }

    public static boolean isEnableUploadUt() {
        return enableUploadUt;
    }

    public static int getPreConnectKeepAliveSampling() {
        return preConnectKeepAliveSampling;
    }

    public static int setPreConnectKeepAliveSampling(int sampling) {
        preConnectKeepAliveSampling = sampling;
        return sampling;
    }

    public static int getUploadNetworkInfoSampling() {
        return uploadNetworkInfoSampling;
    }

    public static int setUploadNetworkInfoSampling(int sampling) {
        uploadNetworkInfoSampling = sampling;
        return sampling;
    }

    public static int getUploadUtSampling() {
        return uploadUtSampling;
    }

    public static int setUploadUtSampling(int sampling) {
        uploadUtSampling = sampling;
        return sampling;
    }

    /**
     * Call this after changing any of the three sampling rates, because storing a rate alone does
     * not change its enable flag until the flags are recomputed here.
     */
    public static void refreshSampling() {
        updateSamplingFlags();
    }

    public static boolean isEnablePreConnectAlive() {
        return enablePreConnectAlive;
    }

    public static int getPreConnectKeepAliveDuration() {
        return preConnectKeepAliveDuration;
    }

    public static int setPreConnectKeepAliveDuration(int duration) {
        preConnectKeepAliveDuration = duration;
        return duration;
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static int setConnectTimeout(int timeout) {
        connectTimeout = timeout;
        return timeout;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static int setReadTimeout(int timeout) {
        readTimeout = timeout;
        return timeout;
    }

    /**
     * Builds a fresh set on each call: the plain hosts, plus each suffix-less host with
     * getCountrySuffix appended. For example, with country "th" the seed "home.example" becomes
     * "home.example.co.th". When no listed country matches, the suffix is empty and those hosts
     * are added unchanged; duplicates collapse in the set.
     */
    public static HashSet<String> getPreResolveHosts() {
        HashSet<String> result = new HashSet<>(preConnectHosts);
        Iterator<String> iterator = preConnectHostsWithoutCountrySuffix.iterator();
        String suffix = getCountrySuffix();
        while (iterator.hasNext()) {
            result.add(iterator.next() + suffix);
        }
        return result;
    }

    /**
     * Returns the live shared set rather than a copy, so later changes by the caller or by
     * applyResolveHosts show through.
     */
    public static Set<String> getPreConnectMethodGetUrls() {
        return preConnectMethodGetUrls;
    }

    /**
     * Example: retryTimes 2 with enableRetry false yields 0.
     */
    public static int getRetryTimes() {
        return enableRetry ? retryTimes : 0;
    }

    public static int setRetryTimes(int times) {
        retryTimes = times;
        return times;
    }

    public static String getTag() {
        return TAG;
    }

    public static int getErrorStackLevel() {
        return errorStackLevel;
    }

    public static int getMaxRequestPerHost() {
        return maxRequestPerHost;
    }

    public static int setMaxRequestPerHost(int num) {
        maxRequestPerHost = num;
        return num;
    }

    public static int setErrorStackLevel(int level) {
        errorStackLevel = level;
        return level;
    }

    /**
     * Maps the country code, ignoring case, to a domain suffix, for example "MY" to ".com.my"; any
     * other code gives the empty string. The provider is queried again for each comparison.
     */
    public static String getCountrySuffix() {
        String suffix = "";
        if ("id".equalsIgnoreCase(CountryProvider.getCountryCode())) {
            suffix = ".co.id";
        } else if ("th".equalsIgnoreCase(CountryProvider.getCountryCode())) {
            suffix = ".co.th";
        } else if ("vn".equalsIgnoreCase(CountryProvider.getCountryCode())) {
            suffix = ".vn";
        } else if ("sg".equalsIgnoreCase(CountryProvider.getCountryCode())) {
            suffix = ".sg";
        } else if ("my".equalsIgnoreCase(CountryProvider.getCountryCode())) {
            suffix = ".com.my";
        } else if ("ph".equalsIgnoreCase(CountryProvider.getCountryCode())) {
            suffix = ".com.ph";
        }
        return suffix;
    }

    /**
     * Buckets the device by hashing its UTDevice id joined with today's Calendar day-of-week
     * number (1 to 7), so a device stays in one bucket through a day and may move to another the
     * next day.
     */
    public static void updateSamplingFlags() {
        try {
            String utdId = UTDevice.getUtdid(AppContextHolder.getContext()) + Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // A flag is true when abs(hash) % 100 is below its rate: bucket 37 passes a rate of 50
            // but not a rate of 30.
            enableUploadNetworkInfo = Math.abs(utdId.hashCode()) % 100 < uploadNetworkInfoSampling;
            enableUploadUt = Math.abs(utdId.hashCode()) % 100 < uploadUtSampling;
            enablePreConnectAlive = Math.abs(utdId.hashCode()) % 100 < preConnectKeepAliveSampling;
            LLog.d(TAG, "mPreConnectSampling is " + preConnectKeepAliveSampling + " mEnablePreConnectAlive is " + enablePreConnectAlive);
        } catch (Exception e) {
            // On any exception the UT and keep-alive flags turn off, while enableUploadNetworkInfo
            // keeps its previous value.
            enableUploadUt = false;
            enablePreConnectAlive = false;
            e.printStackTrace();
        }

    }

    //注册配置监听器
    public static void registerConfigListener(final Runnable callback) {
        //注册配置获取
        OrangeConfig.getInstance().registerListener(new String[]{"container_config"}, new OConfigListener() {
            @Override
            public void onConfigUpdate(String s, Map<String, String> map) {
                // Null or empty updates are ignored and leave the listener registered. The first
                // non-empty update unregisters it, so later remote changes are not applied through
                // this listener.
                if (map != null && !map.isEmpty()) {
                    OrangeConfig.getInstance().unregisterListener(new String[]{"container_config"}, this);
                    LLog.d(getTag(), "config is" + map);
                    // Each boolean key turns its switch on only for exactly "1". Any other
                    // non-empty value turns it off, and an empty value leaves the current setting.
                    // A missing key falls back to "0" for these first three keys and to "1" for
                    // the retry, pre-connect and mobile-retry keys.
                    String enableOkHttp = OrangeConfig.getInstance().getConfig(s, "enable_okhttp_network_4", "0");
                    if (!TextUtils.isEmpty(enableOkHttp)) {
                        setEnableOkhttpNetwork(TextUtils.equals(enableOkHttp, "1"));
                    }

                    String enabledKeepAliveWhenFail = OrangeConfig.getInstance().getConfig(s, "enable_keep_alive_when_fail", "0");
                    if (!TextUtils.isEmpty(enabledKeepAliveWhenFail)) {
                        setEnableKeepAliveWhenFail(TextUtils.equals(enabledKeepAliveWhenFail, "1"));
                    }

                    String enableWriteUcExtraInfoInHeader = OrangeConfig.getInstance().getConfig(s, "enable_write_uc_extra_info_in_header", "0");
                    if (!TextUtils.isEmpty(enableWriteUcExtraInfoInHeader)) {
                        setEnableWriteUcExtraInfoInHeader(TextUtils.equals(enableWriteUcExtraInfoInHeader, "1"));
                    }

                    // Both the fallback text given to getConfig and the fallback number given to
                    // parseInt are the field's current value, read through the *Default getters,
                    // so a missing key leaves the setting as it was.
                    setRetryTimes(LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "retry_times", String.valueOf(getRetryTimesDefault())), getRetryTimesDefault()));
                    setErrorStackLevel(LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "error_stack_level", String.valueOf(getErrorStackLevelDefault())), getErrorStackLevelDefault()));
                    setPreConnectKeepAliveDuration(LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "pre_connect_keep_alive_duration", String.valueOf(getPreConnectKeepAliveDurationDefault())), getPreConnectKeepAliveDurationDefault()));
                    setConnectTimeout(LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "connect_timeout", String.valueOf(getConnectTimeoutDefault())), getConnectTimeoutDefault()));
                    setReadTimeout(LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "read_timeout", String.valueOf(getReadTimeoutDefault())), getReadTimeoutDefault()));

                    String enableRetryConfig = OrangeConfig.getInstance().getConfig(s, "enable_retry", "1");
                    if (!TextUtils.isEmpty(enableRetryConfig)) {
                        setEnableRetry(TextUtils.equals(enableRetryConfig, "1"));
                    }

                    String enablePreConnectConfig = OrangeConfig.getInstance().getConfig(s, "enable_pre_connect", "1");
                    if (!TextUtils.isEmpty(enablePreConnectConfig)) {
                        setEnablePreConnect(TextUtils.equals(enablePreConnectConfig, "1"));
                    }

                    String enabledRetryWithMobileNetwork = OrangeConfig.getInstance().getConfig(s, "enable_retry_with_mobile_network", "1");
                    if (!TextUtils.isEmpty(enabledRetryWithMobileNetwork)) {
                        setEnableRetryWithMobileNetwork(TextUtils.equals(enabledRetryWithMobileNetwork, "1"));
                    }

                    // The three rates must be stored before refreshSampling below, which reads
                    // them to recompute the enable flags.
                    int preConnectKeepAliveSampling = LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "pre_connect_keep_alive_sampling", String.valueOf(getPreConnectKeepAliveSampling())), getPreConnectKeepAliveSampling());
                    setPreConnectKeepAliveSampling(preConnectKeepAliveSampling);
                    int uploadNetworkInfoSampling = LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "upload_network_info_sampling", String.valueOf(getUploadNetworkInfoSampling())), getUploadNetworkInfoSampling());
                    setUploadNetworkInfoSampling(uploadNetworkInfoSampling);
                    int uploadUtSampling = LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "upload_ut_sampling", String.valueOf(getUploadUtSampling())), getUploadUtSampling());
                    setUploadUtSampling(uploadUtSampling);
                    refreshSampling();

                    int maxRequestPerHost = LazSafeParseUtil.parseInt(OrangeConfig.getInstance().getConfig(s, "max_request_per_host", String.valueOf(getMaxRequestPerHostDefault())), getMaxRequestPerHostDefault());
                    setMaxRequestPerHost(maxRequestPerHost);

                    // Missing keys fall back to the same lists the static block seeds.
                    String resolveHost = OrangeConfig.getInstance().getConfig(s, "pre_connect_host", "assets-cdn.example");
                    String resolveHostWithoutCountrySuffix = OrangeConfig.getInstance().getConfig(s, "pre_connect_host_without_country_suffix", "home.example,m.vendor.example,vendor.example");
                    String methodGetUrls = OrangeConfig.getInstance().getConfig(s, "pre_connect_method_get_url", "https://edge.example/status");

                    // Each set is replaced wholesale, so a key that is present but empty leaves
                    // its set empty.
                    updateResolveHosts(resolveHost, resolveHostWithoutCountrySuffix, methodGetUrls);

                    // Runs after every value above is applied, and at most once per registration
                    // because the listener has already unregistered.
                    if (callback != null) {
                        callback.run();
                    }

                }
            }
        }, false);
    }

    /**
     * Clears and refills each set from a comma-separated string. Entries are not trimmed, so "a,
     * b" stores " b" with its space, and repeated names are kept once. A failure is only logged,
     * and it may leave the sets partly rebuilt because each set is cleared before it is filled.
     */
    public static void applyResolveHosts(String resolveHost, String resolveHostWithoutCountrySuffix, String methodGetUrls) {
        try {
            preConnectHosts.clear();
            if (!TextUtils.isEmpty(resolveHost)) {
                Collections.addAll(preConnectHosts, resolveHost.split(","));
            }
            preConnectHostsWithoutCountrySuffix.clear();
            if (!TextUtils.isEmpty(resolveHostWithoutCountrySuffix)) {
                Collections.addAll(preConnectHostsWithoutCountrySuffix, resolveHostWithoutCountrySuffix.split(","));
            }

            preConnectMethodGetUrls.clear();
            if (!TextUtils.isEmpty(methodGetUrls)) {
                Collections.addAll(preConnectMethodGetUrls, methodGetUrls.split(","));
            }

            LLog.d(TAG, String.format("mPreResolveHostsWithoutCountrySuffix is %s,mPreResolveHosts is %s,mPreResolveMethodGetUrls is %s", preConnectHostsWithoutCountrySuffix.toString(), preConnectHosts.toString(), preConnectMethodGetUrls.toString()));
        } catch (Throwable e) {
            LogUtil.logError("LazadaNetworkConfig", "updateResolveHosts " + e.getMessage());
        }
    }

    /**
     * Delegates to applyResolveHosts; registerConfigListener calls this name.
     */
    public static void updateResolveHosts(String resolveHost, String resolveHostWithoutCountrySuffix, String methodGetUrls) {
        applyResolveHosts(resolveHost, resolveHostWithoutCountrySuffix, methodGetUrls);
    }

    /**
     * Returns the live value, which may already hold a remotely set number, rather than a fixed
     * default; it serves as the parse fallback in registerConfigListener.
     */
    public static int getRetryTimesDefault() {
        return retryTimes;
    }

    public static int getErrorStackLevelDefault() {
        return errorStackLevel;
    }

    public static int getPreConnectKeepAliveDurationDefault() {
        return preConnectKeepAliveDuration;
    }

    public static int getConnectTimeoutDefault() {
        return connectTimeout;
    }

    public static int getReadTimeoutDefault() {
        return readTimeout;
    }

    public static int getMaxRequestPerHostDefault() {
        return maxRequestPerHost;
    }
}
