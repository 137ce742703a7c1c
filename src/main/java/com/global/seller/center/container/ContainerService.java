/*
 * Opens web pages in the app's H5 container, sets up the WindVane web container with its plugins
 * and URL rules, and rewrites URLs before they load. gotoContainerPage normalises a URL through
 * prepareUrl and processUrl, sends Play Store links to the store app, and otherwise starts
 * H5Activity through openH5Activity, sometimes after first launching the "photoeditor" dynamic
 * feature. init runs initWindVane on a background task, and the core-ready callback registered
 * there later calls initUcCoreWhenIdle. That method uses the static ucInitGuard so the idle-time
 * network setup is scheduled at most once per process, while the static visitedPaths set is shared
 * by every appendQueryParams call to mark the first load of each path.
 */
package com.global.seller.center.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.MessageQueue;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.UCHASettings;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.config.WVURLConfig;
import android.taobao.windvane.extra.config.TBConfigManager;
import android.taobao.windvane.extra.core.WVCore;
import android.taobao.windvane.extra.jsbridge.TBJsApiManager;
import android.taobao.windvane.extra.uc.WVCoreSettings;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.monitor.WVMonitor;
import android.taobao.windvane.packageapp.WVPackageAppConfig;
import android.taobao.windvane.packageapp.WVPackageAppManager;
import android.taobao.windvane.packageapp.WVPackageAppService;
import android.taobao.windvane.service.WVCoreEventFilter;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.taobao.windvane.urlintercept.WVURLIntercepterDefault;
import android.taobao.windvane.util.PhoneInfo;
import android.taobao.windvane.webview.CoreEventCallback;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.ap.zoloz.lzd.ZolozH5Plugin;
import com.oblaren.sellercenter.R;
import com.global.seller.center.container.h5.H5Activity;
import com.global.seller.center.container.h5.prefetch.PrefetchManager;
import com.global.seller.center.container.h5.prefetch.model.PrefetchRequestModel;
import com.global.seller.center.container.jsbridge.DevelopTool;
import com.global.seller.center.container.jsbridge.JsEventListener;
import com.global.seller.center.container.jsbridge.LANavigationBarPlugin;
import com.global.seller.center.container.jsbridge.LANavigatorPlugin;
import com.global.seller.center.container.jsbridge.LZPrefetchWVPlugin;
import com.global.seller.center.container.jsbridge.LZUserTrackWVPlugin;
import com.global.seller.center.container.jsbridge.WVApiAppInfoPlugin;
import com.global.seller.center.container.jsbridge.WVApiEventPlugin;
import com.global.seller.center.container.jsbridge.WVApiNavigatorPlugin;
import com.global.seller.center.container.jsbridge.WVApiQNPlugin;
import com.global.seller.center.container.jsbridge.WVApiStoragePlugin;
import com.global.seller.center.container.jsbridge.WVCamera;
import com.global.seller.center.container.jsbridge.WVContactsPlugin;
import com.global.seller.center.container.jsbridge.WVProductPlugin;
import com.global.seller.center.container.jsbridge.WVScanPlugin;
import com.global.seller.center.container.jsbridge.WVUserInfoPlugin;
import com.global.seller.center.container.zolo.WVZOLOPlugin;
import com.zalnotra.android.share.api.windvane.LazadaShareMVPlugin;
import com.global.seller.center.foundation.dynamic.base.api.IDynamicService;
import com.global.seller.center.foundation.dynamic.base.api.OnLaunchListener;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.kit.env.EnvConfig;
import com.taobao.orange.OrangeConfig;
import com.ut.mini.core.WVUserTrack;

import appcontext.AppContextHolder;
import country.CountryProvider;
import h5config.ContainerConstants;
import h5config.FeatureSwitch;
import intents.IntentChecker;
import app.network.NetworkConfig;
import app.network.OkHttpNetwork;
import service.ServiceLocator;
import settings.AppSettingsProvider;
import storage.PlaceholderUtils;
import tasks.BackgroundTasks;
import tracking.AppTracker;
import uccore.UcCoreWarmer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * Registered with ARouter under this path, so callers get this implementation by looking up the
 * route rather than by constructing the class.
 */
@Route(path = "/container/service")
public class ContainerService implements IContainerService {
    public static final String TAG = ContainerService.class.getSimpleName();

    /**
     * Process-wide one-shot flag for initUcCoreWhenIdle: compareAndSet lets exactly one caller
     * move it from false to true and go on to schedule the idle handler.
     */
    public static final AtomicBoolean ucInitGuard = new AtomicBoolean(false);

    /**
     * Paths already loaded with timing parameters in this process. appendQueryParams adds each new
     * path here, so isfirstload is "true" only on the first visit to that path.
     */
    public static final Set<String> visitedPaths = new HashSet<>();

    /**
     * Short form for callers with no fallback routing and no result: doBackup false always takes
     * the container path, and -1 is passed as the request code.
     */
    @Override
    public void gotoContainerPage(Context context, String url, String title) {
        gotoContainerPage(context, false, -1, url, title);
    }

