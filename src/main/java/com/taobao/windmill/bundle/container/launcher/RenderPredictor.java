/*
 * Chooses the renderer page URL to load by counting how often each URL was recorded in the last
 * five days and picking the most frequent one. It falls back to a remotely configured or built-in
 * default. recordRenderUrl adds a record, updates the in-memory urlWeights counts, saves the
 * newest-first record list and recomputes currentRenderUrl through predictMaxWeightRenderUrl;
 * getPredictedRenderUrl then returns that value. The record list is loaded lazily by
 * getRecordList, and urlWeights is built from it on the first prediction; later predictions only
 * rescan urlWeights. Setting closeRenderUrlPredict to "true" makes getPredictedRenderUrl return
 * the default and recordRenderUrl store nothing.
 */
package com.taobao.windmill.bundle.container.launcher;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.microsoft.clarity.gj0.b;
import com.microsoft.clarity.lj0.g;
import com.microsoft.clarity.qj0.e;
import com.microsoft.clarity.qj0.f;
import com.taobao.windmill.bundle.container.utils.VersionUtils;
import com.taobao.windmill.service.IWMLRemoteConfigService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Web环境预测器，可以预测出当前设备上最适合使用的webview地址。
 */

public class RenderPredictor {
    public static final String defaultRenderUrl = "https://g.alicdn.com/code/npm/miniapp-framework/0.1.74/dist/native/renderer.html";

    /**
     * Five days is 432,000,000 ms; the int product fits before it is widened to long.
     */
    public static final long expireMillis = 5 * 24 * 60 * 60 * 1000; // renderRecord 缓存时长, 5天

    /**
     * The default URL starts with this weight, so another URL must be recorded more often than
     * this to win. It also sets the record cap at ten times the weight.
     */
    public static final int defaultWeight = 2; // 缓存主包地址，默认的权重

    /**
     * Created on the first getInstance call.
     */
    public static RenderPredictor instance;

    // <renderUrl,weight>
    public Map<String, Integer> urlWeights;

    /**
     * Newest-first list of records. It is null until getRecordList runs, and saveRecords writes
     * this same list.
     */
    public List<Record> renderRecords;

    /**
     * Winner of the last prediction. It is null before any prediction, and then
     * getPredictedRenderUrl returns the default.
     */
    public String currentRenderUrl;

    public static RenderPredictor getInstance() {
        if (instance == null) {
            instance = new RenderPredictor();
        }
        return instance;
    }

    public static String getRenderUrl() {
        IWMLRemoteConfigService wmlRemoteConfigService = b.f().g(IWMLRemoteConfigService.class);
        String renderUrl = null;
        if (wmlRemoteConfigService != null) {
            Map<String, String> configMap = wmlRemoteConfigService.getConfigsByGroup("group_windmill_performance");
            if (configMap != null && !configMap.isEmpty()) {
                renderUrl = configMap.get("renderUrl");
            }
        }
        // A missing service, an empty group or an empty renderUrl value all fall back to
        // defaultRenderUrl.
        return TextUtils.isEmpty(renderUrl) ? defaultRenderUrl : renderUrl;
    }

    public static int getDefaultRenderUrlWeight() {
        IWMLRemoteConfigService wmlRemoteConfigService = b.f().g(IWMLRemoteConfigService.class);
        int defaultRenderUrlWeight = defaultWeight;
        if (wmlRemoteConfigService != null) {
            Map<String, String> configMap = wmlRemoteConfigService.getConfigsByGroup("group_windmill_performance");
            if (configMap != null && !configMap.isEmpty()) {
                String weightStr = configMap.get("defaultRenderUrlWeight");
                try {
                    if (!TextUtils.isEmpty(weightStr)) {
                        // A non-numeric value throws here and leaves the weight at 2. A value of 0
                        // or below makes maxRecordCount 0 or negative, so every record is dropped.
                        defaultRenderUrlWeight = Integer.parseInt(weightStr);
                    }
                } catch (Exception e) {
                    Log.e("RenderPool", "getMainRenderUrlWeight error", e);
                }
            }
        }
        return defaultRenderUrlWeight;
    }

