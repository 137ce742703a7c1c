/*
 * Hosts one mini-app inside an Android activity. It reads an app code from the launching intent
 * and runs a launcher with five jobs (package, config, runtime instance, plugin JS and app JS).
 * Listener fields react to those jobs and fill in shared fields such as appInfo, manifest,
 * fileLoader and runtimeInstance. The config listener builds the PageRouter and installs the first
 * page, the runtime listener registers an API validator, and the app-JS listener marks the launch
 * as successful. When restored is set and onCreate has not yet run, config results and errors are
 * kept in fields and applied at the end of onCreate. Activity lifecycle callbacks are forwarded to
 * the runtime instance's proxies and to the current fragment.
 */
package com.taobao.windmill.bundle;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.gj0.b;
import com.microsoft.clarity.lj0.LauncherContext;
import com.microsoft.clarity.lj0.JobError;
import com.microsoft.clarity.qj0.e;
import com.microsoft.clarity.qj0.g;
import com.taobao.windmill.WMLMultiProcessUtils;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.basic.IBasicContext;
import com.taobao.windmill.bridge.WMLAPIValidateProcessor;
import com.taobao.windmill.bundle.container.common.ShareInfoModel;
import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.BaseActivity;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.frame.FrameType;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.launcher.AppDowngradeConfig;
import com.taobao.windmill.bundle.container.launcher.JobLauncher;
import com.taobao.windmill.bundle.container.launcher.LauncherErrorListener;
import com.taobao.windmill.bundle.container.launcher.LauncherJobListener;
import com.taobao.windmill.bundle.container.launcher.jobs.AppConfigJob;
import com.taobao.windmill.bundle.container.launcher.jobs.AppInstanceJob;
import com.taobao.windmill.bundle.container.launcher.jobs.AppJsJob;
import com.taobao.windmill.bundle.container.launcher.jobs.PackageJob;
import com.taobao.windmill.bundle.container.launcher.jobs.PluginJsJob;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.container.router.fragment.IBackSelfFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLFragment;
import com.taobao.windmill.bundle.container.utils.WMLLogUtils;
import com.taobao.windmill.bundle.container.utils.WMLTrackUtils;
import com.taobao.windmill.bundle.debug.ReloadReceiver;
import com.taobao.windmill.bundle.debug.RemoteDebugReceiver;
import com.taobao.windmill.bundle.debug.WXRemoteDebugReceiver;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.service.IWMLAppLoadService;
import com.taobao.windmill.service.IWMLAppService;
import com.taobao.windmill.service.IWMLAuthService;
import com.taobao.windmill.service.IWMLRouterService;
import com.taobao.windmill.service.IWMLUploadLogService;
import com.taobao.windmill.service.IWMLUserTrackService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements two context interfaces with the same simple name, so the second one is written fully
 * qualified.
 */
public class WMLActivity extends BaseActivity implements IWMLContext,IBasicContext, com.taobao.windmill.bundle.container.context.IWMLContext {

    public static final String TAG = "WMLActivity";

    /**
     * Set in onCreate from the intent unless it is already set; getAppCode substitutes an empty
     * model when this is null.
     */
    public AppCodeModel appCode;
    public AppInfoModel appInfo;
    /**
     * This field and the next three hold an error that arrived while restored and before onCreate;
     * onCreate replays them through errorListener as its last step.
     */
    public String pendingErrorCode;
    /**
     * Takes the launcher state's zCacheKey in the package listener and in onError, and is passed
     * to closeApp in onDestroy.
     */
    public String lastErrorMessage;
    public LauncherContext failedJobState;
    public JobError failedJobError;
    public Map<String, Object> actionSheet;
    public Map<String, Object> drawerInfo;
    public Map<String, Object> navigationBarMenu;
    public PageRouter router;
    public WMLAppManifest manifest;
    /**
     * Set at the end of onDestroy and independent of the framework's isDestroyed().
     */
    public boolean destroyed = false;
    public String appId;
    public String traceId;
    public Map<String, ShareInfoModel> shareInfos;
    /**
     * Read from the intent extra "dataPrefetchUrl"; its encoded query is added to compressed
     * bundle URLs in buildBundleUrl.
     */
    public String dataPrefetchUrl = null;
    public JobLauncher appLauncher;
    public AppInstance runtimeInstance;
    public Pair<Integer, Integer> transitionAnim;
    public com.microsoft.clarity.fj0.WMLPerfLog perfLogger;
    public com.microsoft.clarity.uj0.a timingLogger;
    /**
     * Passed unchanged as the last argument to each launch call; nothing here assigns it.
     */
    public LauncherContext launchState;
    public com.microsoft.clarity.pj0.c fileLoader;
    //是否已创建
    public boolean created;
    /**
     * Bound to the main looper so the config listener's afterJob always does its router and UI
     * work on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the config listener; together with restored it lets onCreate build the router when
     * config finished first.
     */
    public boolean configReady = false;
    public boolean restored = false;
    /**
     * Filled in by the preload runnable, so it stays null until that runnable has finished or when
     * no start URL was found.
     */
    public String firstPageCode = null;
    public boolean appJsReady = false;
    public String contextId;
    public Serializable extraData;
    /**
     * elapsedRealtime taken in onResume and reset to 0 in onPause, so each resume yields at most
     * one stay report.
     */
    public long resumeTime;
    public Map<String, Object> localStorage;
    public Map<String, Object> memoryStorage;
    public String appName;
    /**
     * Cleared by launch errors, downgrades and a bad app code, and set again once the app JS job
     * succeeds.
     */
    public boolean appValid = true;
    /**
     * Set in onStop when a runtime exists; onStart sends onAppShow only while it is set, so the
     * first start sends no show event.
     */
    public boolean appHidden = false;
    public boolean recentlyInit = false;
    /**
     * The three debug receivers are created and registered only by the app-JS listener in debug
     * mode, and are unregistered in onDestroy.
     */
    public BroadcastReceiver reloadReceiver;
    public BroadcastReceiver remoteDebugReceiver;
    public WXRemoteDebugReceiver wxRemoteDebugReceiver;