    @Override
    public void gotoContainerPage(Context ctx, boolean doBackup, int requestCode, String url, String param) {
        // The router branch at the bottom is taken only when doBackup is true and H5Utils decides
        // the URL should not open in the container. Every other call goes through the container
        // path below.
        if (!(doBackup && !H5Utils.shouldOpenInContainer(ctx, url))) {
            // prepareUrl may add timing, prefetch or account query parameters and may start a
            // prefetch, so the rewritten URL is what gets checked and opened from here on.
            String finalUrl = ContainerService.prepareUrl(url);
            if (finalUrl.startsWith("https://play.google.com")) {
                ContainerService.openInGooglePlay(ctx, finalUrl);
                return;
            }
            // With the dynamic feature switch off, the page opens at once and the photoeditor
            // install flow below is skipped.
            if (!FeatureSwitch.isDynamicFeatureEnabled()) {
                openH5Activity(ctx, requestCode, finalUrl, param);
                return;
            }
            // The dynamic feature launch needs an Activity. This tries the context itself, then
            // the base of a ContextThemeWrapper, then falls back to the current foreground
            // activity held by AppContextHolder.
            Activity activity = null;
            if (ctx instanceof Activity) {
                activity = (Activity) ctx;
            } else if (ctx instanceof ContextThemeWrapper) {
                Context baseContext = ((ContextThemeWrapper) ctx).getBaseContext();
                if (baseContext instanceof Activity) {
                    activity = (Activity) baseContext;
                } else {
                    activity = AppContextHolder.getCurrentActivity();
                }
            } else {
                activity = AppContextHolder.getCurrentActivity();
            }

            // If no Activity can be found, the feature cannot be launched, so the page opens in
            // whatever web core is already available.
            if (activity == null) {
                openH5Activity(ctx, requestCode, finalUrl, param);
                return;
            }

            // Once "photoeditor" is installed, the page opens directly and the event records that
            // no download was needed.
            if (ServiceLocator.getInstance().getService(IDynamicService.class).isFeatureInstalled(activity, "photoeditor")) {
                openH5Activity(ctx, requestCode, finalUrl, param);
                AppTracker.trackEvent("H5Container", "h5_open_only1");
            } else {
                // Persisted flag set just before a launch is requested. While it reads true, later
                // calls open the page directly rather than starting a second launch; this class
                // sets it but does not clear it.
                boolean isUcDownloading = PlaceholderUtils.getBoolean("H5Container", "uc_download_status", false);
                if (isUcDownloading) {
                    openH5Activity(ctx, requestCode, finalUrl, param);
                    AppTracker.trackEvent("H5Container", "h5_open_only2");
                } else {
                    // Written before launch is called so that a second tap during the download
                    // sees true and takes the direct branch above.
                    PlaceholderUtils.putValue("H5Container", "uc_download_status", true);
                    AppTracker.trackEvent("H5Container", "h5_open_start");
                    ServiceLocator.getInstance().getService(IDynamicService.class).launch(activity, "photoeditor", new OnLaunchListener() {
                        @Override
                        public void onSuccess() {
                            // After the feature installs, the login session is refreshed before
                            // any page opens.
                            LoginSessionHelper.refresh();
                            // If the UC core is usable at once, the page opens now. Otherwise a
                            // one-time listener waits for the core-prepared event.
                            boolean isUcCoreEnabled = WVCore.getInstance().isUCSupport();
                            if (isUcCoreEnabled) {
                                openH5Activity(ctx, requestCode, finalUrl, param);
                                AppTracker.trackEvent("H5Container", "h5_open_succ1");
                            } else {
                                WVEventService.getInstance().addEventListener(new WVCoreEventFilter() {
                                    @Override
                                    public void onUCCorePrepared() {
                                        super.onUCCorePrepared();
                                        // Removing itself first keeps this listener from opening
                                        // the same page again on a later core-prepared event.
                                        WVEventService.getInstance().removeEventListener(this);
                                        openH5Activity(ctx, requestCode, finalUrl, param);
                                        AppTracker.trackEvent("H5Container", "h5_open_succ2");
                                    }

                                });
                            }
                            // The success alarm is sent as soon as the launch succeeds, even when
                            // the page is still waiting for the core-prepared event.
                            AppMonitor.Alarm.commitSuccess("H5Container", "uc_download", "");
                        }

                        @Override
                        public void onFailure() {
                            // A failed feature launch still opens the page, in whatever core is
                            // available, and reports the failure to both the tracker and the alarm
                            // monitor.
                            openH5Activity(ctx, requestCode, finalUrl, param);
                            AppTracker.trackEvent("H5Container", "h5_open_fail");
                            AppMonitor.Alarm.commitFail("H5Container", "uc_download", "", "");
                        }
                    });
                }
            }
        } else {
            // Fallback route: the raw url, not the prepareUrl result, is handed to the router.
            RouterNavigator.getInstance().withParam("url", url).navigate();
        }


    }

