/*
 * Prepares the app package for a launch: execute picks one of four strategies from the code
 * model's run mode, and each one obtains app info and a downloaded package through IWMLAppService.
 * On success it leaves the package wrapper, the app info and the storage type in the shared
 * LauncherContext. Failures are reported as a JobError through onJobError and return false,
 * usually alongside analyzer log steps and monitor alarms or stats. Whenever app info with a name
 * or logo becomes known, checkLoadingUpdate copies them into the context and notifies the
 * listeners on the main thread. The online-plus path tries the cached zCache package first, falls
 * back to fetching app info and a CDN zip, and may refetch when the package does not suit the
 * current app key or SDK level.
 */
package com.taobao.windmill.bundle.container.launcher.jobs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.core.RunMode;
import com.taobao.windmill.bundle.container.frame.FrameType;
import com.taobao.windmill.bundle.container.launcher.AbsLauncherJob;
import com.taobao.windmill.bundle.container.launcher.JobLauncher;
import com.taobao.windmill.bundle.container.launcher.LauncherJobListener;
import com.taobao.windmill.bundle.container.launcher.LauncherMode;
import com.taobao.windmill.bundle.container.utils.MonitorUtils;
import com.taobao.windmill.rt.runtime.WMLAppType;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.util.PerformanceAnalysis;
import com.taobao.windmill.service.IWMLAppService;
import com.taobao.windmill.service.IWMLAuthService;

import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;
import lib.wml.sdk.bundle.container.util.IsolationConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every package* helper keeps one contract: on success it sets launcherContext.fileLoader and
 * storageType and returns true, and on each failure path it first reports a JobError through
 * onJobError and then returns false.
 */
public class PackageJob extends AbsLauncherJob {
    public PackageJob(String tag,JobLauncher launcher) {
        super(tag,launcher);
    }

