/*
 * Creates and starts the JavaScript runtime instance for the app, choosing it by the appType in
 * the config model. execute needs launcherContext.appConfigModel to be set beforehand, as
 * AppConfigJob does. It first waits through checkInitState for the engine that the type needs. It
 * then builds an AppInstance whose PerformanceAnalysis sends page and bridge metrics to
 * MonitorUtils, tags the instance with app metadata, and loads the common worker, module API and
 * DSL worker scripts in a fixed order. Finally it stores the instance on the LauncherContext and
 * notifies listeners with JOB_STATUS_FINISH.
 */
package com.taobao.windmill.bundle.container.launcher.jobs;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.clarity.fj0.a;
import com.microsoft.clarity.fj0.WMLPerfLog;
import com.microsoft.clarity.lj0.JobError;
import com.microsoft.clarity.ti0.WMLAnalyzer;
import com.taobao.weex.TBWXSDKEngine;
import com.taobao.weex.WXEnvironment;
import com.taobao.windmill.WMLMultiProcessUtils;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.launcher.AbsLauncherJob;
import com.taobao.windmill.bundle.container.launcher.JobLauncher;
import com.taobao.windmill.bundle.container.launcher.LauncherJobListener;
import com.taobao.windmill.bundle.container.launcher.LauncherMode;
import com.taobao.windmill.bundle.container.utils.MonitorUtils;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLAppType;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.util.PerformanceAnalysis;
import com.taobao.windmill.service.IWMLEnvService;

public class AppInstanceJob extends AbsLauncherJob {

    /**
     * Status string that checkLoadingUpdate sends to each listener once the instance is stored on
     * the LauncherContext.
     */
    public static final String JOB_STATUS_FINISH = "AppInstanceCreateFinish";
    private static final String TAG              = "AppInstanceJob";

    public AppInstanceJob(String name, JobLauncher jobLauncher) {
        super(name, jobLauncher);
    }

