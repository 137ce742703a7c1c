/*
 * Turns an app's configuration JSON into an AppConfigModel and a WMLAppManifest during launch.
 * execute reads the manifest text and an optional second config text through the launcher
 * context's file loader and hands both to configApp. configApp merges them when the second text is
 * usable, saves the JSON it binds under the local-storage key config.json, and binds it through a
 * fastjson ExtraProcessor that maps other key names onto model fields. configPageUrl and
 * configPages build lookup maps keyed by pageName for that merge. execute then puts the config and
 * manifest on the LauncherContext for later jobs and notifies listeners.
 */
package com.taobao.windmill.bundle.container.launcher.jobs;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.deserializer.ExtraProcessor;
import com.microsoft.clarity.fj0.WMLPerfLog;
import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;
import com.microsoft.clarity.lj0.e;
import com.microsoft.clarity.qj0.a;
import com.taobao.windmill.WMLMultiProcessUtils;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.core.RunMode;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.launcher.AbsLauncherJob;
import com.taobao.windmill.bundle.container.launcher.JobLauncher;
import com.taobao.windmill.bundle.container.launcher.LauncherJobListener;
import com.taobao.windmill.bundle.container.launcher.LauncherMode;
import com.taobao.windmill.bundle.container.utils.MonitorUtils;
import com.taobao.windmill.service.IWMLAppService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppConfigJob extends AbsLauncherJob {
    /**
     * Status string that doUpdating passes to every registered listener at the end of execute.
     */
    public static final String JOB_STATUS_FINISH    = "AppConfigCreateFinish";

    public AppConfigJob(String name, JobLauncher jobLauncher) {
        super(name, jobLauncher);
    }

    /**
     * Parses actualString when it is non-empty, merging in page data from manifestString. If
     * actualString is empty, or any step of the merge throws, it parses manifestString alone. In
     * both cases the exact JSON being bound is first saved to context's local storage as
     * config.json when context is not null, so the stored text and the returned model match.
     */
    public static AppConfigModel configApp(IWMLContext context, String manifestString, String actualString) {
        // fastjson calls this for keys that match no field, so other key names still fill the
        // model; keys not listed here are dropped. The casts assume String values, so a non-String
        // value throws ClassCastException.
        ExtraProcessor pageProcessor = new ExtraProcessor() {
            @Override
            public void processExtra(Object object, String key, Object value) {
                if (object instanceof AppConfigModel.TabBarItemModel) {
                    AppConfigModel.TabBarItemModel tabBarItemModel = (AppConfigModel.TabBarItemModel) object;
                    if (TextUtils.equals(key, "pageName")) {
                        tabBarItemModel.pagePath = (String) value;
                    } else if (TextUtils.equals(key, "text")) {
                        tabBarItemModel.name = (String) value;
                    } else if (TextUtils.equals(key, "iconPath")) {
                        tabBarItemModel.icon = (String) value;
                    } else if (TextUtils.equals(key, "selectedIconPath")) {
                        tabBarItemModel.activeIcon = (String) value;
                    }
                } else if (object instanceof AppConfigModel.TabBarModel) {
                    AppConfigModel.TabBarModel tabBarModel = (AppConfigModel.TabBarModel) object;
                    if (TextUtils.equals(key, "color")) {
                        tabBarModel.textColor = (String) value;
                    } else if (TextUtils.equals(key, "list")) {
                        // Each list element is re-serialised with getString and parsed with this
                        // same processor, so tab items also get their key mappings. A list key
                        // replaces any items already set.
                        tabBarModel.items = new ArrayList<AppConfigModel.TabBarItemModel>();
                        JSONArray array = (JSONArray) value;
                        int len = array.size();
                        for (int i = 0; i < len; i++) {
                            tabBarModel.items.add(JSON.parseObject(array.getString(i), AppConfigModel.TabBarItemModel.class, this));
                        }
                    }
                } else if (object instanceof AppConfigModel.WindowModel) {
                    AppConfigModel.WindowModel windowModel = (AppConfigModel.WindowModel) object;
                    if (TextUtils.equals(key, "navigationBarTitleText")) {
                        windowModel.defaultTitle = (String) value;
                    } else if (TextUtils.equals(key, "navigationBarBackgroundColor")) {
                        windowModel.titleBarColor = (String) value;
                    } else if (TextUtils.equals(key, "navigationStyle")) {
                        // Only the value custom sets translucent; any other value leaves it
                        // unchanged rather than resetting it.
                        if (TextUtils.equals("custom", (String) value)) {
                            windowModel.translucent = true;
                        }
                    }
                }
            }
        };

        // The merge is tried only when a second config exists; otherwise execution goes straight
        // to the manifest-only path below.
        if (!TextUtils.isEmpty(actualString)) {
            try {
                JSONObject manifest = JSON.parseObject(manifestString);
                JSONObject actual = JSON.parseObject(actualString);
                JSONArray pages = actual.getJSONArray("pages");
                // The merge runs only when pages is a non-empty array whose first entry is a
                // String. If pages already holds objects, actual is stored and bound unchanged.
                if (pages != null && pages.size() > 0) {
                    if (pages.get(0) instanceof String) {
                        JSONArray newPages = new JSONArray();
                        // urlMap maps pageName to pageUrl from the manifest's pages. pageMap maps
                        // pageName to the window object from actual's pageWindow, and remove takes
                        // pageWindow out of actual so it is not serialised again.
                        Map<String, String> urlMap = configPageUrl(manifest.getJSONArray("pages"));
                        Map<String, JSONObject> pageMap = configPages((JSONArray) actual.remove("pageWindow"));
                        int length = pages.size();
                        // Example: pages ["home","mine"], manifest pages
                        // [{pageName:home,pageUrl:u1}] and pageWindow [{pageName:mine,title:x}]
                        // give [{pageName:home,pageUrl:u1},{pageName:mine,title:x,pageUrl:null}].
                        // A name missing from the manifest gets a null pageUrl.
                        for (int i = 0; i < length; i++) {
                            String pageUrl = urlMap.get(pages.getString(i));
                            JSONObject page = pageMap.get(pages.getString(i));
                            if (page == null) {
                                page = new JSONObject();
                                page.put("pageName", pages.getString(i));
                            }
                            page.put("pageUrl", pageUrl);
                            newPages.add(page);
                        }
                        // Removing and then putting replaces the string list with the expanded
                        // page objects. autoTrackData is copied from the manifest, and is null
                        // when the manifest lacks it.
                        actual.remove("pages");
                        actual.put("pages", newPages);
                        actual.put("autoTrackData", manifest.get("autoTrackData"));
                    }
                }
                String config = actual.toJSONString();
                if (context != null) {
                    context.putLocalStorage("config.json", config);
                }
                return JSON.parseObject(config, AppConfigModel.class, pageProcessor);
            } catch (Exception e) {
                Log.e("", "", e);
            }
        }

        if (context != null) {
            context.putLocalStorage("config.json", manifestString);
        }
        // This parse is outside the try block, so a malformed manifestString throws to the caller
        // instead of being logged.
        return JSON.parseObject(manifestString, AppConfigModel.class, pageProcessor);
    }

    /**
     * Maps each entry's pageName to its pageUrl. A null array gives an empty map, and a duplicate
     * pageName keeps the last entry's URL.
     */
    public static Map<String, String> configPageUrl(JSONArray array) {
        Map<String, String> result = new HashMap<>();

        if (array != null) {
            int len = array.size();
            for (int i = 0; i < len; i++) {
                JSONObject o = array.getJSONObject(i);
                result.put(o.getString("pageName"), o.getString("pageUrl"));
            }
        }

        return result;
    }

    /**
     * Uses the same keying as configPageUrl but keeps the whole pageWindow objects, which
     * configApp then changes by adding pageUrl.
     */
    public static Map<String, JSONObject> configPages(JSONArray pageWindow) {
        Map<String, JSONObject> result = new HashMap<>();
        if (pageWindow != null) {
            int len = pageWindow.size();
            for (int i = 0; i < len; i++) {
                JSONObject o = pageWindow.getJSONObject(i);
                result.put(o.getString("pageName"), o);
            }
        }

        return result;
    }

    /**
     * Listeners come from getListener; a null list means nobody is notified.
     */
    private void doUpdating(LauncherContext launcherContext) {
        if (getListener() != null) {
            for (LauncherJobListener listener : getListener()) {
                listener.update(JOB_STATUS_FINISH, launcherContext);
            }
        }
    }

    @LauncherMode(tag = "AnalyzeAppConfig",
                  desc = "analyze app config to manifest model",
                  track = "appConfigComplete",
                  thread = ThreadType.Launcher)
    @Override
    public boolean execute(Context applicationContext, IWMLContext context, LauncherContext launcherContext) {
        com.microsoft.clarity.pj0.c fileLoader = launcherContext.fileLoader;
        AppCodeModel appCode = launcherContext.appCodeModel;
        RunMode mode = appCode.runMode;
        AppInfoModel appInfoModel = launcherContext.appInfoModel;
        WMLPerfLog mappingInfo = launcherContext.perfLog;
        String storageType = launcherContext.storageType;
        // fileLoader and appInfoModel are both required. Each missing one is reported through
        // onJobError with its own code and ends the job with false before any file is read.
        if (fileLoader == null) {
            JobError resultError = new JobError();
            resultError.code = "AC_FILE_LOADER_NOT_FOUND";
            resultError.message = "fileLoader not found in launcherContext";
            onJobError(resultError);
            return false;
        }
        if (appInfoModel == null) {
            JobError resultError = new JobError();
            resultError.code = "AC_APP_INFO_NOT_FOUND";
            resultError.message = "appInfo not found in launcherContext";
            onJobError(resultError);
            return false;
        }

        String manifest = fileLoader.b();
        // An empty manifest is treated as a missing config: the error is logged, the app is marked
        // damaged in the app service under zCacheKey when a service exists, and monitoring data is
        // committed.
        if (TextUtils.isEmpty(manifest)) {
            JobError resultError = new JobError();
            resultError.code = WMLError.ErrorType.APP_CONFIG_NOT_FOUND.errorCode;
            resultError.message = "未找到app.config.json";
            onJobError(resultError);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "ZCACHE_PACKAGE", LogStatus.ERROR, resultError.code, resultError.message, "storageType:" + launcherContext.storageType, mode != RunMode.DEBUG);
            IWMLAppService appService = launcherContext.appService;
            if (appService != null) {
                appService.setDamage(appCode.getAppId(), launcherContext.zCacheKey, WMLError.ErrorType.APP_CONFIG_NOT_FOUND.errorCode);
            }
            // Alarms and launch stats are committed only outside PREVIEW and DEBUG. The analyzer
            // log's last argument is false only in DEBUG.
            if(mode != RunMode.PREVIEW && mode != RunMode.DEBUG){
                MonitorUtils.Alarm.commitFail(appCode.getAppId(), appInfoModel.appInfo.templateAppId, appInfoModel.appInfo.version, "FAIL_APPCONFIG_EMPTY", "");
                MonitorUtils.Stat.commitLaunchStatus(applicationContext, context, mappingInfo, storageType, "FAIL_APPCONFIG_EMPTY", "");
            }
            return false;
        }

        // The second text passed to configApp is optional; configApp falls back to the manifest
        // alone when it is empty.
        AppConfigModel appConfig = configApp(context, manifest, fileLoader.c(a.o()));
        // configApp returns null when the chosen text parses to null. That case is reported with
        // the same error code as a missing config.
        if (appConfig == null) {
            JobError resultError = new JobError();
            resultError.code = WMLError.ErrorType.APP_CONFIG_NOT_FOUND.errorCode;
            resultError.message = "app.config.json解析失败";
            onJobError(resultError);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "ZCACHE_PACKAGE", LogStatus.ERROR, resultError.code, resultError.message, "storageType:" + launcherContext.storageType, mode != RunMode.DEBUG);
            if(mode != RunMode.PREVIEW && mode != RunMode.DEBUG){
                MonitorUtils.Alarm.commitFail(appCode.getAppId(), appInfoModel.appInfo.templateAppId, appInfoModel.appInfo.version, "FAIL_APPCONFIG_EMPTY", "");
                MonitorUtils.Stat.commitLaunchStatus(applicationContext, context, mappingInfo, storageType, "FAIL_APPCONFIG_EMPTY", "");
            }
            return false;
        }
        // Records appType, useLauncherLoading and whether the current process is a sub-process
        // with the analyzer under this launch's log id.
        Map<String, String> config = new HashMap<>();
        config.put("appType", appConfig.appType);
        config.put("useLauncherLoading", appConfig.useLauncherLoading + "");
        config.put("subProcess", WMLMultiProcessUtils.isSubProcess() + "");
        com.microsoft.clarity.ti0.WMLAnalyzer.putConfig(getLogId(), config);
        if (launcherContext.timingLogger != null) {
            // A null or empty appType is recorded as the string null.
            String appType = TextUtils.isEmpty(appConfig.appType) ? "null" : appConfig.appType;
            launcherContext.timingLogger.a("appType", appType);
        }

        e.a
            result = e.a(appConfig);
        // A null manifest means the conversion failed; the error code and message in the result
        // are then reported instead.
        WMLAppManifest appManifest = result.a;
        if (appManifest != null) {
            // Later jobs read these LauncherContext fields; AppInstanceJob, for example, takes
            // appType from appConfigModel. They are set only when a manifest was produced.
            appInfoModel.appConfig = appConfig;
            launcherContext.useLauncherLoading = appConfig.useLauncherLoading;
            launcherContext.appManifest = appManifest;
            launcherContext.appConfigModel = appConfig;
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getLogId(), "launch", "APP_CONFIG", LogStatus.SUCCESS, null);
        } else {
            JobError resultError = new JobError();
            resultError.code = result.a_5;
            resultError.message = result.b;
            onJobError(resultError);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getLogId(), "launch", "APP_CONFIG", LogStatus.ERROR, resultError.code, resultError.message, "app.config.json:" + manifest, mode != RunMode.DEBUG);
            if(mode != RunMode.PREVIEW && mode != RunMode.DEBUG){
                MonitorUtils.Alarm.commitFail(appCode.getAppId(), appInfoModel.appInfo.templateAppId, appInfoModel.appInfo.version, "FAIL_MANIFEST_" + result.a_5, result.b);
                MonitorUtils.Stat.commitLaunchStatus(applicationContext, context, mappingInfo, storageType, "FAIL_MANIFEST_" + result.a_5, result.b);
            }
        }

        // Both manifest branches reach this point: listeners receive JOB_STATUS_FINISH and the job
        // returns true.
        doUpdating(launcherContext);
        return true;
    }
}