    /**
     * Handles any launcher job failure: it either defers the error, redirects to a downgrade URL,
     * or asks the app-load service to show an error page.
     */
    public LauncherErrorListener errorListener = new LauncherErrorListener() {
        @Override
        public void onError(String errorCode, LauncherContext state, JobError error) {
            // Before onCreate in a restored launch the UI cannot be shown yet, so the arguments
            // are stored and onCreate calls this method again with them once created is true.
            if (restored && !created) {
                pendingErrorCode = errorCode;
                failedJobState = state;
                failedJobError = error;
                return;
            }
            if (isFinishing()) {
                return;
            }
            // From here on the launch is treated as failed, so isAppValid reports false and the
            // loading view is removed before anything is shown.
            appValid = false;
            hideProgress();
            lastErrorMessage = state.zCacheKey;
            // A non-empty downgradeUrl on the failing app info wins over the error page: the URL
            // is opened and this activity finishes 500 ms later.
            if (error.appInfo != null && !TextUtils.isEmpty(error.appInfo.downgradeUrl)) {
                openUrl(error.appInfo.downgradeUrl);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
                return;
            }
            // The failure can come before any job has supplied appInfo, so a minimal model is
            // built from the app code to carry the id, frame type, name and logo that the error
            // page can use.
            if (appInfo == null) {
                appInfo = new AppInfoModel();
                appInfo.appInfo = new AppInfoModel.InfoModel();
                appInfo.appInfo.appId = appCode.getAppId();
                appInfo.appInfo.frameTempType = FrameType.parse(appCode.getFrameTempType());
                appInfo.appInfo.appName = appCode.getAppName();
                appInfo.appInfo.appLogo = appCode.getAppLogo();
            }
            // A router without a manifest is created only when none exists, so getRouter is
            // non-null even when config never finished.
            if (router == null) {
                router = new PageRouter(WMLActivity.this, null, appInfo);
            }
            IWMLAppLoadService.ErrorInfo config = new IWMLAppLoadService.ErrorInfo(error.info, error.subInfo, error.code, error.message, error.logo);
            // Button text and URL are copied only when the app info asks for a button; otherwise
            // the error page gets just the info, code, message and logo.
            if (error.appInfo != null && error.appInfo.needButton) {
                config.buttonText = error.appInfo.buttonText;
                config.buttonUrl = error.appInfo.buttonUrl;
            }
            WMLServiceManager.getService(IWMLAppLoadService.class).onAppLoadError(WMLActivity.this, WMLActivity.this, config);
        }
    };

    /**
     * The package job may call update several times; each call replaces appInfo and refreshes the
     * loading view, unless the activity is finishing.
     */
    public LauncherJobListener packageJobListener = new LauncherJobListener() {
        @Override
        public void update(String tag, LauncherContext state) {
            if (isFinishing()) {
                return;
            }
            lastErrorMessage = state.zCacheKey;
            appInfo = state.appInfoModel;
            WMLServiceManager.getService(IWMLAppLoadService.class).updateAppLoading(WMLActivity.this, WMLActivity.this);
        }

        @Override
        public void afterJob(LauncherContext state) {
            com.microsoft.clarity.qj0.d.c("WMLActivity package afterjob ");
        }
    };