    /*判断JSC 环境是否初始化好了*/
    private boolean checkInitState(String appType, String appCode) {
        // Returns false for an empty appType and true at once for gcanvas; webview returns its
        // current readiness without waiting. Other types poll once a second until both readiness
        // checks pass, and give up after 10 sleeps (about ten seconds) with a JSC_INIT_TIMEOUT job
        // error. An exception during the wait, such as an interrupt, is logged and treated as
        // ready.
        Log.e(TAG, "check state is : " + appType);

        if (TextUtils.isEmpty(appType)) {
            return false;
        }

        if (appType.equalsIgnoreCase("webview")) {
            return a.j().n();
        } else if (appType.equalsIgnoreCase("gcanvas")) {
            return true;
        } else {
            boolean isSubProcess = WMLMultiProcessUtils.isSubProcess();
            boolean isTaobaoProcess = WMLMultiProcessUtils.getProcessName().startsWith("com.taobao.taobao");
            try {
                int count = 0;
                while (true) {
                    if (a.j().n() &&
                        WXEnvironment.JsFrameworkInit) {
                        return true;
                    }
                    // On the first pass, a main process whose name starts with com.taobao.taobao
                    // only logs a step. In a sub-process or any other process, the Weex SDK engine
                    // is started once so the wait can succeed.
                    if (count == 0 && !isSubProcess && isTaobaoProcess) {
                        WMLAnalyzer.Log.step(getLogId(),
                            "launch",
                            "WORKDER_INFO",
                            LogStatus.ERROR,
                            "JSC_INIT_TIMEOUT");
                    } else if (count == 0) {
                        TBWXSDKEngine.initSDKEngine();
                    }
                    // Example: if the engines become ready after 2.5 seconds, the loop sleeps
                    // three times and returns true on the fourth check. If count reaches 10, the
                    // wait ends with false.
                    Thread.sleep(1000);
                    count++;
                    Log.e(TAG, "Count is " + count);
                    if (count == 10) {
                        JobError resultError = new JobError();
                        resultError.code =
                            WMLError.ErrorType.JSC_INIT_TIMEOUT.errorCode;
                        resultError.message =  WMLError.ErrorType.JSC_INIT_TIMEOUT.errorMsg;
                        onJobError(resultError);
                        WMLAnalyzer.Log.error(getLogId(),
                            "launch",
                            "WORKDER_INFO",
                            LogStatus.ERROR,
                            resultError.code,
                            resultError.message,
                            "等待JSC初始化超时");
                        return false;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "checkInitState exception:", e);
            }

            return true;
        }
    }

    /**
     * Listeners come from getListener; nothing is sent when it is null.
     */
    private void checkLoadingUpdate(com.microsoft.clarity.lj0.LauncherContext launcherContext) {
        if (getListener() != null) {
            for (LauncherJobListener listener : getListener()) {
                listener.update(JOB_STATUS_FINISH, launcherContext);
            }
        }
    }

    @LauncherMode(tag = "AppInstanceInit", desc = "create appInstance by type",
                  track = "runtimeComplete",
                  thread = ThreadType.Launcher)
    @Override
    public boolean execute(Context applicationContext, IWMLContext context, com.microsoft.clarity.lj0.LauncherContext launcherContext) {
        // appConfigModel must already be on the LauncherContext, or this dereference throws.
        String appType = launcherContext.appConfigModel.appType;
        AppCodeModel appCode = launcherContext.appCodeModel;
        WMLPerfLog mappingInfo = launcherContext.perfLog;
        AppInfoModel appInfoModel = launcherContext.appInfoModel;
        AppInstance appInstance = launcherContext.appInstance;
        // The common worker script is loaded up front for every type; the gcanvas branch clears
        // it.
        String commonJS = com.microsoft.clarity.qj0.c.b(applicationContext, "windmill.worker.js", appCode.orgUrl);
        String dslJS;
        String dslJSName;
        String moduleJS = null;
        PerformanceAnalysis perf;

        // A failed readiness check stops the job only for a non-empty type other than webview. An
        // empty appType, or a webview whose engine isn't ready, carries on.
        if (!checkInitState(appType, appCode.appCode) && !TextUtils.isEmpty(appType)
            && !"webview".equalsIgnoreCase(appType)) {
            return false;
        }

        WMLAnalyzer.Log.step(getLogId(), "launch",
            "WORKDER_INFO",
            LogStatus.SUCCESS,
            "JSC初始化成功");

        // Each branch pairs a WMLAppType with a DSL worker script. Every branch except gcanvas
        // adds a PerformanceAnalysis that reports page metrics tagged WEB or WEEX and forwards
        // bridge calls and missing lazy registrations to MonitorUtils.
        if ("webview".equalsIgnoreCase(appType)) {
            perf = new PerformanceAnalysis() {
                @Override
                public void commitPagePerformance(@NonNull WMLPageObject pageObject, @NonNull String name, @NonNull String value, @Nullable String extra) {
                    MonitorUtils.Stat.commitPagePerformance(context,
                        pageObject, name, value, extra, WMLAppType.WEB.toString());
                }

                @Override
                public void commitBridgeInvoke(@NonNull String name, @NonNull String listener, @NonNull String params, @NonNull String timeCost) {
                    MonitorUtils.Stat.commitBridgeInvoke(context,
                        name, listener, params, timeCost);
                }

                @Override
                public void commitBridgeLazyRegisterNotFound(@NonNull String name, @NonNull String listener, @Nullable String params, @Nullable String timeCost) {
                    MonitorUtils.Alarm.commitBridgeLazyRegisterNotFound(context,
                        name, listener, params, timeCost);
                }
            };

            // Only the webview branch reuses an AppInstance already on the LauncherContext; the
            // other branches always create a new one.
            if (appInstance == null) {
                appInstance = com.microsoft.clarity.hk0.a.f().c(applicationContext, WMLAppType.WEB, mappingInfo, perf);
            }
            // Webview also loads the module API script, which is initialised further down for this
            // type only.
            dslJSName       = "windmill.worker.webview.js";
            dslJS = com.microsoft.clarity.qj0.c.b(applicationContext, dslJSName, appCode.orgUrl);
            moduleJS =
                com.microsoft.clarity.qj0.c.b(applicationContext, "windmill.module.api.js", appCode.orgUrl);
        } else if ("vue".equalsIgnoreCase(appType)) {
            perf = new PerformanceAnalysis() {
                @Override
                public void commitPagePerformance(@NonNull WMLPageObject pageObject, @NonNull String name, @NonNull String value, @Nullable String extra) {
                    MonitorUtils.Stat.commitPagePerformance(context,
                        pageObject, name, value, extra, WMLAppType.WEEX.toString());
                }

                @Override
                public void commitBridgeInvoke(@NonNull String name, @NonNull String listener, @NonNull String params, @NonNull String timeCost) {
                    MonitorUtils.Stat.commitBridgeInvoke(context,
                        name, listener, params, timeCost);
                }

                @Override
                public void commitBridgeLazyRegisterNotFound(@NonNull String name, @NonNull String listener, @Nullable String params, @Nullable String timeCost) {
                    MonitorUtils.Alarm.commitBridgeLazyRegisterNotFound(context,
                        name, listener, params, timeCost);
                }
            };

            appInstance = com.microsoft.clarity.hk0.a.f().c(applicationContext, WMLAppType.WEEX, mappingInfo,
                perf);
            dslJSName = "windmill.worker.vue.js";
            dslJS = com.microsoft.clarity.qj0.c.b(applicationContext, dslJSName, appCode.orgUrl);
        } else if ("gcanvas".equalsIgnoreCase(appType)) {
            // gcanvas gets no PerformanceAnalysis and no worker scripts, so both workers are
            // initialised with null and the DSL name is empty.
            appInstance = com.microsoft.clarity.hk0.a.f().b(applicationContext, WMLAppType.GCANVAS, mappingInfo);
            dslJS = null;
            commonJS = null;
            dslJSName = "";
        } else {
            // Any other type, including an empty appType, runs as WEEX with the rax DSL worker.
            perf = new PerformanceAnalysis() {
                @Override
                public void commitPagePerformance(@NonNull WMLPageObject pageObject, @NonNull String name, @NonNull String value, @Nullable String extra) {
                    MonitorUtils.Stat.commitPagePerformance(context,
                        pageObject, name, value, extra, WMLAppType.WEEX.toString());
                }

                @Override
                public void commitBridgeInvoke(@NonNull String name, @NonNull String listener, @NonNull String params, @NonNull String timeCost) {
                    MonitorUtils.Stat.commitBridgeInvoke(context,
                        name, listener, params, timeCost);
                }

                @Override
                public void commitBridgeLazyRegisterNotFound(@NonNull String name, @NonNull String listener, @Nullable String params, @Nullable String timeCost) {
                    MonitorUtils.Alarm.commitBridgeLazyRegisterNotFound(context,
                        name, listener, params, timeCost);
                }
            };

            appInstance = com.microsoft.clarity.hk0.a.f().c(applicationContext, WMLAppType.WEEX, mappingInfo,
                perf);
            dslJSName = "windmill.worker.rax.js";
            dslJS = com.microsoft.clarity.qj0.c.b(applicationContext, dslJSName, appCode.orgUrl);
        }

        WMLAnalyzer.Log.step(getLogId(), "launch",
            "WORKDER_INFO",
            LogStatus.SUCCESS,
            "runtime初始化成功");

        //绑定基础信息Extra
        AppInfoModel.InfoModel appInfo = appInfoModel.appInfo;
        // The metadata map is filled only when appInfo exists. The cast throws ClassCastException
        // if the instance is of another class.
        if (appInfo != null) {
            com.microsoft.clarity.wj0.a appInstanceImpl = (com.microsoft.clarity.wj0.a)appInstance;
            appInstanceImpl.b_4.put("appId", appInfo.appId);
            appInstanceImpl.b_4.put("appKey", appInfoModel.appInfo.appKey);
            appInstanceImpl.b_4.put("appName", appInfoModel.appInfo.appName);
            appInstanceImpl.b_4.put("templateAppId", appInfoModel.appInfo.templateAppId);
            appInstanceImpl.b_4.put("licenseEnable", appInfoModel.appInfo.licenseEnable);
            appInstanceImpl.b_4.put("appStatus", appCode.getStatus().toString());
            appInstanceImpl.b_4.put("licenses", appInfoModel.licenses);
            appInstanceImpl.b_4.put("traceId", context.getTraceId());
            // hostEnv is added only when an IWMLEnvService is available.
            IWMLEnvService envService = com.microsoft.clarity.gj0.b.f().g(IWMLEnvService.class);
            if (envService != null) {
                appInstanceImpl.b_4.put("hostEnv", envService.getEnv().toString());
            }
        }

        // The steps run in this order: common worker, module registration, module API for webview
        // only, DSL worker, then extra module mapping.
        appInstance.initCommonWorker(commonJS, "windmill.worker.js");
        appInstance.registerAvailableModules();
        if ("webview".equalsIgnoreCase(appType)) {
            appInstance.initModuleApi(moduleJS, "windmill.module.api.js");
        }
        appInstance.initDSLWorker(dslJS, dslJSName);
        appInstance.registerExtraModulesMapping();
        // The instance is stored before listeners are notified, so they can read it from the
        // LauncherContext.
        launcherContext.appInstance = appInstance;
        checkLoadingUpdate(launcherContext);
        return true;
    }
}