    /**
     * 加载更新：将 app 名称和 logo 通知给启动监听者
     */
    private void checkLoadingUpdate(final LauncherContext launcherContext, AppInfoModel.InfoModel infoModel) {
        // A null listener list also skips the writes to launcherContext below, so the context's
        // appName and appLogo keep their earlier values.
        final List<LauncherJobListener> listeners = getListener();
        // The method proceeds if either field is present. For example, appName "Shop" with an
        // empty appLogo still continues, and it overwrites the context's logo with that empty
        // value.
        if (listeners == null || infoModel == null || (TextUtils.isEmpty(infoModel.appName) && TextUtils.isEmpty(infoModel.appLogo))) {
            return;
        }

        // These fields are written synchronously on the calling thread. Only the listener
        // callbacks are deferred.
        launcherContext.appLogo = infoModel.appLogo;
        launcherContext.appName = infoModel.appName;

        // The runnable runs later on the main looper, possibly after this job has moved on.
        // Listeners get the shared launcherContext itself rather than a snapshot, so they see
        // whatever values it holds when the callback runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (LauncherJobListener listener : listeners) {
                    // Every notification from this job passes an empty string as the first
                    // argument.
                    listener.update("", launcherContext);
                }
            }
        });
    }

    /**
     * Joins appId and version with an underscore, so appId 123 and version 1.0.2 give "123_1.0.2",
     * and passes that through com.microsoft.clarity.tj.f.f. The result becomes the last argument
     * of downLoadApp.
     */
    private String getLocalFileIndex(String appId, String version) {
        return com.microsoft.clarity.tj.f.f(appId + "_" + version);
    }

    /**
     * Only type "2" selects templateZcacheKey. Type "1", any other value and a null type all
     * return zCacheKey, because "1".equals(null) is false.
     */
    private String getZCacheKey(AppInfoModel.InfoModel info) {
        if ("1".equals(info.type)) {
            return info.zCacheKey;
        } else if ("2".equals(info.type)) {
            return info.templateZcacheKey;
        } else {
            return info.zCacheKey;
        }
    }

    /**
     * The code gets an "AI_" prefix, so errorCode "500" becomes "AI_500". By Java string
     * concatenation, a null errorCode becomes "AI_null".
     */
    private void onGetAppInfoError(IWMLAppService.Result<AppInfoModel> result) {
        JobError jobError = new JobError();
        jobError.code = "AI_" + result.errorCode;
        jobError.message = result.errorMessage;

        // Server-supplied error details are used only when errorInfo is non-empty. In that case
        // the whole returned AppInfoModel is attached for the error screen.
        if (result.data != null && !TextUtils.isEmpty(result.data.errorInfo)){
            jobError.logo = result.data.errorLogo;
            jobError.subInfo = result.data.errorSubInfo;
            jobError.info = result.data.errorInfo;
            jobError.appInfo = result.data;
        } else {
            // Without server details, the transport message doubles as the sub info.
            jobError.subInfo = result.errorMessage;
        }

        onJobError(jobError);
    }

    /**
     * The debug path downloads straight from the code model's orgUrl and tolerates a missing or
     * broken app.info.json. When that happens, it builds app info from the code model instead of
     * failing.
     */
    private boolean packageDebug(Context context, IWMLContext wmlContext, LauncherContext launcherContext, IWMLAppService service, AppCodeModel codeModel) {
        // Passes no zCache key and no local file index, so only the URL identifies the package.
        IWMLAppService.Result<File> downloadResult = service.downLoadApp(context, codeModel.getAppId(), null, codeModel.orgUrl, null);
        if (!downloadResult.success) {
            JobError jobError = new JobError();
            // Download error codes are passed through without the "AI_" prefix used for app-info
            // failures.
            jobError.code = downloadResult.errorCode;
            jobError.message = downloadResult.errorMessage;
            onJobError(jobError);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "CDN_PACKAGE", LogStatus.ERROR, "debug package down error:" + downloadResult.errorCode);
            return false;
        }

        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "CDN_PACKAGE", LogStatus.SUCCESS, null);
        String storageType = downloadResult.storageType;

        // The downloaded result is wrapped in com.microsoft.clarity.pj0.c. That wrapper is then
        // asked for app.info.json and stored as the context's fileLoader.
        com.microsoft.clarity.pj0.c<?> loader = new com.microsoft.clarity.pj0.c<>(downloadResult.data);
        String content = loader.readFile("app.info.json");

        AppInfoModel appInfoModel = null;
        if (!TextUtils.isEmpty(content)) {
            AppInfoModel.InfoModel info;
            try {
                info = JSON.parseObject(content, AppInfoModel.InfoModel.class);
            } catch (Exception e) {
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "CDN_PACKAGE", LogStatus.ERROR, "app.info.config json parse error");
                com.microsoft.clarity.qj0.d.b("PackageJob","packageDebug parseObject error",e);
                info = new AppInfoModel.InfoModel();
            }
            // Listeners are notified before the backfill below. After a parse failure both name
            // and logo are empty, so checkLoadingUpdate returns without notifying anyone.
            checkLoadingUpdate(launcherContext, info);

            appInfoModel = new AppInfoModel();
            appInfoModel.appInfo = info;

            if(info != null){
                // Each field missing from the package's app.info.json is filled from the code
                // model, field by field.
                if(TextUtils.isEmpty(info.appName)){
                    info.appName = codeModel.getAppName();
                }

                if(TextUtils.isEmpty(info.appId)){
                    info.appId = codeModel.getAppId();
                }

                if(TextUtils.isEmpty(info.appLogo)){
                    info.appLogo = codeModel.getAppLogo();
                }

                if(TextUtils.isEmpty(info.frameTempType)){
                    info.frameTempType = FrameType.nameOf(codeModel.getFrameTempType());
                }
            }
        }

        // Still null only when app.info.json was absent or empty, since any non-empty content
        // created a model above.
        if (appInfoModel == null) {
            appInfoModel = new AppInfoModel();
            appInfoModel.appInfo = new AppInfoModel.InfoModel();
            appInfoModel.appInfo.appId = codeModel.getAppId();
            appInfoModel.appInfo.appName = codeModel.getAppName();
            appInfoModel.appInfo.appLogo = codeModel.getAppLogo();
            appInfoModel.appInfo.frameTempType = FrameType.nameOf(codeModel.getFrameTempType());

            // These three flags are set only in this branch. A package whose app.info.json failed
            // to parse keeps the InfoModel's own defaults instead.
            appInfoModel.appInfo.drawerEnable = true;
            appInfoModel.appInfo.footPrintEnable = false;
            appInfoModel.appInfo.favorEnable = true;
        }

        launcherContext.fileLoader = loader;
        launcherContext.appInfoModel = appInfoModel;
        launcherContext.storageType = storageType;
        return true;
    }

    /**
     * The default online path fetches app info by appCode, publishes it to the context, then
     * downloads the zip keyed by zCache key, zipUrl and the appId_version index.
     */
    private boolean packageOnline(Context context, IWMLContext wmlContext, LauncherContext launcherContext, IWMLAppService service, AppCodeModel codeModel) {
        IWMLAppService.Result<AppInfoModel> appInfoResult;
        String storageType;
        /*
         * 获取 AppInfo
         */
        com.microsoft.clarity.fj0.WMLPerfLog perfLog = launcherContext.perfLog;
        IWMLAppService.Result<AppInfoModel> infoModelResult = new IWMLAppService.Result<>();
        infoModelResult.success = false;
        appInfoResult = service.getAppCodeInfo(codeModel.appCode);

        // Any of these four gaps counts as failure. A null data or appInfo with success true is
        // still reported through onGetAppInfoError using the result's own code.
        if (appInfoResult == null || !appInfoResult.success || appInfoResult.data == null || appInfoResult.data.appInfo == null) {
            if (appInfoResult != null) {
                onGetAppInfoError(appInfoResult);
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.ERROR, appInfoResult.errorCode, appInfoResult.errorMessage, null);
                MonitorUtils.Alarm.commitFail(codeModel.getAppId(), "", codeModel.getVersion(), "FAIL_MTOP_" + appInfoResult.errorCode, appInfoResult.errorMessage);
                MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, "", "FAIL_MTOP_" + appInfoResult.errorCode, appInfoResult.errorMessage);
            } else {
                // A null result has no code of its own, so a fixed "AI_RESULT_NULL" is used, with
                // "FAIL_MTOP_RESULT_NULL" in monitoring.
                JobError jobError = new JobError();
                jobError.code = "AI_RESULT_NULL";
                jobError.message = "";
                onJobError(jobError);
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.ERROR, jobError.code, jobError.message, null);
                MonitorUtils.Alarm.commitFail(codeModel.getAppId(), "", codeModel.getVersion(), "FAIL_MTOP_RESULT_NULL", "");
                MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, "", "FAIL_MTOP_RESULT_NULL", "");
            }
            return false;
        }

        // record mtop timing
        com.microsoft.clarity.uj0.a timingLogger = launcherContext.timingLogger;
        if(timingLogger != null){
            timingLogger.c("appInfoMtopComplete");
        }

        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.SUCCESS, null);
        // From here appInfo.appInfo is known to be non-null.
        AppInfoModel appInfo = appInfoResult.data;

        //WMLAnalyzer options 相关
        Map<String, String> optionsMap = new HashMap<>();
        optionsMap.put("wmlVersion", appInfo.appInfo.version);
        optionsMap.put("appKey", appInfo.appInfo.appKey);
        optionsMap.put("licenseEnable", appInfo.appInfo.licenseEnable + "");
        com.microsoft.clarity.ti0.WMLAnalyzer.putValue(getLogId(), "options", optionsMap);

        // Set before the download, so a failed download below still leaves the fetched app info in
        // the context.
        launcherContext.appInfoModel = appInfo;
        checkLoadingUpdate(launcherContext, appInfo.appInfo);

        // Chosen by the info's type through getZCacheKey and kept in the context for later jobs.
        String zCacheKey = getZCacheKey(appInfo.appInfo);
        launcherContext.zCacheKey = zCacheKey;

        // All three locators are passed together: the zCache key, the CDN zipUrl and the index
        // derived from appId "_" version.
        IWMLAppService.Result<File> result = service.downLoadApp(context, appInfo.appInfo.appId, zCacheKey, appInfo.appInfo.zipUrl, getLocalFileIndex(appInfo.appInfo.appId, appInfo.appInfo.version));
        storageType = result.storageType;

        // Download failures use "FAIL_DOWNLOAD_" plus the service code for alarms, and also commit
        // the raw error code separately.
        if (!result.success) {
            JobError jobError = new JobError();
            jobError.code = result.errorCode;
            jobError.message = result.errorMessage;
            onJobError(jobError);

            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "ZCACHE_PACKAGE", LogStatus.ERROR, jobError.code, jobError.message, "storageType:" + storageType);
            MonitorUtils.Alarm.commitFail(codeModel.getAppId(), appInfo.appInfo.templateAppId, appInfo.appInfo.version, "FAIL_DOWNLOAD_" + result.errorCode, result.errorMessage);
            MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, storageType, "FAIL_DOWNLOAD_" + result.errorCode, result.errorMessage);
            MonitorUtils.Alarm.commitErrorCode(codeModel.getAppId(), appInfo.appInfo.templateAppId, appInfo.appInfo.version, result.errorCode, result.errorMessage);

            return false;
        }

        com.microsoft.clarity.pj0.c<?> loader = new com.microsoft.clarity.pj0.c<>(result.data);
        MonitorUtils.Alarm.commitSuccess(codeModel.getAppId(), appInfo.appInfo.templateAppId, codeModel.getVersion());

        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "ZCACHE_PACKAGE", LogStatus.SUCCESS, "storageType:" + storageType);

        // appInfoModel was already set before the download, so only the loader and storage type
        // remain.
        launcherContext.fileLoader = loader;
        launcherContext.storageType = storageType;
        return true;
    }

    /**
     * plus 运行模式
     * 默认 zcache zip
     * <p>
     * 防灾降级
     * zcache 压缩包加载失败时通过 mtop 获取 appInfo，再从 cdn 下载补偿
     */
    private boolean packagePlus(Context context, IWMLContext wmlContext, LauncherContext launcherContext, IWMLAppService service, AppCodeModel codeModel) {
        // The three result variables record which stage was reached: the zCache download, the
        // app-info fetch and the CDN download.
        com.microsoft.clarity.fj0.WMLPerfLog perfLog = launcherContext.perfLog;
        IWMLAppService.Result<File> zCacheDownloadResult = null;
        IWMLAppService.Result<AppInfoModel> mtopAppInfoResult = null;
        IWMLAppService.Result<File> cdnDownloadResult = null;

        String storageType;

        //启动zCache 资源加载
        launcherContext.zCacheKey = codeModel.getZCacheKey();
        // Only the zCache key is given, with no URL or index, so this attempt relies on the cached
        // package alone.
        zCacheDownloadResult = service.downLoadApp(context, codeModel.getAppId(), codeModel.getZCacheKey(), null, null);
        storageType = zCacheDownloadResult.storageType;

        if (!zCacheDownloadResult.success) {
            //发生zCache错误之后的上传
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "ZCACHE_PACKAGE", LogStatus.ERROR, zCacheDownloadResult.errorCode, zCacheDownloadResult.errorMessage, "zcahce加载失败，通过mtop接口补偿");
            MonitorUtils.Alarm.commitErrorCode(codeModel.getAppId(), "", codeModel.getVersion(), zCacheDownloadResult.errorCode, zCacheDownloadResult.errorMessage);

            // 防灾切换到 mtop下载
            mtopAppInfoResult = new IWMLAppService.Result<>();
            mtopAppInfoResult.success = false;
            IWMLAppService.Result<AppInfoModel> fetchedResult = service.getAppCodeInfo(codeModel.appCode);
            if (fetchedResult != null) {
                mtopAppInfoResult = fetchedResult;
            }

            if (!mtopAppInfoResult.success || mtopAppInfoResult.data == null || mtopAppInfoResult.data.appInfo == null) {
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.ERROR, mtopAppInfoResult.errorCode, mtopAppInfoResult.errorMessage, null);
                onGetAppInfoError(mtopAppInfoResult);
                MonitorUtils.Alarm.commitFail(codeModel.getAppId(), "", codeModel.getVersion(), "FAIL_MTOP_" + mtopAppInfoResult.errorCode, mtopAppInfoResult.errorMessage);
                MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, storageType, "FAIL_MTOP_" + mtopAppInfoResult.errorCode, mtopAppInfoResult.errorMessage);
                return false;
            } else {
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.SUCCESS, "mtop补偿成功");

                // The fetched AppInfoModel is used as is and becomes the context's appInfoModel on
                // success.
                AppInfoModel appInfo = mtopAppInfoResult.data;
                checkLoadingUpdate(launcherContext, appInfo.appInfo);

                /*
                 * 读取cdn数据包
                 */
                cdnDownloadResult = service.downLoadApp(context, codeModel.getAppId(), null, appInfo.appInfo.zipUrl, getLocalFileIndex(appInfo.appInfo.appId, appInfo.appInfo.version));
                storageType = cdnDownloadResult.storageType;

                if (!cdnDownloadResult.success) {
                    JobError jobError = new JobError();
                    jobError.code = cdnDownloadResult.errorCode;
                    jobError.message = cdnDownloadResult.errorMessage;
                    onJobError(jobError);
                    com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "CDN_PACKAGE", LogStatus.ERROR, cdnDownloadResult.errorCode, cdnDownloadResult.errorMessage, appInfo.appInfo.zipUrl + " cdn补偿包失败");
                    MonitorUtils.Alarm.commitFail(appInfo.appInfo.appId, appInfo.appInfo.templateAppId, appInfo.appInfo.version, "FAIL_DOWNLOAD_" + cdnDownloadResult.errorCode, cdnDownloadResult.errorMessage);
                    MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, storageType, "FAIL_DOWNLOAD_" + cdnDownloadResult.errorCode, cdnDownloadResult.errorMessage);
                    return false;
                }

                com.microsoft.clarity.pj0.c<?> loader = new com.microsoft.clarity.pj0.c<>(cdnDownloadResult.data);

                com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "CDN_PACKAGE", LogStatus.SUCCESS, "cdn补偿成功");
                // The fallback returns here. It skips the app.info.json read, the isolation check
                // and the analyzer options of the zCache path.
                launcherContext.fileLoader = loader;
                launcherContext.appInfoModel = appInfo;
                launcherContext.storageType = storageType;
                return true;
            }
        } else {
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "ZCACHE_PACKAGE", LogStatus.SUCCESS, null);
            MonitorUtils.Alarm.commitSuccess(codeModel.getAppId(), "", codeModel.getVersion());
        }

        // From here the zCache download succeeded. The package must carry its own app.info.json,
        // with no fallback to the code model.
        com.microsoft.clarity.pj0.c<?> loader = new com.microsoft.clarity.pj0.c<>(zCacheDownloadResult.data);
        String content = loader.readFile("app.info.json");
        AppInfoModel.InfoModel info = null;
        // An empty or missing app.info.json fails the launch. It also reports the cache entry to
        // the service through setDamage under APP_INFO_NOT_FOUND.
        if (TextUtils.isEmpty(content)) {
            // 包中未找到 app.info.json
            JobError jobError = new JobError();
            // The JobError uses ZCACHE_LOAD_APP_ERROR while the analyzer log records
            // APP_INFO_NOT_FOUND.
            jobError.code = WMLError.ErrorType.ZCACHE_LOAD_APP_ERROR.errorCode;
            jobError.message = "未找到app.info.json";
            onJobError(jobError);

            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "ZCACHE_APPINFO", LogStatus.ERROR, WMLError.ErrorType.APP_INFO_NOT_FOUND.errorCode, "未找到app.info.json文件", null);
            MonitorUtils.Alarm.commitFail(codeModel.getAppId(), "", codeModel.getVersion(), "FAIL_APPINFO_EMPTY", "");
            MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, storageType, "FAIL_APPINFO_EMPTY", "");
            service.setDamage(codeModel.getAppId(), codeModel.getZCacheKey(), WMLError.ErrorType.APP_INFO_NOT_FOUND.errorCode);

            return false;
        } else {
            try {
                info = JSON.parseObject(content, AppInfoModel.InfoModel.class);
                // parseObject can return null without throwing. This is treated as a parse failure
                // but, unlike the empty case, does not call setDamage.
                if (info == null) {
                    // 包损坏
                    JobError jobError = new JobError();
                    jobError.code = WMLError.ErrorType.JSON_PARSE_ERROR.errorCode;
                    jobError.message = "app.info.json解析失败";
                    onJobError(jobError);

                    com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "ZCACHE_APPINFO", LogStatus.ERROR, jobError.code, jobError.message, null);
                    MonitorUtils.Alarm.commitFail(codeModel.getAppId(), "", codeModel.getVersion(), "FAIL_APPINFO_PARSE", "");
                    MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, storageType, "FAIL_APPINFO_PARSE", "");
                    return false;
                }
            } catch (Exception e) {
                JobError jobError = new JobError();
                jobError.code = WMLError.ErrorType.JSON_PARSE_ERROR.errorCode;
                jobError.message = "app.info.json parse error " + e.getMessage();
                onJobError(jobError);

                com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "ZCACHE_APPINFO", LogStatus.ERROR, jobError.code, jobError.message, null);
                MonitorUtils.Alarm.commitFail(codeModel.getAppId(), "", codeModel.getVersion(), "FAIL_APPINFO_EXCEPTION", e.getMessage());
                MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, storageType, "FAIL_APPINFO_EXCEPTION", e.getMessage());

                return false;
            }
        }

        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "ZCACHE_APPINFO", LogStatus.SUCCESS, null);
        // Listeners see the packaged name and logo, and may be notified again if the isolation
        // branch replaces the info.
        checkLoadingUpdate(launcherContext, info);

        // 当前 appKey 不在包支持的列表中时走版本隔离
        boolean needCdn = false;
        // The key check runs only when isolation is enabled and the package lists supportAppkeys.
        // A null list never forces the CDN path.
        if (IsolationConfig.isEnabled() && info.supportAppkeys != null) {
            IWMLAuthService authService = WMLServiceManager.getService(IWMLAuthService.class);
            if (authService != null) {
                String currentKey = authService.getAppKey();
                // An unavailable auth service or an empty current key leaves needCdn false.
                if (!TextUtils.isEmpty(currentKey)) {
                    // Starts as isolated and clears on the first exact match. Keys ["a","b"] with
                    // current key "c" give needCdn true, and an empty list always does.
                    boolean isolated = true;
                    for (String supportKey : info.supportAppkeys) {
                        if (currentKey.equals(supportKey)) {
                            isolated = false;
                            break;
                        }
                    }
                    needCdn = isolated;
                }
            }
        }

        // A refetch is also forced by minSdkVersion above 8. A value of 9 triggers it while 8 does
        // not.
        if (needCdn || info.minSdkVersion > 8) {
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "ISOLATION", LogStatus.NORMAL, "minSdkVersion:" + info.minSdkVersion);
            mtopAppInfoResult = new IWMLAppService.Result<>();
            mtopAppInfoResult.success = false;
            IWMLAppService.Result<AppInfoModel> fetchedResult = service.getAppCodeInfo(codeModel.appCode);
            if (fetchedResult != null) {
                mtopAppInfoResult = fetchedResult;
            }

            if (!mtopAppInfoResult.success || mtopAppInfoResult.data == null || mtopAppInfoResult.data.appInfo == null) {
                onGetAppInfoError(mtopAppInfoResult);
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.ERROR, mtopAppInfoResult.errorCode, mtopAppInfoResult.errorMessage, "触发版本隔离逻辑，mtop补偿失败");
                MonitorUtils.Alarm.commitFail(codeModel.getAppId(), "", codeModel.getVersion(), "FAIL_MTOP_" + mtopAppInfoResult.errorCode, mtopAppInfoResult.errorMessage);
                MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, storageType, "FAIL_MTOP_" + mtopAppInfoResult.errorCode, mtopAppInfoResult.errorMessage);
                return false;
            } else {
                // 触发版本隔离逻辑，采用mtop补偿
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.SUCCESS, "触发版本隔离逻辑，采用mtop补偿");

                // The packaged info is discarded in favour of the freshly fetched one, which then
                // drives the download and the options below.
                info = mtopAppInfoResult.data.appInfo;
                checkLoadingUpdate(launcherContext, info);

                // Unlike the earlier fallback, no local file index is passed here, only the
                // zipUrl.
                cdnDownloadResult = service.downLoadApp(context, codeModel.getAppId(), null, info.zipUrl, null);
                storageType = cdnDownloadResult.storageType;

                if (!cdnDownloadResult.success) {
                    JobError jobError = new JobError();
                    jobError.code = cdnDownloadResult.errorCode;
                    jobError.message = cdnDownloadResult.errorMessage;
                    onJobError(jobError);
                    com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "CDN_PACKAGE", LogStatus.ERROR, jobError.code, jobError.message, "cdn:" + info.zipUrl + " 触发版本隔离逻辑，cdn补偿失败");
                    MonitorUtils.Alarm.commitFail(info.appId, info.templateAppId, info.version, "FAIL_DOWNLOAD_" + cdnDownloadResult.errorCode, cdnDownloadResult.errorMessage);
                    MonitorUtils.Stat.commitLaunchStatus(context, wmlContext, perfLog, storageType, "FAIL_DOWNLOAD_" + cdnDownloadResult.errorCode, cdnDownloadResult.errorMessage);
                    return false;
                }

                // The zCache package wrapper is replaced, so later jobs read files from the CDN
                // package.
                loader = new com.microsoft.clarity.pj0.c<>(cdnDownloadResult.data);

                com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "CDN_PACKAGE", LogStatus.SUCCESS, "触发版本隔离逻辑，cdn补偿成功");
            }
        }

        // A new AppInfoModel wraps only the chosen info. Other fields of a fetched AppInfoModel
        // are not carried into the context.
        AppInfoModel appInfoModel = new AppInfoModel();
        appInfoModel.appInfo = info;

        //WMLAnalyzer options 相关
        Map<String, String> optionsMap = new HashMap<>();
        optionsMap.put("wmlVersion", info.version);
        optionsMap.put("appKey", info.appKey);
        optionsMap.put("licenseEnable", info.licenseEnable + "");
        com.microsoft.clarity.ti0.WMLAnalyzer.putValue(getLogId(), "options", optionsMap);

        launcherContext.fileLoader = loader;
        launcherContext.appInfoModel = appInfoModel;
        launcherContext.storageType = storageType;
        return true;
    }

    /**
     * The preview path mirrors the online path using the preview app-info fetch, but failures are
     * only logged, with no monitor alarms or launch stats.
     */
    private boolean packagePreview(Context context, IWMLContext wmlContext, LauncherContext launcherContext, IWMLAppService service, AppCodeModel codeModel) {
        IWMLAppService.Result<AppInfoModel> appInfoResult;
        String storageType;
        /*
        获取预览 AppInfo
        */
        appInfoResult = service.getPreViewAppCodeInfo(codeModel.appCode);
        // A null result becomes a failed placeholder, so onGetAppInfoError below always gets a
        // non-null result.
        if (appInfoResult == null) {
            appInfoResult = new IWMLAppService.Result<>();
            appInfoResult.success = false;
        }

        if (!appInfoResult.success || appInfoResult.data == null || appInfoResult.data.appInfo == null) {
            onGetAppInfoError(appInfoResult);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.ERROR, appInfoResult.errorCode, appInfoResult.errorMessage, null);
            return false;
        }

        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "APPINFO_REQUEST", LogStatus.SUCCESS, null);
        AppInfoModel appInfo = appInfoResult.data;

        //WMLAnalyzer options 相关
        Map<String, String> optionsMap = new HashMap<>();
        optionsMap.put("wmlVersion", appInfo.appInfo.version);
        optionsMap.put("appKey", appInfo.appInfo.appKey);
        optionsMap.put("licenseEnable", appInfo.appInfo.licenseEnable + "");
        com.microsoft.clarity.ti0.WMLAnalyzer.putValue(getLogId(), "options", optionsMap);

        // Published before the download, so the preview info stays in the context even if the
        // download fails.
        launcherContext.appInfoModel = appInfo;
        checkLoadingUpdate(launcherContext, appInfo.appInfo);

        String zCacheKey = getZCacheKey(appInfo.appInfo);
        launcherContext.zCacheKey = zCacheKey;

        IWMLAppService.Result<File> result;
        // An empty key is normalised to null. Both calls still pass zipUrl and no local index.
        if (!TextUtils.isEmpty(zCacheKey)) {
            result = service.downLoadApp(context, appInfo.appInfo.appId, zCacheKey, appInfo.appInfo.zipUrl, null);
        } else {
            result = service.downLoadApp(context, appInfo.appInfo.appId, null, appInfo.appInfo.zipUrl, null);
        }
        storageType = result.storageType;

        if (!result.success) {
            JobError jobError = new JobError();
            jobError.code = result.errorCode;
            jobError.message = result.errorMessage;
            onJobError(jobError);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "CDN_PACKAGE", LogStatus.ERROR, result.errorCode, result.errorMessage, "storageType:" + storageType);
            return false;
        }

        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "CDN_PACKAGE", LogStatus.SUCCESS, "storageType:" + storageType);
        com.microsoft.clarity.pj0.c<?> loader = new com.microsoft.clarity.pj0.c<>(result.data);

        // appInfoModel was already set at the fetch stage, so only the loader and storage type are
        // added.
        launcherContext.fileLoader = loader;
        launcherContext.storageType = storageType;
        return true;
    }

    /**
     * Entry point of the job. It resolves the app service, optionally sets up performance
     * analysis, runs the package strategy for the run mode, and on success marks the load in the
     * perf and timing logs.
     */
    @LauncherMode(desc = "prepare package", tag = "PreparePackage", thread = ThreadType.Launcher, track = "packageComplete")
    @Override
    public boolean execute(final Context context, final IWMLContext wmlContext, final LauncherContext launcherContext) {
        AppCodeModel codeModel = launcherContext.appCodeModel;
        RunMode runMode = codeModel.runMode;
        boolean success;

        // A missing IWMLAppService stops the launch with "AC_WINDMILL_INIT_ERROR" before any
        // run-mode handling.
        IWMLAppService service = com.microsoft.clarity.gj0.b.f().g(IWMLAppService.class);
        if (service == null) {
            JobError jobError = new JobError();
            jobError.code = "AC_WINDMILL_INIT_ERROR";
            jobError.message = "com.taobao.windmill.bundle.WML.Config.appAdapter must initialed";
            onJobError(jobError);
            return false;
        }
        // Stored in the context so later jobs can use the same service instance.
        launcherContext.appService = service;

        if (!launcherContext.analysisDisabled){
            // Each callback forwards to MonitorUtils together with this launch's wmlContext. The
            // page-performance callback also tags the data with the WEB app type.
            launcherContext.analysis = com.microsoft.clarity.hk0.a.f().c(context, WMLAppType.WEB, launcherContext.perfLog, new PerformanceAnalysis() {
                @Override
                public void commitBridgeInvoke(@NonNull String bridgeName, @NonNull String eventName, @NonNull String data, @NonNull String errorInfo) {
                    MonitorUtils.Stat.commitBridgeInvoke(wmlContext, bridgeName, eventName, data, errorInfo);
                }

                @Override
                public void commitBridgeLazyRegisterNotFound(@NonNull String bridgeName, @NonNull String eventName, @Nullable String data, @Nullable String errorInfo) {
                    MonitorUtils.Alarm.commitBridgeLazyRegisterNotFound(wmlContext, bridgeName, eventName, data, errorInfo);
                }

                @Override
                public void commitPagePerformance(@NonNull WMLPageObject page, @NonNull String data, @NonNull String errorInfo, @Nullable String extraInfo) {
                    MonitorUtils.Stat.commitPagePerformance(wmlContext, page, data, errorInfo, extraInfo, WMLAppType.WEB.toString());
                }
            });
        }

        // Any run mode other than ONLINE_PLUS, PREVIEW or DEBUG uses the plain online path.
        switch (runMode) {
            case ONLINE_PLUS:
                success = packagePlus(context, wmlContext, launcherContext, service, codeModel);
                break;
            case PREVIEW:
                success = packagePreview(context, wmlContext, launcherContext, service, codeModel);
                break;
            case DEBUG:
                success = packageDebug(context, wmlContext, launcherContext, service, codeModel);
                break;
            default:
                success = packageOnline(context, wmlContext, launcherContext, service, codeModel);
                break;
        }

        // On failure the helper has already reported its JobError, so this method just returns
        // false.
        if (success){
            com.microsoft.clarity.fj0.WMLPerfLog perfLog = launcherContext.perfLog;
            if (perfLog != null){
                perfLog.setPerfLog("appLoaded");
            }

            com.microsoft.clarity.uj0.a timingLogger = launcherContext.timingLogger;
            if(timingLogger != null){
                // An empty or null storage type is recorded as the text "null" so the entry is
                // always written.
                timingLogger.a("storage", TextUtils.isEmpty(launcherContext.storageType)? "null":launcherContext.storageType);
            }

            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "PACKAGE", LogStatus.SUCCESS, "包准备已完成");
            return true;
        }
        return false;
    }
}