    /**
     * On the "AppConfigCreateFinish" tag it copies appInfo, the file loader and the manifest, and
     * marks config as ready; other tags are ignored.
     */
    public LauncherJobListener configJobListener = new LauncherJobListener() {
        @Override
        public void update(String tag, LauncherContext state) {
            if (TextUtils.equals(tag, "AppConfigCreateFinish")) {
                appInfo = state.appInfoModel;
                fileLoader = state.fileLoader;
                manifest = state.appManifest;
                configReady = true;
                // In a restored launch the first page is preloaded as soon as config exists; a
                // normal launch does not start the preload from here.
                if (restored) {
                    startPreLoad();
                }
            }
        }

        @Override
        public void afterJob(final LauncherContext state) {
            com.microsoft.clarity.qj0.d.c("WMLActivity config afterjob ");
            // Posted to the main handler because the launcher may call afterJob off the main
            // thread and router work must run on it.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() | isDestroyed()) {
                        return;
                    }
                    if (state.appConfigModel != null) {
                        if (!com.microsoft.clarity.fj0.a.j().c(state.appConfigModel.appType)) {
                            String info = "Current WMLBridgeManager can't run " + appId + " type : " + state.appConfigModel.appType;
                            Log.e(TAG, info);
                            Toast.makeText(WMLActivity.this, "启动异常，可能是小程序运行类型出现问题(" + appId + ")", Toast.LENGTH_SHORT).show();
                            finish();
                            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getContextId(), "runtime", "WML_BRIDGE_MANAGER", LogStatus.ERROR, "JSC_CANT_RUN_ERROR", info, "启动异常，可能是小程序运行类型出现问题(" + appId + ")");
                            return;
                        }
                    }
                    // A normal launch always builds a fresh router with the manifest and installs
                    // the start page; a restored launch does so only if onCreate has not already
                    // built one because configReady was true there.
                    if (!restored) {
                        router = new PageRouter(WMLActivity.this, manifest, appInfo);
                        router.installFragment(appCode.startPath, appCode.query);
                    } else {
                        if (router == null) {
                            router = new PageRouter(WMLActivity.this, manifest, appInfo);
                            router.installFragment(appCode.startPath, appCode.query);
                        }
                    }
                }
            });
        }
    };

    /**
     * On the "AppInstanceCreateFinish" tag it stores the runtime, registers an API validator on it
     * and moves the analyzer context to the instance id.
     */
    public LauncherJobListener runtimeJobListener = new LauncherJobListener() {
        @Override
        public void update(String tag, final LauncherContext state) {
            if (TextUtils.equals(tag, "AppInstanceCreateFinish")) {
                runtimeInstance = state.appInstance;
                // Licence checks apply only when the state's app info has a non-empty appKey and
                // the activity's current appInfo has licenseEnable set.
                boolean needAuth = state.appInfoModel != null && state.appInfoModel.appInfo != null && !TextUtils.isEmpty(state.appInfoModel.appInfo.appKey) && getAppInfo().appInfo.licenseEnable;
                Log.d(TAG, "update: needAuth " + needAuth);
                WMLAPIValidateProcessor fallbackValidator = null;
                if (needAuth) {
                    IWMLAuthService authService = b.f().g(IWMLAuthService.class);
                    if (authService != null) {
                        //校验license
                        authService.onLicenseLaunch(state.appInfoModel.appInfo.appKey,state.appInfoModel.licenses);
                        fallbackValidator = authService.getValidator();
                    }
                }
                final boolean checkAuth = needAuth;
                final WMLAPIValidateProcessor authValidator = fallbackValidator;
                runtimeInstance.registerValidateProcessor(new WMLAPIValidateProcessor() {
                    @Override
                    public ValidateResult onValidate(Context context, String appId, final String namespace, String api, String token, String timeStamp) {
                        String apiName = namespace + "." + api;
                        Log.d("APICall", "api:" + apiName + " call");
                        ValidateResult result = new ValidateResult();
                        result.valid = true;
                        if (com.microsoft.clarity.kj0.b.a(namespace)) {
                            return result;
                        }
                        if (checkAuth && authValidator != null) {
                            Log.d("APICall", "api:" + apiName + " call,将执行鉴权");
                            result = authValidator.onValidate(context, state.appInfoModel.appInfo.appKey, namespace, api, token, timeStamp);
                        }
                        if (result.valid && !"userTrack".equals(namespace)) {
                            JSONObject message = new JSONObject();
                            message.put("name", namespace + "." + api);
                            message.put("message", "开始执行调用");
                            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "api", "COMMON_API", LogStatus.NORMAL,message);
                        }
                        return result;
                    }
                });
                runtimeInstance = state.appInstance;
                // joinInstanceId runs before contextId is replaced, so it links the old context id
                // to the instance id; after that, getContextId and all later logs use the instance
                // id.
                com.microsoft.clarity.ti0.WMLAnalyzer.joinInstanceId(getContextId(),runtimeInstance.getInstanceId());
                contextId = runtimeInstance.getInstanceId();
            }
        }

        @Override
        public void afterJob(LauncherContext state) {
            com.microsoft.clarity.qj0.d.c("WMLActivity runtime afterjob ");
        }
    };

    /**
     * On the "AppJSCreateFinish" tag it either completes a successful launch or, if the activity
     * is already finishing or destroyed, records the launch as cancelled.
     */
    public LauncherJobListener appJsJobListener = new LauncherJobListener() {
        @Override
        public void update(String tag, LauncherContext state) {
            if (TextUtils.equals(tag, "AppJSCreateFinish")) {
                if (!isFinishing() && !isDestroyed()) {
                    appJsReady = true;
                    com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "launch", "APP_JS", LogStatus.SUCCESS, null);
                    if (!TextUtils.isEmpty(getAppId())) {
                        com.microsoft.clarity.yj0.a.o().s(getApplicationContext(),getAppId());
                    }

                    appInfo = state.appInfoModel;
                    runtimeInstance = state.appInstance;
                    // Two separate fetch listeners over the same file loader are created: one for
                    // the runtime instance and one for the object from yj0.a.o().
                    runtimeInstance.setFetchListener(new com.microsoft.clarity.jj0.a(WMLActivity.this, fileLoader));
                    if (com.microsoft.clarity.yj0.a.o() != null) {
                        com.microsoft.clarity.yj0.a.o().A(new com.microsoft.clarity.jj0.a(WMLActivity.this, fileLoader));
                    }
                    // When the launcher manages its own loading view, this activity leaves it in
                    // place rather than hiding it here.
                    if(!state.useLauncherLoading) {
                        hideProgress();
                    }

                    reportAppLaunched(appId);
                    WMLTrackUtils.Perf.commitLaunch(WMLActivity.this, WMLActivity.this, perfLogger, state.storageType, "SUCCESS", null);
                    WMLLogUtils.AppLaunch.onSuccess(appId);
                    // Any receivers from an earlier launch are unregistered before new ones are
                    // made, so a relaunch through launchApp does not leave two sets registered.
                    if (com.microsoft.clarity.qj0.a.x() && runtimeInstance != null) {
                        if (reloadReceiver != null) {
                            LocalBroadcastManager.getInstance(WMLActivity.this).unregisterReceiver(reloadReceiver);
                        }
                        if (remoteDebugReceiver != null) {
                            LocalBroadcastManager.getInstance(WMLActivity.this).unregisterReceiver(remoteDebugReceiver);
                        }
                        if (wxRemoteDebugReceiver != null) {
                            LocalBroadcastManager.getInstance(WMLActivity.this).unregisterReceiver(wxRemoteDebugReceiver);
                        }
                        reloadReceiver = new ReloadReceiver(runtimeInstance.getInstanceId(), appCode.orgUrl, WMLActivity.this);
                        remoteDebugReceiver = new RemoteDebugReceiver(runtimeInstance.getInstanceId(), appCode.orgUrl, WMLActivity.this);
                        wxRemoteDebugReceiver = new WXRemoteDebugReceiver(WMLActivity.this);
                        LocalBroadcastManager.getInstance(WMLActivity.this).registerReceiver(reloadReceiver,
                            new IntentFilter("debug_windmill_reload"));
                        LocalBroadcastManager.getInstance(WMLActivity.this).registerReceiver(remoteDebugReceiver,
                            new IntentFilter("remote_debug_windmill"));
                        LocalBroadcastManager.getInstance(WMLActivity.this).registerReceiver(wxRemoteDebugReceiver,
                            new IntentFilter("debug_windmill_wxrender_reload"));
                    }

                    // Restores validity here because a relaunch may follow an earlier error that
                    // cleared it.
                    appValid = true;
                } else {
                    WMLTrackUtils.Perf.commitLaunch(WMLActivity.this, WMLActivity.this, perfLogger, state.storageType, "FAIL_CANCELED", "");
                    WMLTrackUtils.Monitor.commitFail(WMLActivity.this, "FAIL_CANCELED", "");
                    com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getContextId(), "launch", "USER_CANCELED", LogStatus.ERROR, "FAIL_CANCELED", "用户关闭页面", null);
                }
            }
        }

        @Override
        public void afterJob(LauncherContext state) {
            com.microsoft.clarity.qj0.d.c("WMLActivity appjs afterjob ");
        }
    };

    /**
     * Does nothing when no user-track service is available.
     */
    public final void reportAppLaunched(String appId) {
        IWMLUserTrackService trackService = b.f().g(IWMLUserTrackService.class);
        if (trackService != null) {
            trackService.onAppLaunched(appId);
        }
    }

    /**
     * Builds the object passed to onAppShow and onAppHide. Each key is added only when its source
     * is non-empty. extraData comes from the intent extra "_wml_extra_data", but a value stored by
     * onActivityResult replaces it. Both apply only when the intent has extras: an intent without
     * extras gives no extraData even when the field is set.
     */
    public final JSONObject buildLaunchParams() {
        JSONObject params = new JSONObject();
        if (getAppCode() != null && !TextUtils.isEmpty(getAppCode().query)) {
            params.put("query", getAppCode().query);
        }
        if (getAppCode() != null && !TextUtils.isEmpty(getAppCode().startPath)) {
            params.put("path", getAppCode().startPath);
        }
        if (getAppCode() != null && !TextUtils.isEmpty(getAppCode().orgUrl)) {
            params.put("url", getAppCode().orgUrl);
        }
        if (getAppInfo() != null && getAppInfo().appInfo != null && !TextUtils.isEmpty(getAppInfo().appInfo.schemaData)) {
            params.put("schemeData",getAppInfo().appInfo.schemaData);
        }
        Serializable data = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("_wml_extra_data") ) {
                data = bundle.getSerializable("_wml_extra_data");
            }
            if (extraData != null) {
                data = extraData;
            }
        }
        if (data != null) {
            params.put("extraData", data);
        }
        return params;
    }

    /**
     * onCreate treats a null result as a bad app code; the transition is still applied with the
     * null code, so only the intent's push-in flag can take effect.
     */
    public AppCodeModel parseAppCode(Intent intent) {
        AppCodeModel item = com.microsoft.clarity.lj0.a.e(intent);
        applyTransition(intent, item);
        return item;
    }


    /**
     * Returns false and opens nothing when no router service is available.
     */
    public boolean openUrl(String appCodeUrl) {
        IWMLRouterService routerService = b.f().g(IWMLRouterService.class);
        if (routerService != null) {
            routerService.openURL(this, appCodeUrl);
            return true;
        }
        return false;
    }

    /**
     * Both checks run, so when the frame type uses the private animation and the intent asks for
     * push-in, the push pair is applied last and stays in transitionAnim. finish later uses
     * transitionAnim.second as the exit animation.
     */
    public final void applyTransition(Intent intent, final AppCodeModel appCode) {
        if ((appCode != null) && FrameType.usePriAnimation(appCode.getFrameTempType())) {
            transitionAnim = new Pair<>(com.sc.lazada.R.anim.wml_pri_enter_up_in,
                com.sc.lazada.R.anim.wml_pri_exit_down_out);
            overridePendingTransition(transitionAnim.first, com.sc.lazada.R.anim.wml_pri_enter_scale);
        }
        if (intent != null && intent.getBooleanExtra("_wml_push_in",false)) {
            transitionAnim = new Pair<>(com.sc.lazada.R.anim.wml_push_left_in,
                com.sc.lazada.R.anim.wml_push_right_out);
            overridePendingTransition(transitionAnim.first, com.sc.lazada.R.anim.wml_pri_enter_scale);
        }
    }

    /**
     * Resolves the first page URL and loads its code through the file loader, so firstPageCode
     * stays null until the runnable has run.
     */
    public final void startPreLoad() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.qj0.d.c("WMLActivity preLoadFirstPageData ");
                String url = null;
                // With tabs, a start path found in the tabs maps to that tab's pageName, and any
                // other non-empty start path is used as is. Without tabs, an empty start path or
                // one equal to the homePage pageName falls back to the homePage url, or to "" if
                // it has none. For example, start path "pages/home" equal to homePage's pageName
                // with url "pages/home/index" loads "pages/home/index".
                if (manifest != null && manifest.tabPageModel != null && manifest.tabPageModel.tabs != null
                    && !manifest.tabPageModel.tabs.isEmpty()) {
                    int tabIndex = manifest.tabPageModel.isPathInTabs(appCode.startPath);
                    if (tabIndex > -1) {
                        url = manifest.tabPageModel.tabs.get(tabIndex).pageName;
                    } else if (!TextUtils.isEmpty(appCode.startPath)) {
                        url = appCode.startPath;
                    }
                } else {
                    WMLAppManifest.PageModel model = manifest != null ? manifest.pageList.get("homePage") : null;
                    url = appCode.startPath;
                    if (TextUtils.isEmpty(url) || (model != null && TextUtils.equals(url, model.pageName))) {
                        url = "";
                        if (model != null && !TextUtils.isEmpty(model.url)) {
                            url = model.url;
                        }
                    }
                }
                // An empty result means nothing is loaded and firstPageCode keeps its previous
                // value.
                if (!TextUtils.isEmpty(url)) {
                    firstPageCode = getFileLoader().g(url);
                }
            }
        };
        new e.c().a(runnable).b().b();
    }

    /**
     * Relaunches the app in place: without a router the activity just finishes. Otherwise the
     * router is reset and the old runtime terminated before a new launcher with the same jobs and
     * listeners runs.
     */
    public void launchApp() {
        if (getRouter() == null || getAppCode() == null) {
            finish();
            return;
        }
        getRouter().reset();
        if (runtimeInstance != null) {
            runtimeInstance.terminate();
        }

        // The PluginJs job runs in order like the others, but no listener is attached to it.
        appLauncher = new JobLauncher.Builder(this, this).addJob("Package", PackageJob.class)
            .addJob("AppConfig", AppConfigJob.class)
            .addJob("Runtime", AppInstanceJob.class)
            .addJob("PluginJs", PluginJsJob.class)
            .addJob("AppJs", AppJsJob.class)
            .addListener("Package", packageJobListener)
            .addListener("AppConfig", configJobListener)
            .addListener("Runtime", runtimeJobListener)
            .addListener("AppJs", appJsJobListener)
            .setErrorListener(errorListener).build();
        // Uses a new perf log and timing logger for the relaunch, not the activity's perfLogger
        // and timingLogger fields.
        appLauncher.launch(appCode, new com.microsoft.clarity.fj0.WMLPerfLog(), new com.microsoft.clarity.uj0.a(3, "AppLaunch"), launchState);
    }

    /**
     * Returns perfLogger even when it is null, in which case msg is dropped.
     */
    @Override
    public com.microsoft.clarity.fj0.WMLPerfLog addPerLog(String msg) {
        if (perfLogger != null) {
            perfLogger.setPerfLog(msg);
        }
        return perfLogger;
    }

    /**
     * The map is created on the first put; a second put with the same name replaces the earlier
     * info.
     */
    @Override
    public void addShareInfo(String name, ShareInfoModel info) {
        if (shareInfos == null)
            shareInfos = new HashMap<>();
        shareInfos.put(name, info);
    }

    /**
     * The URL is a fixed prefix followed by appId and path. Only when the resource is compressed
     * and a prefetch URL exists, the URL and the prefetch URL's encoded query are passed to
     * qj0.a.e and its result is returned.
     */
    @Override
    public String buildBundleUrl(String path, boolean isCompressResource) {
        String codeUrl = "https://snipcode.example/" + appId + "/" + path;

        if (dataPrefetchUrl != null && isCompressResource) {
            Uri uri = Uri.parse(dataPrefetchUrl);
            String query = uri.getEncodedQuery();
            codeUrl = com.microsoft.clarity.qj0.a.e(codeUrl, query);
        }
        return codeUrl;
    }

    /**
     * The current WMLFragment sees every touch first, but its result is ignored and the activity's
     * own dispatch always runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (router != null) {
            if (router.getCurrentFragment() != null) {
                Fragment fragment = router.getCurrentFragment();
                if (fragment instanceof WMLFragment) {
                    ((WMLFragment) fragment).dispatchTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public ShareInfoModel findShareInfo(String name) {
        if (shareInfos == null) {
            return null;
        }
        return shareInfos.get(name);
    }

    /**
     * The exit transition is overridden after super.finish using the pair chosen in
     * applyTransition. The runtime is terminated 2 s later on a handler for the calling thread's
     * looper, and the field is checked again when that task runs.
     */
    @Override
    public void finish() {
        super.finish();
        if (transitionAnim != null) {
            overridePendingTransition(com.sc.lazada.R.anim.wml_pri_exit_scale, transitionAnim.second);
        }
        if (runtimeInstance != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (runtimeInstance != null) {
                        runtimeInstance.terminate();
                    }
                }
            }, 2000);
        }
    }

    /**
     * Never returns null; callers get an empty model when no app code was parsed.
     */
    @Override
    public AppCodeModel getAppCode() {
        if (appCode == null) {
            return new AppCodeModel();
        }
        return appCode;
    }

    /**
     * Returns null when there is no router or the current fragment is not a WMLBaseFragment.
     */
    @Override
    public INavBarBridge getCurrentNavBar() {
        if (router != null) {
            Fragment fragment = router.getCurrentFragment();
            if (fragment instanceof WMLBaseFragment) {
                return ((WMLBaseFragment) fragment).getNavBar();
            }
        }
        return null;
    }

    /**
     * Returns null for any key when nothing has been stored yet.
     */
    @Override
    public Object getLocalStorage(String key) {
        if (localStorage == null) {
            return null;
        }
        return localStorage.get(key);
    }

    @Override
    public Object getMemoryStorage(String key) {
        if (memoryStorage == null) {
            return null;
        }
        return memoryStorage.get(key);
    }

    /**
     * Falls back to "Page_MiniApp" when the current fragment cannot report its own name.
     */
    @Override
    public String getPageName() {
        if (getRouter() != null && getRouter().getCurrentFragment() instanceof IBasicContext) {
            return ((IBasicContext)getRouter().getCurrentFragment()).getPageName();
        }
        return "Page_MiniApp";
    }

    /**
     * Only request code 12131 with RESULT_OK replaces extraData, which buildLaunchParams sends on
     * the next onStart. Every result is still forwarded to the current fragment and the runtime.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12131 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle result = data.getExtras();
                if (result != null) {
                    extraData = result.getSerializable("_wml_extra_data");
                }
            }
        }
        if (router != null && router.getCurrentFragment() != null) {
            router.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
        if (runtimeInstance != null) {
            runtimeInstance.getActivityLifecycleProxy().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A fragment that handles back itself returns true from onBack and keeps the stack; otherwise
     * the router pops. The default back behaviour runs only when there is no router.
     */
    @Override
    public void onBackPressed() {
        if (router != null) {
            if (router.getCurrentFragment() instanceof IBackSelfFragment) {
                if (!((IBackSelfFragment)router.getCurrentFragment()).onBack()) {
                    router.pop();
                }
            } else {
                router.pop();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Starts tracking and logging, parses and checks the app code, applies downgrade rules, and in
     * a normal launch starts the job launcher before setting the layout and the loading view. In a
     * restored launch it instead builds the router or replays the error that arrived before this
     * call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        com.microsoft.clarity.qj0.d.c("WMLActivity onCreate ");
        super.onCreate(savedInstanceState);
        created = true;
        WMLTrackUtils.onCreate(this);
        WMLTrackUtils.onCreateFinish(this);
        WMLTrackUtils.Perf.begin(this);
        com.microsoft.clarity.ej0.a.e(this);
        // A restored launch keeps loggers that may already hold timings and creates only the
        // missing ones; a normal launch always starts new ones.
        if (restored) {
            if (perfLogger == null) {
                perfLogger = new com.microsoft.clarity.fj0.WMLPerfLog();
            }
            if (timingLogger == null) {
                timingLogger = new com.microsoft.clarity.uj0.a(3, "AppLaunch");
                timingLogger.a("all_time-begin", String.valueOf(System.currentTimeMillis()));
            }

        } else {
            perfLogger = new com.microsoft.clarity.fj0.WMLPerfLog();
            timingLogger = new com.microsoft.clarity.uj0.a(3, "AppLaunch");
            timingLogger.a("all_time-begin", String.valueOf(System.currentTimeMillis()));
        }
        Intent intent = getIntent();
        // Without an intent, or when b.i() returns false, the activity finishes at once; the toast
        // appears only in debug mode.
        if (intent == null || !b.i()) {
            if (com.microsoft.clarity.qj0.a.x()) {
                Toast.makeText(this, "启动异常，未初始化或参数不正确", Toast.LENGTH_SHORT).show();
            }
            finish();
            return;
        }
        g.b(this,true);

        // A preset appCode, as in a restored launch, is not parsed again; only its transition is
        // applied.
        if (appCode == null) {
            appCode = parseAppCode(intent);
        } else {
            applyTransition(intent, appCode);
        }
        // A bad app code still gets the layout and a router without a manifest so the error page
        // can be shown. The error is logged under the intent's "appCode" extra with orgUrl, or the
        // data string as fallback.
        if (appCode == null) {
            setContentView(com.sc.lazada.R.layout.wml_activity_main);
            router = new PageRouter(this, null, appInfo);
            WMLError.ErrorType type = WMLError.ErrorType.BAD_APP_CODE;
            IWMLAppLoadService.ErrorInfo config = new IWMLAppLoadService.ErrorInfo(getResources().getString(com.sc.lazada.R.string.wml_default_error_title), "一定是哪里出了问题，再试试", type.errorCode, type.errorMsg, null);
            WMLServiceManager.getService(IWMLAppLoadService.class).onAppLoadError(this, this, config);
            String orgUrl = intent.getStringExtra("orgUrl");
            if (TextUtils.isEmpty(orgUrl)) {
                orgUrl = intent.getDataString();
            }
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(intent.getStringExtra("appCode"),"launch","APP_CODE",LogStatus.ERROR,type.errorCode,type.errorMsg,orgUrl);
            appValid = false;
            return;
        }

        //记录启动流水号
        String clientId = b.f().d("utdId");
        // Both traceId and contextId come from the client id when it is present, otherwise from
        // the intent's data string.
        if (TextUtils.isEmpty(clientId)) {
            traceId = contextId = com.microsoft.clarity.qj0.a.k(intent.getDataString());
        } else {
            traceId = contextId = com.microsoft.clarity.qj0.a.l(clientId);
        }

        dataPrefetchUrl = intent.getStringExtra("dataPrefetchUrl");
        com.microsoft.clarity.ti0.WMLAnalyzer.joinAppId(getContextId(), appCode.getAppId(), contextId);

        JSONObject appCodeInfo = new JSONObject();
        appCodeInfo.put("url",appCode.orgUrl);
        appCodeInfo.put("appCodeType",appCode.getStatus());
        String timeOffset = b.f().d("timeOffset");
        if (!TextUtils.isEmpty(timeOffset)) {
            appCodeInfo.put("timeOffset",timeOffset);
        }
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "begin", "COMMON", LogStatus.NORMAL, appCodeInfo);
        timingLogger.a("wmlId", appCode.getAppId());
        timingLogger.a("appCode", appCode.appCode);

        //检测降级小程序ID
        AppDowngradeConfig downgradeConfig = new AppDowngradeConfig();
        // A downgrade URL found for this app id opens that URL, finishes the activity 500 ms later
        // and stops onCreate before any launch.
        if (downgradeConfig.needNav()) {
            String downgradeUrl = downgradeConfig.findDowngradeUrl(appCode.getAppId());
            if (!TextUtils.isEmpty(downgradeUrl)) {
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getContextId(),"launch","APP_CODE",LogStatus.ERROR,"DOWNGRADE","app downgrade by config","downgrade to url: " + downgradeUrl);
                openUrl(downgradeUrl);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
                appValid = false;
                return;
            }
        }
        // A non-null result replaces the app code, so every later step, including appId, uses the
        // modified code.
        if (downgradeConfig.needModify()) {
            AppCodeModel modifyCode = downgradeConfig.modifyAppCode(appCode);
            if (modifyCode != null) {
                appCode = modifyCode;
            }
        }

        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "launch", "APP_CODE", LogStatus.SUCCESS, "程序码解析成功");
        appId = appCode.getAppId();
        if (WMLMultiProcessUtils.isMultiProcess()) {
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "runtime", "WINDMILL_MULTI_PROCESS_START", LogStatus.SUCCESS, "multi process start");
        }
        if (perfLogger != null) {
            perfLogger.setPerfLog("runtimeReady");
        }
        // Only a normal launch starts the launcher here; a restored launch relies on listener
        // results already stored in the fields.
        if (!restored) {
            com.microsoft.clarity.qj0.d.c("WMLActivity onCreate origin launch ");
            if (timingLogger != null) {
                timingLogger.c("appCodeComplete");
            }
            appLauncher = new JobLauncher.Builder(this, this).addJob("Package", PackageJob.class).
                addJob("AppConfig", AppConfigJob.class).
                addJob("Runtime", AppInstanceJob.class).
                addJob("PluginJs", PluginJsJob.class).
                addJob("AppJs", AppJsJob.class).
                addListener("Package", packageJobListener).
                addListener("AppConfig", configJobListener).
                addListener("Runtime", runtimeJobListener).addListener("AppJs", appJsJobListener).
                setErrorListener(errorListener).build();
            appLauncher.launch(appCode, perfLogger, timingLogger, launchState);
        }
        setContentView(com.sc.lazada.R.layout.wml_activity_main);
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "launch", "ROOT_VIEW", LogStatus.SUCCESS, "根视图添加成功");
        WMLServiceManager.getService(IWMLAppLoadService.class).showAppLoading(this, this);

        this.appName = appCode.getAppName();
        // Config finished before onCreate, so the router is built here; the config afterJob then
        // skips building because router is no longer null.
        if (restored && configReady) {
            com.microsoft.clarity.qj0.d.c("WMLActivity onCreate installFragment ");
            router = new PageRouter(this, manifest, appInfo);
            router.installFragment(appCode.startPath, appCode.query);
        }
        // created is already true, so the replayed call shows the error instead of storing it
        // again.
        if(restored) {
            if (pendingErrorCode != null || failedJobError != null || failedJobState != null) {
                errorListener.onError(pendingErrorCode, failedJobState, failedJobError);
            }
        }

    }

    /**
     * super.onDestroy is wrapped so that an exception there does not stop the cleanup below.
     * closeApp gets the last zCacheKey, the runtime is notified and then terminated, and debug
     * receivers are removed. The analyzer log is removed under the current context id, and logs
     * are uploaded last if appInfo asks for it.
     */
    @Override
    public void onDestroy() {
        try{
            super.onDestroy();
        } catch (Exception e) {
            Log.e(TAG, "try to fix no view crash", e);
        }
        if (appLauncher != null) {
            appLauncher.destroy();
        }
        if (runtimeInstance != null) {
            runtimeInstance.getActivityLifecycleProxy().onActivityDestroy();
        }
        IWMLAppService closeService = b.f().g(IWMLAppService.class);
        if (closeService != null) {
            if (appCode != null) {
                closeService.closeApp(appCode.getAppId(), lastErrorMessage);
            }
        }
        if (runtimeInstance != null) {
            runtimeInstance.terminate();
        }
        if (com.microsoft.clarity.yj0.a.o() != null) {
            com.microsoft.clarity.yj0.a.o().deleteDir("tmp");
        }
        destroyed = true;
        if (reloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        }
        if (remoteDebugReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteDebugReceiver);
        }
        if (wxRemoteDebugReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxRemoteDebugReceiver);
        }
        com.microsoft.clarity.ti0.WMLAnalyzer.removeLog(getContextId());
        try {
            com.microsoft.clarity.lj0.g.d().i(b.f().b());
        } catch (Exception e) {
            Log.e(TAG, "onDestroy preBuildRender", e);
        }

        if (appInfo != null && appInfo.needUploadLog()) {
            try {
                IWMLUploadLogService uploadLogService = WMLServiceManager.getService(IWMLUploadLogService.class);
                if (uploadLogService != null) {
                    uploadLogService.uploadLogFile(getApplicationContext(), null);
                }
            } catch (Exception e) {
                Log.e(TAG, "uploadLogFile exception", e);
            }
        }
    }

    /**
     * The new intent is not parsed, so the running app and appCode stay unchanged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * A stay time is reported only when onResume set resumeTime; resetting it to 0 means a second
     * pause without a resume reports nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        WMLTrackUtils.onPause(this);
        if (runtimeInstance != null) {
            runtimeInstance.getActivityLifecycleProxy().onActivityPause();
        }
        if (resumeTime > 0) {
            long timeDiff = SystemClock.elapsedRealtime() - resumeTime;
            WMLTrackUtils.Perf.commitStay(this, timeDiff);
        }
        resumeTime = 0;
    }

    @Override
    public void onRenderSuccess() {
        WMLServiceManager.getService(IWMLAppLoadService.class).onRenderSuccess(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (runtimeInstance != null) {
            runtimeInstance.getActivityLifecycleProxy().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Saves nothing and skips the super call, so no fragment or view state is written to outState.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * The timestamp is taken after super.onResume, and onPause uses it to compute the stay time.
     */
    @Override
    public void onResume() {
        super.onResume();
        b.f().j(this);
        resumeTime = SystemClock.elapsedRealtime();
        if (runtimeInstance != null) {
            runtimeInstance.getActivityLifecycleProxy().onActivityResume();
        }

    }

    /**
     * onAppShow is sent only after onStop has sent onAppHide, so the first start after launch
     * sends no show event.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (runtimeInstance != null) {
            runtimeInstance.getActivityLifecycleProxy().onActivityStart();
        }
        if (runtimeInstance != null && appHidden) {
            appHidden = false;
            runtimeInstance.getAppLifecycleProxy().onAppShow(buildLaunchParams());
        }
    }

    /**
     * Every stop with a runtime sends onAppHide with fresh launch params and arms the show event
     * for the next onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (runtimeInstance != null) {
            runtimeInstance.getActivityLifecycleProxy().onActivityStop();
        }
        if (runtimeInstance != null) {
            runtimeInstance.getAppLifecycleProxy().onAppHide(buildLaunchParams());
            appHidden = true;
        }
    }

    /**
     * Both stores are created on the first put; a later put with the same key replaces the earlier
     * value.
     */
    @Override
    public void putLocalStorage(String key, Object data) {
        if (localStorage == null) {
            localStorage = new HashMap<>();
        }
        localStorage.put(key, data);
    }

    @Override
    public void putMemoryStorage(String key, Object data) {
        if (memoryStorage == null) {
            memoryStorage = new HashMap<>();
        }
        memoryStorage.put(key, data);
    }

    /**
     * Events are dropped when no runtime instance exists yet.
     */
    @Override
    public void sendGlobalEvent(com.microsoft.clarity.xj0.a eventInfo) {
        if (getRuntimeInstance() != null) {
            getRuntimeInstance().sendGlobalEvent(eventInfo);
        }
    }

    /**
     * Only a current fragment that implements IBasicContext is renamed; otherwise the call has no
     * effect.
     */
    @Override
    public void updatePageName(String pageName) {
        if (getRouter() != null && getRouter().getCurrentFragment() instanceof IBasicContext) {
            ((IBasicContext)getRouter().getCurrentFragment()).updatePageName(pageName);
        }
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public Map<String, Object> getActionSheet() {
        return actionSheet;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public AppInfoModel getAppInfo() {
        return appInfo;
    }

    @Override
    public JobLauncher getAppLauncher() {
        return appLauncher;
    }

    /**
     * Requires perfLogger; onCreate sets it before its first early return.
     */
    @Override
    public long getAppPerfInitTime() {
        return perfLogger.getStartTime();
    }

    /**
     * Requires a router; this throws before the first router exists.
     */
    @Override
    public int getBackStackCount() {
        return router.getBackStackCount();
    }

    /**
     * Always passes false, so the prefetch query is never added here.
     */
    @Override
    public String getBundleUrl(String path) {
        return buildBundleUrl(path, false);
    }

    @Override
    public String getContextId() {
        return contextId;
    }

    @Override
    public String getDataPrefetchUrl() {
        return dataPrefetchUrl;
    }

    @Override
    public Map<String, Object> getDrawerInfo() {
        return drawerInfo;
    }

    @Override
    public com.microsoft.clarity.pj0.c getFileLoader() {
        return fileLoader;
    }

    @Override
    public String getFirstPageCode() {
        return firstPageCode;
    }

    @Override
    public PageRouter getRouter() {
        return router;
    }

    @Override
    public WMLAppManifest getManifest() {
        return manifest;
    }

    @Override
    public Map<String, Object> getNavigationBarMenu() {
        return navigationBarMenu;
    }

    @Override
    public AppInstance getRuntimeInstance() {
        return runtimeInstance;
    }

    @Override
    public ShareInfoModel getShareInfo(String name) {
        return findShareInfo(name);
    }

    @Override
    public com.microsoft.clarity.uj0.a getTimingLogger() {
        return timingLogger;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

    @Override
    public void hideProgress() {
        WMLServiceManager.getService(IWMLAppLoadService.class).hideAppLoading(this);
    }

    /**
     * Becomes true only when the app JS job finishes while the activity is still alive.
     */
    @Override
    public boolean isAppJsJobFinish() {
        return appJsReady;
    }

    public boolean isAppValid() {
        return appValid;
    }

    /**
     * Reports the framework state, which becomes true before the destroyed field is set at the end
     * of onDestroy.
     */
    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public boolean isRecentlyInit() {
        return recentlyInit;
    }

    /**
     * Accepts every path.
     */
    public boolean isPathAllowed(String pathName) {
        return true;
    }

    public void onScreenshot(String filePath, Bitmap bitmap) {

    }

    public void onAppReady() {

    }

    @Override
    public void setActionSheet(Map<String, Object> action) {
        actionSheet = action;
    }

    @Override
    public void setAppValid(boolean valid) {
        appValid = valid;
    }

    @Override
    public void setDrawerInfo(Map<String, Object> drawerInfo) {
        this.drawerInfo = drawerInfo;
    }

    @Override
    public void setNavigationBarMenu(Map<String, Object> menu) {
        navigationBarMenu = menu;
    }

    /**
     * Only stored here and read back through isRecentlyInit.
     */
    @Override
    public void setRecentlyInit(boolean recentlyInit) {
        this.recentlyInit = recentlyInit;
    }

}