    /**
     * Shared final step for every container branch in gotoContainerPage. Warming happens before
     * H5Activity starts so the UC core can begin loading the URL early.
     */
    public final void openH5Activity(Context ctx, int requestCode, String finalUrl, String param) {
        if (WVCore.getInstance().isUCSupport()) {
            UcCoreWarmer.getInstance().prefetch(finalUrl);
        }
        H5Activity.newInstance(ctx, requestCode, finalUrl, param);
        // Tracking sits in its own try block, so any failure while building or sending the event
        // is only printed and cannot undo the page that has already started.
        try {
            Map<String, String> args = new HashMap<>();
            args.put("requestCode", String.valueOf(requestCode));
            args.put("finalUrl", finalUrl);
            args.put("params", param);
            args.put("isUCSupport", String.valueOf(WVCore.getInstance().isUCSupport()));
            AppTracker.trackEventWithArgs("H5Container", "h5_open_real", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole WindVane setup runs on a background task named "ContainerInit", so this returns
     * before the container is ready.
     */
    @Override
    public void init(final Context context) {
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                initWindVane(context);
            }
        }, "ContainerInit");

    }

    /**
     * Order matters here: SDK parameters and the core-event callback are set before
     * WindVaneSDK.init and initUCCore, and the JS API, bridge and plugins are registered after
     * WindVaneSDK.init.
     */
    public final void initWindVane(Context context) {
        // The user-track plugin is registered before any other WindVane setup step in this method.
        registerUserTrackPlugin();
        WindVaneSDK.openLog(AppContextHolder.isDebug());
        // Pre-release takes priority over daily, and anything else means online; for example, if
        // both flags were true, PRE would be chosen.
        WindVaneSDK.setEnvMode(EnvConfig.isPreEnv() ? EnvEnum.PRE : (EnvConfig.isDailyEnv() ? EnvEnum.DAILY : EnvEnum.ONLINE));
        WVAppParams appParams = new WVAppParams();
        appParams.appKey = EnvConfig.getCurrent().getAppKey();
        appParams.appTag = "LSC";
        appParams.imei = PhoneInfo.getImei(AppContextHolder.getContext());
        appParams.imsi = PhoneInfo.getImsi(AppContextHolder.getContext());
        appParams.ttid = EnvConfig.getCurrent().getTtid();
        appParams.appVersion = H5Utils.getAppVersion(AppContextHolder.getContext());

        // The UC core key comes from string resources and depends on the build type: debug builds
        // use the debug key and release builds the release key.
        if (AppContextHolder.isDebug()) {
            appParams.ucsdkappkeySec = new String[]{AppContextHolder.getContext().getResources().getString(R.string.uc_debug_core_key)};
        } else {
            appParams.ucsdkappkeySec = new String[]{AppContextHolder.getContext().getResources().getString(R.string.uc_release_core_key)};
        }
        appParams.openUCDebug = AppContextHolder.isDebug();
        UCHASettings ucHASettings = new UCHASettings();
        ucHASettings.appid = "YOUR_UC_APP_ID";
        ucHASettings.appSecret = "YOUR_UC_APP_SECRET";
        ucHASettings.debug = AppContextHolder.isDebug();
        ucHASettings.gate_way = "px-intl.ucweb.com";
        ucHASettings.gate_way_https = true;
        appParams.ucHASettings = ucHASettings;
        // The callback does not act right away. It hands the work to
        // AppContextHolder.runOnUcCoreReady, which then calls initUcCoreWhenIdle.
        WVCoreSettings.getInstance().setCoreEventCallback(new CoreEventCallback() {
            @Override
            public void onUCCorePrepared() {
                AppContextHolder.runOnUcCoreReady(() -> initUcCoreWhenReady());
            }

            public void initUcCoreWhenReady() {
                ContainerService.initUcCoreWhenIdle();
            }

        });
        // Only when the feature switch is on are web and GPU multi-process policies set, using the
        // values 1 and 2.
        if (FeatureSwitch.isMultiPolicyEnabled()) {
            WVCoreSettings.setWebMultiPolicy(1);
            WVCoreSettings.setGpuMultiPolicy(2);
        }

        TBConfigManager.getInstance().init(context);

        // Initialises the SDK with the parameters built above. The UC core and the WVAPI setup
        // follow it.
        WindVaneSDK.init(AppContextHolder.getContext(), appParams);
        WVUCWebView.initUCCore(AppContextHolder.getContext());
        WVAPI.setup();

        WVPackageAppService.registerWvPackageAppConfig(new WVPackageAppConfig());

        TBJsApiManager.initJsApi();
        TBConfigManager.getInstance().init(AppContextHolder.getContext());

        WVURLInterceptService.registerWVURLIntercepter(new WVURLIntercepterDefault());
        WVJsBridge.getInstance().init();
        WVMonitor.init();
        WVPackageAppManager.getInstance().init(AppContextHolder.getApplication(), true);

        //UCSDK定制化zType
        GlobalConfig.zType = "3";
        // Each name is the plugin name that page JavaScript calls; the class given here handles
        // those calls.
        WVPluginManager.registerPlugin("WVAppInfoExtend", WVApiAppInfoPlugin.class);
        WVPluginManager.registerPlugin("WVQNApi", WVApiQNPlugin.class);
        WVPluginManager.registerPlugin("WVNavigatorExtend", WVApiNavigatorPlugin.class);
        WVPluginManager.registerPlugin("WVEventExtend", WVApiEventPlugin.class);
        WVPluginManager.registerPlugin("WVLocalStorageExtend", WVApiStoragePlugin.class);
        WVPluginManager.registerPlugin("WVUserInfoExtend", WVUserInfoPlugin.class);
        WVPluginManager.registerPlugin("WVScanExtend", WVScanPlugin.class);
        WVPluginManager.registerPlugin("WVProductExtend", WVProductPlugin.class);
        WVPluginManager.registerPlugin("LANavigator", LANavigatorPlugin.class);
        WVPluginManager.registerPlugin("LAZOLOZEventHandler", WVZOLOPlugin.class);
        WVPluginManager.registerPlugin("ZolozH5Plugin", ZolozH5Plugin.class);
        WVPluginManager.registerPlugin("WVCamera", WVCamera.class);
        WVPluginManager.registerPlugin("WVContactsExtend", WVContactsPlugin.class);

        WVPluginManager.registerPlugin("LZUserTrackWVPlugin", LZUserTrackWVPlugin.class);
        WVPluginManager.registerPlugin("LZPrefetchWVPlugin", LZPrefetchWVPlugin.class);
        WVPluginManager.registerPlugin("LANavigationBar", LANavigationBarPlugin.class);
        WVPluginManager.registerPlugin(LazadaShareMVPlugin.PLUGIN_NAME, LazadaShareMVPlugin.class);

        // Registered with the extra true argument, as is the user-track plugin in
        // registerUserTrackPlugin; all the others use the two-argument form.
        WVPluginManager.registerPlugin("WVDevelopTool", DevelopTool.class, true);
        // One JsEventListener is added to the global event service and stays registered; nothing
        // in this class removes it.
        JsEventListener jsEventListener = new JsEventListener();
        WVEventService.getInstance().addEventListener(jsEventListener);

        // Reading the URL config is moved to a second background task so the rest of init does not
        // wait on it. Until it completes, WVURLConfig has not been given this config.
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                // mapToJsonString returns a built-in rule set when the config map is null or
                // empty, so setConfig always receives a JSON string here.
                String configJson = mapToJsonString(OrangeConfig.getInstance().getConfigs("WindVane_URL_config"));
                WVURLConfig.getInstance().setConfig(configJson);
            }
        }, "ContainerService");
    }

    /**
     * Reports whether the UC core is active. Several methods here use this check to decide between
     * UC warming and the plain web view.
     */
    @Override
    public boolean isUCSupport() {
        return WVCore.getInstance().isUCSupport();
    }

    /**
     * Passes null as the second argument to H5Utils and returns its result unchanged.
     */
    @Override
    public String convertQAP2Http(String str) {
        return H5Utils.convertQapToHttp(str, null);
    }

    /**
     * Only refreshes the login session; this method does no core re-initialisation of its own.
     */
    @Override
    public void reInitUcCoreIfNeed() {
        LoginSessionHelper.refresh();
    }

    /**
     * The add-contacts entry is shown unless CountryProvider reports contacts as disabled for the
     * current country.
     */
    @Override
    public boolean showAddContacts() {
        return !CountryProvider.isContactsDisabled();
    }

    /**
     * Preloading runs only when the UC core is active, since UcCoreWarmer does the warming.
     */
    @Override
    public void preloadUrl(String url) {
        if (!WVCore.getInstance().isUCSupport()) {
            return;
        }
        // isTiming true makes appendQueryParams return the URI unchanged, so preloading a logistic
        // detail page adds no starttime, isfirstload or prefetch parameters and does not touch
        // visitedPaths. Survey account parameters and a prefetch already in the URL are still
        // handled.
        String finalUrl = ContainerService.processUrl(url, true);
        // Play Store links are not warmed, because gotoContainerPage opens them outside the
        // container.
        if (!finalUrl.startsWith("https://play.google.com")) {
            UcCoreWarmer.getInstance().prefetch(finalUrl);
        }
    }

    /**
     * Runs from the core-ready callback registered in initWindVane and returns at once when the UC
     * core is not active.
     */
    public static void initUcCoreWhenIdle() {
        if (!WVCore.getInstance().isUCSupport()) {
            return;
        }
        // Warming runs on every call while the UC core is active, before the guard check, so only
        // the network setup below is one-shot.
        UcCoreWarmer.getInstance().warmUp();
        // On the settings page, or once the guard is set, the method returns after warming.
        if (AppSettingsProvider.getInstance().getSettings().isOblarenSettingPage() || ucInitGuard.get()) {
            return;
        }
        // compareAndSet closes the race between two threads that both passed the get() check
        // above: only the one that flips the flag goes on.
        if (ucInitGuard.compareAndSet(false, true)) {
            try {
                // An idle handler needs a Looper on the calling thread. Without one the method
                // returns without scheduling anything.
                if (Looper.myLooper() == null || Looper.myQueue() == null) {
                    return;
                }
                // Sets up the OkHttp network for the WebView once the main queue is idle
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        // Registers a listener on NetworkConfig that calls refreshOkHttpConfig.
                        // The OkHttp setup runs when that listener is triggered, not here.
                        NetworkConfig.registerConfigListener(() -> {
                            refreshOkHttpConfig();
                        });
                        // Returning false removes the idle handler after its first run, so the
                        // listener is registered only once.
                        return false;
                    }

                    private void refreshOkHttpConfig() {
                        try {
                            // OkHttp for the WebView starts asynchronously only while the network
                            // config enables it. Any Throwable is printed, so a failed config
                            // update does not reach the caller.
                            if (NetworkConfig.isEnableOkhttpNetwork()) {
                                OkHttpNetwork.getInstance().initOkhttpAsync();
                            }
                        } catch (Throwable e) {
                            String message = "initOkHttpNetworkForWebView updateConfig failed " + e.getMessage();
                            e.printStackTrace();
                        }
                    }

                });
            } catch (Throwable e) {
                String message = "initOkHttpNetworkForWebView failed " + e.getMessage();
                e.printStackTrace();
            }

        }
    }

    /**
     * Turns the Orange key/value map into one JSON object string; for example {"a":"b"} becomes
     * {"a":"b"} with each value kept as a string.
     */
    public static String mapToJsonString(final Map<String, String> configs) {
        if (configs != null && !configs.isEmpty()) {
            org.json.JSONObject allConfigs = new org.json.JSONObject();
            try {
                // A JSONException ends the loop early, but the object is still returned with the
                // entries added so far.
                for (Map.Entry<String, String> entry : configs.entrySet()) {
                    allConfigs.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(allConfigs.toString())) {
                return "";
            } else {
                return allConfigs.toString();
            }
        } else {
            // Built-in rule set used when Orange returns nothing. It is a JSON object whose
            // url_rules, api_group and url_patterns values are themselves JSON strings, which is
            // why the inner quotes are escaped twice; url_patterns maps host patterns to the rule
            // ids defined in url_rules.
            return "{\"url_rules\":\"{\\\"1\\\":{\\\"open\\\":\\\"allow\\\",\\\"api\\\":\\\"Group_All\\\",\\\"allowaccess\\\":\\\"false\\\"},\\\"2\\\":{\\\"open\\\":\\\"allow\\\",\\\"api\\\":\\\"Group_None\\\",\\\"allowaccess\\\":\\\"true\\\"},\\\"6\\\":{\\\"open\\\":\\\"forbidden\\\",\\\"api\\\":\\\"Group_None\\\",\\\"allowaccess\\\":\\\"false\\\"}}\",\"api_group\":\"{\\\"Group_All\\\":[\\\"*\\\"],\\\"Group_None\\\":[]}\",\"url_patterns\":\"{\\\"\\/\\/*.store1.example\\\":\\\"1\\\",\\\"\\/\\/*.store2.example\\\":\\\"1\\\",\\\"\\/\\/*.store3.example\\\":\\\"1\\\",\\\"\\/\\/*.store4.example\\\":\\\"1\\\",\\\"\\/\\/*.store5.example\\\":\\\"1\\\",\\\"\\/\\/*.store6.example\\\":\\\"1\\\",\\\"\\/\\/*.store7.example\\\":\\\"1\\\",\\\"\\/\\/*.store8.example\\\":\\\"1\\\",\\\"\\/\\/*.store9.example\\\":\\\"1\\\",\\\"\\/\\/*.store10.example\\\":\\\"1\\\",\\\"\\/\\/*.store11.example\\\":\\\"1\\\",\\\"\\/\\/*.taobao.com\\\":\\\"1\\\",\\\"\\/\\/*.tmall.com\\\":\\\"1\\\",\\\"\\/\\/*.juhuasuan.com\\\":\\\"1\\\",\\\"\\/\\/*.xiami.com\\\":\\\"1\\\",\\\"\\/\\/*.amap.com\\\":\\\"1\\\",\\\"\\/\\/*.taobaocdn.com\\\":\\\"1\\\",\\\"\\/\\/*.alipay.com\\\":\\\"1\\\",\\\"\\/\\/*.etao.com\\\":\\\"1\\\",\\\"\\/\\/*.alibaba.com\\\":\\\"1\\\",\\\"\\/\\/*.aliyun.com\\\":\\\"1\\\",\\\"\\/\\/*.alimama.com\\\":\\\"1\\\",\\\"\\/\\/*.weibo.com\\\":\\\"1\\\",\\\"\\/\\/*.tanx.com\\\":\\\"1\\\",\\\"\\/\\/*.laiwang.com\\\":\\\"1\\\",\\\"\\/\\/*.alicdn.com\\\":\\\"1\\\",\\\"\\/\\/*.mmstat.com\\\":\\\"1\\\",\\\"\\/\\/*.yunos.com\\\":\\\"1\\\",\\\"\\/\\/*.alibaba-inc.com\\\":\\\"1\\\",\\\"\\/\\/*.alitrip.com\\\":\\\"1\\\",\\\"\\/\\/*.aliloan.com\\\":\\\"1\\\",\\\"\\/\\/*.kanbox.com\\\":\\\"1\\\",\\\"\\/\\/*.wirlesshare.com\\\":\\\"1\\\",\\\"\\/\\/*.dingtalk.com\\\":\\\"1\\\",\\\"\\/\\/*.alimei.com\\\":\\\"1\\\",\\\"\\/\\/*.cnzz.com\\\":\\\"1\\\",\\\"\\/\\/*.kuaidadi.com\\\":\\\"1\\\",\\\"\\/\\/*.autonavi.com\\\":\\\"1\\\",\\\"\\/\\/*.m.yintai.com\\\":\\\"1\\\",\\\"\\/\\/*.polyinno.com\\\":\\\"1\\\",\\\"\\/\\/*.spdyidea.com\\\":\\\"1\\\",\\\"\\/\\/*.h5util.com\\\":\\\"1\\\",\\\"\\/\\/*.h5tool.com\\\":\\\"1\\\",\\\"\\/\\/*.5945i.com\\\":\\\"1\\\",\\\"\\/\\/*.miaostreet.com\\\":\\\"1\\\",\\\"\\/\\/*.1688.com\\\":\\\"1\\\",\\\"\\/\\/*.tb.cn\\\":\\\"1\\\",\\\"\\/\\/*.tbcdn.cn\\\":\\\"1\\\",\\\"\\/\\/*.weibo.cn\\\":\\\"1\\\",\\\"\\/\\/*.mashort.cn\\\":\\\"1\\\",\\\"\\/\\/*.uc.cn\\\":\\\"1\\\",\\\"\\/\\/*.fastidea.me\\\":\\\"1\\\",\\\"\\/\\/*.fastidea.cc\\\":\\\"1\\\",\\\"\\/\\/*.juzone.me\\\":\\\"1\\\",\\\"\\/\\/*.juzone.cc\\\":\\\"1\\\",\\\"\\/\\/*.lwurl.to\\\":\\\"1\\\",\\\"\\/\\/*.taobao.net\\\":\\\"1\\\",\\\"\\/\\/*.yao.95095.com\\\":\\\"1\\\",\\\"\\/\\/*.tmall.hk\\\":\\\"1\\\",\\\"\\/\\/*.ahd.so\\\":\\\"1\\\",\\\"\\/\\/*.atb.so\\\":\\\"1\\\",\\\"\\/\\/*.mshare.cc\\\":\\\"1\\\",\\\"\\/\\/*.juhs.me\\\":\\\"1\\\",\\\"\\/\\/*.xianyu.mobi\\\":\\\"1\\\",\\\"\\/\\/*.cainiao-inc.com\\\":\\\"1\\\",\\\"\\/\\/*.cainiao.com\\\":\\\"1\\\",\\\"\\/\\/*.taohua.com\\\":\\\"1\\\",\\\"\\/\\/*.m.jiaoyimao.com\\\":\\\"1\\\",\\\"\\/\\/*.mashangfangxin.com\\\":\\\"1\\\",\\\"\\/\\/*.cainiao-inc.com\\\":\\\"1\\\",\\\"\\/\\/*.im.alisoft.com\\\":\\\"1\\\",\\\"\\/\\/*.100x100w.com\\\":\\\"1\\\",\\\"\\/\\/*.koubei.com\\\":\\\"1\\\",\\\"\\/\\/*.alibabausercontent.com\\\":\\\"1\\\",\\\"\\/\\/*.hemaos.com\\\":\\\"1\\\",\\\"\\/\\/*.jishi.rantu.com\\\":\\\"1\\\",\\\"\\/\\/*.cdn.rantu.com\\\":\\\"1\\\",\\\"\\/\\/*.ishuqi.com\\\":\\\"1\\\",\\\"\\/\\/*.jishi.aligames.com\\\":\\\"1\\\",\\\"\\/\\/*.aligames.com\\\":\\\"1\\\",\\\"\\/\\/*.mp.dfkhgj.com\\\":\\\"1\\\",\\\"\\/\\/*.mp.iuynfg.com\\\":\\\"1\\\",\\\"\\/\\/*.mp.edcdfg.com\\\":\\\"1\\\",\\\"\\/\\/*.mp.asczwa.com\\\":\\\"1\\\",\\\"\\/\\/*.duanqu.com\\\":\\\"1\\\",\\\"\\/\\/*.y.xevddy.com\\\":\\\"1\\\",\\\"\\/\\/*.l.xevddy.com\\\":\\\"1\\\",\\\"\\/\\/*.portalpro.hemaos.com\\\":\\\"1\\\",\\\"\\/\\/*.liangxinyao.com\\\":\\\"1\\\",\\\"\\/\\/*.taopiaopiao.com\\\":\\\"1\\\",\\\"\\/\\/*.fliggy.com\\\":\\\"1\\\",\\\"\\/\\/*.m.edcdfg.com\\\":\\\"1\\\",\\\"\\/\\/*.feizhu.com\\\":\\\"1\\\",\\\"\\/\\/*.youku.com\\\":\\\"1\\\",\\\"\\/\\/*.mybank.cn\\\":\\\"1\\\",\\\"\\/\\/*.alios.cn\\\":\\\"1\\\",\\\"\\/\\/*.alihealth.cn\\\":\\\"1\\\",\\\"\\/\\/*.xixi.fullspeed.cn\\\":\\\"1\\\",\\\"\\/\\/*.image.9game.cn\\\":\\\"1\\\",\\\"\\/\\/*.damai.cn\\\":\\\"1\\\",\\\"\\/\\/*.feizhu.cn\\\":\\\"1\\\",\\\"\\/\\/*.alpay.net\\\":\\\"1\\\",\\\"\\/\\/*.cnzz.net\\\":\\\"1\\\",\\\"\\/\\/*.fliggy.net\\\":\\\"1\\\",\\\"\\/\\/*.feizhu.net\\\":\\\"1\\\",\\\"\\/\\/*.tmall.net\\\":\\\"1\\\",\\\"\\/\\/*.tdd.la\\\":\\\"1\\\",\\\"\\/\\/*.tdd.la\\\":\\\"1\\\",\\\"\\/\\/*.alipay.hk\\\":\\\"1\\\",\\\"\\/\\/*.fliggy.hk\\\":\\\"1\\\",\\\"\\/\\/*.ynuf.aliapp.org\\\":\\\"1\\\",\\\"\\/\\/*.doctoryou.ai\\\":\\\"1\\\",\\\"\\/\\/*.ele.me\\\":\\\"1\\\",\\\"\\/\\/*.alipay.net\\\":\\\"1\\\",\\\"\\/\\/*.wegame-web-daily.uc.test\\\":\\\"1\\\",\\\"\\/\\/*.m.10010.com\\/queen\\/alitrip\\/alipay.html\\\":\\\"1\\\",\\\"\\/\\/*.5317wan.com\\\":\\\"2\\\",\\\"\\/\\/*.guahao.com\\\":\\\"2\\\",\\\"\\/\\/*.wap.wandafilm.com\\\":\\\"2\\\",\\\"\\/\\/*.wrating.com\\\":\\\"2\\\",\\\"\\/\\/*.alipayobjects.com\\\":\\\"2\\\",\\\"\\/\\/*.jmt.wxcsgd.com\\\":\\\"2\\\",\\\"\\/\\/*.mpay.cx580.com\\\":\\\"2\\\",\\\"\\/\\/*.mt.locojoy.com\\\":\\\"2\\\",\\\"\\/\\/*.cpa1.locojoy.com\\\":\\\"2\\\",\\\"\\/\\/*.miiee.com\\\":\\\"2\\\",\\\"\\/\\/*.imaijia.com\\\":\\\"2\\\",\\\"\\/\\/*.h5.edaijia.cn\\\":\\\"2\\\",\\\"\\/\\/*.beta.library.sh.cn\\\":\\\"2\\\",\\\"\\/\\/*.web.chelaile.net.cn\\\":\\\"2\\\",\\\"\\/\\/*.app3.shmzj.gov.cn\\\":\\\"2\\\",\\\"\\/\\/*.bsfw.qingdao.gov.cn\\\":\\\"2\\\",\\\"\\/\\/*.www.hzpolice.gov.cn\\\":\\\"2\\\",\\\"\\/\\/*.www.sxgajj.gov.cn\\\":\\\"2\\\",\\\"\\/\\/*.service.zjzwfw.gov.cn\\\":\\\"2\\\",\\\"\\/\\/*.people.com.cn\\\":\\\"2\\\",\\\"\\/\\/*.hbjg.premier-tech.cn\\\":\\\"2\\\",\\\"\\/\\/*.aliplay.net\\\":\\\"2\\\",\\\"\\/\\/*.ali.hk515.net\\\":\\\"2\\\",\\\"\\/\\/*.tmall.pp.cc\\\":\\\"2\\\"}\"}";
        }
    }

    /**
     * Used when a page is actually being opened: isTiming false lets logistic detail pages get the
     * timing and prefetch parameters.
     */
    public static String prepareUrl(String originUrl) {
        return processUrl(originUrl, false);
    }

    /**
     * Null or empty input comes back unchanged, and so does the original string when any step
     * throws. Otherwise the rebuilt URI string is returned.
     */
    public static String processUrl(String originUrl, boolean isTiming) {
        if (!TextUtils.isEmpty(originUrl)) {
            try {
                Uri originUri = Uri.parse(originUrl);
                if (isLogisticDetailUrl(originUri)) {
                    originUri = appendQueryParams(originUri, isTiming);
                }
                // The survey check runs on the URI that may already have logistic parameters
                // added, though a URL normally matches only one of the two checks.
                if (isSurveyUrl(originUri)) {
                    originUri = appendAccountParams(originUri);
                }

                // Read after the rewrites above, so a prefetch parameter that appendQueryParams
                // has just added is picked up here and the prefetch starts before the page opens.
                String prefetchParam = originUri.getQueryParameter(ContainerConstants.PREFETCH_PARAM);
                if (FeatureSwitch.isPrefetchEnabled() && !TextUtils.isEmpty(prefetchParam)) {
                    try {
                        // Uri.Builder percent-encodes the value on append, and appendQueryParams
                        // encodes it once itself, so getQueryParameter undoes only one layer and
                        // Uri.decode undoes the other before the JSON is parsed.
                        PrefetchRequestModel prefetchRequest = JSON.parseObject(Uri.decode(prefetchParam), PrefetchRequestModel.class);
                        PrefetchManager.getInstance().prefetch(prefetchRequest);
                    } catch (Exception e) {
                        // A bad prefetch payload is reported to the alarm monitor and does not
                        // stop the URL from being returned.
                        AppMonitor.Alarm.commitFail(ContainerConstants.MONITOR_MODULE,
                                ContainerConstants.MONITOR_POINT,
                                ContainerConstants.MONITOR_ARG,
                                e.getMessage());
                    }
                }
                return originUri.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return originUrl;

    }

    /**
     * Substring match on the host, so any host containing the text matches, including subdomains;
     * a URI with no host never matches.
     */
    public static boolean isSurveyUrl(@NonNull Uri uri) {
        String host = uri.getHost();
        return !TextUtils.isEmpty(host) && host.contains("survey.marketplace.example");
    }

    /**
     * Exact path comparison: "/portal/logistic/detail/" with a trailing slash, or any other
     * suffix, does not match.
     */
    public static boolean isLogisticDetailUrl(@NonNull Uri uri) {
        return TextUtils.equals(uri.getPath(), "/portal/logistic/detail");
    }

    /**
     * Adds version_name and short_code only when the URL does not already carry them, so values
     * set by the caller are kept.
     */
    public static Uri appendAccountParams(@NonNull Uri originUri) {
        Uri.Builder builder;
        try {
            String versionNameStr = originUri.getQueryParameter("version_name");
            builder = originUri.buildUpon();
            if (TextUtils.isEmpty(versionNameStr)) {
                builder.appendQueryParameter("version_name", AppContextHolder.getVersionName());
            }
            String shortCode = originUri.getQueryParameter("short_code");
            if (TextUtils.isEmpty(shortCode)) {
                builder.appendQueryParameter("short_code", LoginModule.getInstance().getSellerShorCode());
            }
            // Any exception leaves originUri as it was, so a failure returns the input URI with no
            // parameters added.
            originUri = builder.build();
        } catch (Exception e) {

        }

        return originUri;

    }

    /**
     * Same as appendQueryParams with isTiming false.
     */
    public static Uri appendDefaultParams(@NonNull Uri originUri) {
        return appendQueryParams(originUri, false);
    }

    /**
     * isTiming true returns the input as it is. Otherwise both sets of parameters depend on their
     * feature switches, and any exception returns the URI as it was before the builder ran.
     */
    public static Uri appendQueryParams(@NonNull Uri originUri, boolean isTiming) {
        if (isTiming) {
            return originUri;
        }
        Uri.Builder builder;
        try {
            builder = originUri.buildUpon();
            if (FeatureSwitch.isTimingEnabled()) {
                boolean isFirstLoad = false;
                String path = originUri.getPath();
                // The path is recorded the first time it is seen in this process; for example, the
                // first open of "/portal/logistic/detail" gets isfirstload=true and every later
                // open gets false.
                if (!visitedPaths.contains(path)) {
                    visitedPaths.add(path);
                    isFirstLoad = true;
                }
                // starttime is the wall-clock time in milliseconds at the moment the URL is
                // rewritten.
                builder.appendQueryParameter("starttime", String.valueOf(System.currentTimeMillis()));
                builder.appendQueryParameter("isfirstload", String.valueOf(isFirstLoad));
            }

            if (FeatureSwitch.isPrefetchEnabled()) {
                String prefetchParam = originUri.getQueryParameter(ContainerConstants.PREFETCH_PARAM);
                // A prefetch request is built only when the URL does not already carry one, so a
                // caller-supplied payload wins.
                if (TextUtils.isEmpty(prefetchParam)) {
                    JSONObject requestModel = new JSONObject();
                    // The payload names the API, its version and a data object. For example,
                    // orderId=12&packageId=34 with language "en" and country "sg" gives data
                    // {"traderOrderId":"12","packageIdList":["34"],"locale":"en_SG"}.
                    requestModel.put("api", "mtop.lazada.ld.seller.detail");
                    requestModel.put("v", "3.0");
                    JSONObject reuestData = new JSONObject();
                    reuestData.put("traderOrderId", originUri.getQueryParameter("orderId"));
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.add(originUri.getQueryParameter("packageId"));
                    reuestData.put("packageIdList", jsonArray);
                    reuestData.put("locale", getLocale());
                    requestModel.put("data", reuestData);
                    // Encoded here and encoded again by appendQueryParameter, which is why
                    // processUrl decodes the value once more before parsing it.
                    String encode = Uri.encode(requestModel.toJSONString());
                    builder.appendQueryParameter(ContainerConstants.PREFETCH_PARAM, encode);
                }
            }
            originUri = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originUri;
    }

    /**
     * Builds language_COUNTRY with the country in upper case, e.g. "th" and "th" give "th_TH";
     * Chinese always maps to "zh_CN", whatever the country.
     */
    public static String getLocale() {
        String country = CountryProvider.getCountry();
        String lan = CountryProvider.getLanguage();
        if ("zh".equals(lan)) {
            return "zh_CN";
        }
        return lan + "_" + country.toUpperCase();
    }

    public static void openInGooglePlay(Context context, String url) {
        Uri uri = Uri.parse(String.format("market://details?id=%s", Uri.parse(url).getQueryParameter("id")));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.android.vending");
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        // Checks that some activity can resolve the intent first. If none can, the original https
        // URL is opened with a plain VIEW intent, for example in a browser.
        boolean isGooglePlayExist = IntentChecker.isIntentAvailable(context,
                intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (isGooglePlayExist) {
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));
        }
    }

    /**
     * Registers the user-track plugin under "WVTBUserTrack" with the extra true argument;
     * initWindVane calls this first, before any other WindVane setup.
     */
    public static void registerUserTrackPlugin() {
        WVPluginManager.registerPlugin("WVTBUserTrack", WVUserTrack.class, true);
    }
}
