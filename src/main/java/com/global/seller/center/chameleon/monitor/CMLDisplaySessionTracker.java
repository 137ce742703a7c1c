/*
 * Collects the facts of one template display session, covering requester, fetch, download, bind
 * and render, and sends them as dimensions of the page_chameleon displaySession point through
 * AppMonitor. Each init method fills part of the shared fields, and they overwrite one another.
 * initFetchInfo copies fetchVersion into bindVersion. initDownloadInfo sets all three version
 * fields from the template. initBindInfo can replace bindVersion and bindType. So the last call
 * wins. report sends the full record as session type 0 on its first successful call, and a shorter
 * bind-and-render record as type 1 after that.
 */
package com.global.seller.center.chameleon.monitor;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateLocator;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.log.LLog;
import com.global.seller.center.chameleon.template.CMLTemplateFetchResult;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import appcontext.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class CMLDisplaySessionTracker extends CMLTrackerBase {
    private static boolean sRegistered;

    private String domain;                          //该次展现的业务线领域
    private String element;                         //该次展现的具体元素
    private boolean reportCreateFinish = false;     //是否已完成首次上报
    //bind
    private String bindResult;
    //bind错误原因
    private String bindError;
    //bind错误信息
    private String bindErrorMsg;
    //bind花费的毫秒
    private String bindCost;
    //渲染结果
    private String renderResult;
    //绑定数据来源的模板描述
    private String templateName;                    //该次绑定关联的模板名称
    /**
     * Holds "2" after a fully ready or not-ready fetch, "1" after a downgraded one, and null after
     * a forced downgrade.
     */
    private String bindType;                        //绑定数据的类型
    private String bindVersion;                     //该次绑定关联的版本信息
    private String fetchVersion;                    //拉取来的数据的版本
    private String sourceVersion;                   //请求指定的模板数据版本
    //fetch
    private String fetchResult;                     //获取结果
    /**
     * Set to "1" or "0" from the fetched item's g flag, or "2" for NOT_READY or a forced
     * downgrade.
     */
    private String fetchSource;                     //拉取的数据来源
    private String fetchCost;                       //花费的时间
    //download
    private String downloadResult;                  //该次下载的结果
    private String downloadVersion;                 //下载来的模板版本
    private String downloadCost;                    //花费的时间
    private String downloadTaskId;                  //下载任务的标识

    /**
     * While the static sRegistered flag is false, the point is registered with this call's map
     * keys as dimension names. The commit then copies every entry into a DimensionValueSet with no
     * measures.
     */
    private void reportInternal(String module, String monitorPoint, Map<String, String> dimensions) {
        if (!sRegistered) {
            DimensionSet dimensionSet = DimensionSet.create();
            for (Map.Entry<String, String> entry : dimensions.entrySet()) {
                dimensionSet.addDimension(entry.getKey());
            }

            AppMonitor.register(module, monitorPoint, null, dimensionSet);
        }

        DimensionValueSet values = DimensionValueSet.create();
        for (Map.Entry<String, String> entry : dimensions.entrySet()) {
            values.setValue(entry.getKey(), entry.getValue());
        }

        AppMonitor.Stat.commit(module, monitorPoint, values, null);
    }

    /**
     * This is the first report of a session. It includes every fetch and download field along with
     * the bind and render fields, and debug records whether the build is debuggable.
     */
    private void reportInitRender() {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("domain", domain);
        dimensions.put("element", element);
        dimensions.put("templateName", templateName);
        dimensions.put("sessionType", "0");
        dimensions.put("fetchSource", fetchSource);
        dimensions.put("fetchResult", fetchResult);
        dimensions.put("fetchVersion", fetchVersion);
        dimensions.put("fetchCost", fetchCost);
        dimensions.put("downloadId", downloadTaskId);
        dimensions.put("downloadVersion", downloadVersion);
        dimensions.put("downloadResult", downloadResult);
        dimensions.put("downloadCost", downloadCost);
        dimensions.put("bindResult", bindResult);
        dimensions.put("bindError", bindError);
        dimensions.put("bindErrorMsg", bindErrorMsg);
        // bindCost is concatenated with an empty string, so if initBindInfo never ran it is sent
        // as the text null, while other unset fields go in as null.
        dimensions.put("bindCost", bindCost + "");
        dimensions.put("renderResult", renderResult);
        dimensions.put("bindType", bindType);
        dimensions.put("bindVersion", bindVersion);
        dimensions.put("sourceVersion", sourceVersion);
        if (AppContextHolder.isDebuggable()) {
            dimensions.put("debug", "1");
        } else {
            dimensions.put("debug", "0");
        }

        reportInternal("page_chameleon", "displaySession", dimensions);
    }

    /**
     * Later reports send session type 1 with only the identity, bind and render fields. Fetch and
     * download data go out only with the first report.
     */
    private void reportRenderAgain() {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("domain", domain);
        dimensions.put("element", element);
        dimensions.put("templateName", templateName);
        dimensions.put("sessionType", "1");
        dimensions.put("bindResult", bindResult);
        dimensions.put("bindError", bindError);
        dimensions.put("bindErrorMsg", bindErrorMsg);
        dimensions.put("bindCost", bindCost + "");
        dimensions.put("renderResult", renderResult);
        dimensions.put("bindType", bindType);
        dimensions.put("bindVersion", bindVersion);
        dimensions.put("sourceVersion", sourceVersion);
        if (AppContextHolder.isDebuggable()) {
            dimensions.put("debug", "1");
        } else {
            dimensions.put("debug", "0");
        }

        reportInternal("page_chameleon", "displaySession", dimensions);
    }

    /**
     * Records the bind outcome. errorInfo supplies bindError at index 0 and bindErrorMsg at index
     * 1, and a null or shorter array keeps earlier values. cost is in nanoseconds, so 3_000_000
     * becomes "3.0000".
     */
    public void initBindInfo(boolean isSuccess, String[] errorInfo, long cost, CMLTemplateFetchResult fetchResult) {
        bindResult = isSuccess ? "1" : "0";
        if (errorInfo != null) {
            if (errorInfo.length > 0) {
                bindError = errorInfo[0];
            }
            if (errorInfo.length > 1) {
                bindErrorMsg = errorInfo[1];
            }
        }
        bindCost = CMLTrackerBase.formatNanosecondsToMilliseconds(cost);

        if (fetchResult != null) {
            if (bindType != "0") {
                // A fully ready result sets bindType to "2" and a downgraded one sets "1". Any
                // other status keeps the current value.
                switch (fetchResult.status) {
                    case FULLY_READY: {
                        bindType = "2";
                        break;
                    }
                    case DOWNGRADE_READY: {
                        bindType = "1";
                        break;
                    }
                    default:
                        break;
                }
            }

            if (fetchResult.item != null) {
                // bindVersion becomes the item's b field as text, replacing what the fetch or
                // download step stored.
                bindVersion = fetchResult.item.b + "";
            }
        }
    }

    /**
     * When a template is given, its name and version replace templateName and all three version
     * fields. downloadResult becomes "1" or "0", and the nanosecond cost is formatted.
     */
    public void initDownloadInfo(String taskId, CMLTemplate template, boolean downloadResult, long cost) {
        downloadTaskId = taskId;
        if (template != null) {
            templateName = template.name;
            fetchVersion = downloadVersion = bindVersion = template.version;
        }
        this.downloadResult = downloadResult ? "1" : "0";
        downloadCost = CMLTrackerBase.formatNanosecondsToMilliseconds(cost);
    }

    /**
     * A forced downgrade records a failed fetch with source "2" and clears bindType, whatever the
     * result's status.
     */
    public void initFetchInfo(CMLTemplateFetchResult result, boolean forceDowngrade) {
        if (result != null) {
            if (forceDowngrade) {
                fetchResult = "0";
                fetchSource = "2";
                fetchCost = CMLTrackerBase.formatNanosecondsToMilliseconds(result.nanoSeconds);
                bindType = null;
            } else {
                // fetchResult is "2" for FULLY_READY and NOT_READY, "1" for DOWNGRADE_READY and
                // "0" for INVALID. INVALID leaves cost, source and bindType untouched.
                switch (result.status) {
                    case FULLY_READY: {
                        DXTemplateItem item = result.item;
                        fetchResult = "2";
                        bindType = "2";

                        if (item != null) {
                            templateName = item.a;
                            fetchVersion = result.item.b + "";
                            // The item's g flag picks fetchSource "1" when true and "0" otherwise.
                            // A null item keeps the earlier name, version and source.
                            if (result.item.g) {
                                fetchSource = "1";
                            } else {
                                fetchSource = "0";
                            }
                        }

                        fetchCost = CMLTrackerBase.formatNanosecondsToMilliseconds(result.nanoSeconds);

                        break;
                    }
                    case INVALID: {
                        fetchResult = "0";
                        break;
                    }
                    case NOT_READY: {
                        fetchResult = "2";
                        bindType = "2";
                        fetchSource = "2";
                        fetchCost = CMLTrackerBase.formatNanosecondsToMilliseconds(result.nanoSeconds);
                        break;
                    }
                    case DOWNGRADE_READY: {
                        fetchResult = "1";
                        bindType = "1";

                        if (result.item != null) {
                            templateName = result.item.a;
                            fetchVersion = result.item.b + "";

                            if (result.item.g) {
                                fetchSource = "1";
                            } else {
                                fetchSource = "0";
                            }
                        }

                        fetchCost = CMLTrackerBase.formatNanosecondsToMilliseconds(result.nanoSeconds);

                        break;
                    }
                    default:
                        break;
                }
            }
            // This runs for every non-null result, so bindVersion follows fetchVersion even when
            // this call left fetchVersion as it was, as for INVALID or NOT_READY.
            bindVersion = fetchVersion;

        }
    }

    public void initRenderResult(boolean isSuccess, JSONObject dxCustomWidget, boolean renderDowngrade) {
        // A downgraded render reports "-1" whatever isSuccess says.
        if (renderDowngrade) {
            renderResult = "-1";
        } else {
            renderResult = isSuccess ? "1" : "0";
        }
    }

    public void initRequesterInfo(Chameleon chameleon, CMLTemplateRequester requester) {
        if (chameleon != null) {
            // The Chameleon's domain is only a fallback. A requester with a locator replaces it
            // and also sets element.
            domain = chameleon.getDomainName();
        }
        if (requester != null) {
            CMLTemplateLocator locator = requester.getLocator();
            if (locator != null) {
                domain = locator.domainName;
                element = locator.elementName;
            }
            CMLTemplate potentialTemplate = requester.getPotentialTemplate();
            // A potential template names the session directly. Otherwise the specific template
            // JSON supplies name and version, and a missing key is stored as an empty string, not
            // null.
            if (potentialTemplate != null) {
                templateName = potentialTemplate.name;
            } else {
                JSONObject json = requester.getSpecificTemplateData();
                if (json != null) {
                    templateName = json.getString("name");
                    if (templateName == null) {
                        templateName = "";
                    }
                    sourceVersion = json.getString("version");
                    if (sourceVersion == null) {
                        sourceVersion = "";
                    }
                }
            }
        }
    }

    public void report() {
        try {
            // The flag flips only after reportInitRender returns. If that call throws, the
            // exception is logged and the next call retries the full record. Once the flag is set,
            // every later call on this tracker sends only the re-render record.
            if (!reportCreateFinish) {
                reportInitRender();
                reportCreateFinish = true;
            } else {
                reportRenderAgain();
            }
        } catch (Throwable e) {
            LLog.e("CMLDisplaySessionTracker", "sendLog exception", e);
        }
    }

    @Override
    @NonNull
    public String toString() {
        return JSON.toJSONString(this, true);
    }
}