    public static boolean isRenderUrlPredictClosed() {
        IWMLRemoteConfigService wmlRemoteConfigService = b.f().g(IWMLRemoteConfigService.class);
        if (wmlRemoteConfigService != null) {
            Map<String, String> configMap = wmlRemoteConfigService.getConfigsByGroup("group_windmill_performance");
            if (configMap != null && !configMap.isEmpty()) {
                String value = configMap.get("closeRenderUrlPredict");
                // Only the exact string "true" disables prediction; any other value leaves it on.
                if ("true".equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getPredictedRenderUrl() {
        String defaultUrl = getRenderUrl();
        // 全局关闭预测功能
        if (g.g() || isRenderUrlPredictClosed()) {
            Log.d("RenderPool", "predict render url closed.");
            return defaultUrl;
        }
        return TextUtils.isEmpty(currentRenderUrl) ? defaultUrl : currentRenderUrl;
    }

    public final List<Record> getRecordList() {
        if (renderRecords == null) {
            // The list is assigned before parsing. After a failed parse, later calls return the
            // empty list and do not retry.
            renderRecords = new ArrayList<>();
            String json = f.f(b.f().b(), "renderUrlRecordList", null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<Record> records = JSON.parseObject(json, new TypeReference<List<Record>>() {
                    });
                    if (records != null && !records.isEmpty()) {
                        renderRecords.addAll(records);
                    }
                } catch (Exception e) {
                    // Overwrites the unparsable value so that later loads skip parsing it.
                    f.j(b.f().b(), "renderUrlRecordList", "");
                    Log.e("RenderPool", "initRenderUrlRecordList json parse error", e);
                }
            }
        }
        return renderRecords;
    }

    public static boolean isSupportLazyLoad(String url) {
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(url);
        String version = "";
        while (matcher.find()) {
            version = matcher.group();
        }
        if (!TextUtils.isEmpty(version)) {
            try {
                return VersionUtils.compareVersion("", version, "");
            } catch (Exception e) {
                Log.e("RenderPool", "isSupportLazyLoad version compare error", e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 预测使用频率最高的renderUrl
     *
     * @throws Exception 注意异常， 需捕获
     */
    public String predictMaxWeightRenderUrl(final String defaultRenderUrl) throws Exception {
        // Reset to the default first, so the default is returned when no recorded URL beats its
        // weight.
        currentRenderUrl = defaultRenderUrl; // 重置
        // 更新缓存，直接从内存中遍历取
        if (urlWeights == null) {
            final List<Record> renderRecordList = getRecordList();

            int defaultRenderUrlWeight = getDefaultRenderUrlWeight();

            int maxWeight = defaultRenderUrlWeight; // 初始最大权重为默认地址的权重
            // With the default weight of 2, this keeps the 20 newest records.
            final int maxRecordCount = 10 * defaultRenderUrlWeight; // 最多保留的记录条数
            int count = 0; // 已处理的记录条数
            long currentTime = System.currentTimeMillis();

            urlWeights = new ConcurrentHashMap<>();
            // 默认地址使用默认权重
            urlWeights.put(defaultRenderUrl, defaultRenderUrlWeight);
            Iterator<Record> iterator = renderRecordList.iterator();
            while (iterator.hasNext()) {
                // 时间维度处理
                Record record = iterator.next();
                // Records are newest first, so expired records and those past the cap are the
                // oldest. Both are removed from renderRecords itself; the pruned list is only
                // saved by the next saveRecords call.
                if (currentTime - record.timeStamp > expireMillis) {
                    iterator.remove();
                    continue;
                }

                // 缓存大小处理
                if (count >= maxRecordCount) {
                    iterator.remove();
                    continue;
                }

                int newWeight;
                // A record whose URL equals defaultRenderUrl counts up from the default weight,
                // not from 0.
                if (urlWeights.containsKey(record.renderUrl)) { // 已经包含，则递增
                    newWeight = urlWeights.get(record.renderUrl) + 1;
                    urlWeights.put(record.renderUrl, newWeight);
                } else { // 新增
                    newWeight = 1;
                    urlWeights.put(record.renderUrl, newWeight);
                }

                // The comparison is strict. With weight 2 and records A, A, B, A, A reaches 3 on
                // its third occurrence and replaces the default; a URL that only reaches 2 ties
                // and loses.
                if (maxWeight < newWeight) { // 记录最大权重
                    maxWeight = newWeight;
                    currentRenderUrl = record.renderUrl;
                }
                count++;
            }
        } else {
            // Later calls skip the records and rescan the stored counts. ConcurrentHashMap
            // iteration order is unspecified, so among equal weights the first one visited wins.
            // Nothing in this class resets urlWeights, so expired records are never subtracted
            // here.
            int maxWeight = 0; // 初始最大权重为0
            for (String url : urlWeights.keySet()) {
                int weight = urlWeights.get(url);
                if (maxWeight < weight) { // 记录最大权重
                    maxWeight = weight;
                    currentRenderUrl = url;
                }
            }
        }
        Log.d("RenderPool", "maxWeightRenderUrl is: " + currentRenderUrl);
        return currentRenderUrl;
    }

    /**
     * 记录每一条 renderUrl
     */
    public void recordRenderUrl(final String url) {
        if (g.g() || isRenderUrlPredictClosed()) {
            return;
        }
        Runnable action = new Runnable() {
            @Override
            public void run() {
                try {
                    // The first prediction builds urlWeights and loads renderRecords; both are
                    // used below.
                    if (urlWeights == null) {
                        predictMaxWeightRenderUrl(getRenderUrl());
                    }
                    Uri uri = Uri.parse(url);
                    // Removing the query string makes URLs that differ only in parameters count as
                    // one entry.
                    String newUrl = uri.buildUpon().clearQuery().build().toString();

                    // URLs rejected by isSupportLazyLoad are neither counted nor stored.
                    if (!isSupportLazyLoad(newUrl)) {
                        return;
                    }

                    // 更新权重
                    if (urlWeights.containsKey(newUrl)) {
                        urlWeights.put(newUrl, urlWeights.get(newUrl) + 1);
                    } else {
                        urlWeights.put(newUrl, 1);
                    }
                    // 新增一条记录
                    renderRecords.add(0, new Record(newUrl, System.currentTimeMillis()));
                    // The record was inserted at index 0 to keep the list newest first, which the
                    // pruning in predictMaxWeightRenderUrl relies on.
                    Log.d("RenderPool", "record render url: " + url);
                    // 缓存
                    saveRecords();
                    // 预测最佳url
                    predictMaxWeightRenderUrl(getRenderUrl());
                } catch (Exception e) {
                    // Failures, including any thrown by predictMaxWeightRenderUrl, are only
                    // logged; the caller gets no signal.
                    Log.e("RenderPool", "recordRenderUrl error", e);
                }
            }
        };

        e mThreadPoolUtils = new e.c().a(action).b();
        mThreadPoolUtils.a();
    }

    public final void saveRecords() {
        // An empty list is not written, so the stored value stays as it was.
        if (renderRecords != null && !renderRecords.isEmpty()) {
            String renderUrlRecordsJson = JSON.toJSONString(renderRecords);
            f.j(b.f().b(), "renderUrlRecordList", renderUrlRecordsJson);
        }
    }

    /**
     * One entry of the saved JSON list; the no-argument constructor lets JSON parsing in
     * getRecordList create instances.
     */
    public static class Record implements Serializable {
        public String renderUrl;
        public long timeStamp;

        public Record() {
        }

        public Record(String renderUrl, long timeStamp) {
            this.renderUrl = renderUrl;
            this.timeStamp = timeStamp;
        }
    }
}
