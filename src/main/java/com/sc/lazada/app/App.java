/*
 * Application entry point that decides, for each process, which delegate handles startup.
 * attachBaseContext initializes the global config through reflection and stores a locale-wrapped
 * context. It then reads the process name, picks a main, channel or default delegate from it, and
 * registers that delegate, the session manager and the process flag with AppContextHolder before
 * calling the delegate's onAttachBaseContext. onCreate runs the shared initializer, registers
 * activity lifecycle callbacks and calls the delegate's onCreate; debug and internal builds also
 * load test and inspection tools in the main process. The static process flags set during attach
 * drive the WebView directory suffix and the work that runs only in the main process.
 */
package com.sc.lazada.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.global.seller.center.foundation.session.SessionManager;
import com.global.seller.center.middleware.core.memtrack.MemTrackUtil;
import com.global.seller.center.middleware.kit.context.ILeakCanaryInterface;
import com.global.seller.center.middleware.kit.utils.ProcessUtils;
import com.global.seller.center.middleware.kit.utils.StringUtils2;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.sc.lazada.GlobalConfig;
import com.sc.lazada.app.lifecycle.ActivityLifecycleHandler;

import appcontext.AppContextHolder;
import contextwrap.ContextWrapHelper;
import processdelegate.ProcessDelegate;
import channelprocess.ChannelDelegate;
import startup.AppInitializer;
import startup.MainProcessDelegate;
import defaultprocess.DefaultDelegate;
import appconfig.AppConfig;
import logging.Logger;

import java.lang.reflect.Method;

/**
 * Entrance Application class.
 */
public class App extends Application implements ILeakCanaryInterface, Configuration.Provider   {
    /**
     * Filled in attachBaseContext from the running process, and null before that.
     */
    public static String processName;
    /**
     * Set only when the process name is non-empty and has no colon.
     */
    public static boolean mainProcess;
    public static boolean pluginProcess;
    public static boolean channelProcess;
    public ProcessDelegate processDelegate;

    public static String getProcessName() {
        return processName;
    }

    public final boolean isMainProcess() {
        return mainProcess;
    }

    @Override
    public void attachBaseContext(Context base) {
        try {
            // GlobalConfig.init is looked up by reflection; any failure is printed and startup
            // continues.
            Method method_ = GlobalConfig.class.getMethod("init", Context.class, Application.class);
            method_.setAccessible(true);
            method_.invoke(GlobalConfig.class, base, this);
        }catch (Exception e){
            e.printStackTrace();
        }
        onPreAttachBaseContext(base);
        // The locale-wrapped context goes to AppContextHolder, while the base class still receives
        // the unwrapped base.
        ContextWrapper contextWrapper = ContextWrapHelper.wrap(base, AppConfig.getLocale());
        AppContextHolder.setContext(contextWrapper);
        super.attachBaseContext(base);
        processName = ProcessUtils.getProcessName(base);
        // Below Lollipop the secondary dex files are installed manually, and the elapsed
        // milliseconds are logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            long l1 = System.currentTimeMillis();
            MultiDex.install(this);
            long l2 = System.currentTimeMillis();
            Logger.log("app multiDex install="+(l2-l1));
        }
        // On Android P and later, each process not named after the package gets its own WebView
        // data directory named after the process, since processes may not share one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
        new StringBuilder().append("processName: ").append(processName);
        // Delegate choice by process name. An empty name falls back to the main delegate without
        // setting mainProcess, and a name without a colon, such as the package name, is the main
        // process. A name containing "channel" gets the channel delegate, one containing "wml"
        // gets the main delegate but stays non-main, and anything else gets the default delegate.
        if (TextUtils.isEmpty(processName)) {
            processDelegate = new MainProcessDelegate(this);
        } else if (!TextUtils.isEmpty(processName) && !processName.contains(":")) {
            // 在mainProcess进程
            processDelegate = new MainProcessDelegate(this);
            mainProcess = true;
        } else if (StringUtils2.contains(processName, "channel")) {
            processDelegate = new ChannelDelegate(this);
            channelProcess = true;
        } else if (!TextUtils.isEmpty(processName) && processName.contains("wml")) {
            processDelegate = new MainProcessDelegate(this);
        } else {
            processDelegate = new DefaultDelegate(this);
        }
        // These holders are filled before the delegate's onAttachBaseContext so that it can read
        // them.
        AppContextHolder.setProcessDelegate(processDelegate);
        AppContextHolder.setSessionManager(new SessionManager());
        AppContextHolder.setApplication(this);
        AppContextHolder.setMainProcess(mainProcess);

        if (processDelegate != null) {
            processDelegate.onAttachBaseContext(base);
        } else {
            throw new IllegalStateException("processName = " + processName);
        }
        // Runs after the process flags are set, since the suffix it applies depends on them.
        applyWebViewSuffix();
        onAfterAttachBaseContext(contextWrapper);
        // Split install runs last, after the delegate has attached.
        SplitCompat.install(this);
    }

    /**
     * The tag follows the process flags: "main" for the main process; any other process keeps
     * the suffix of its own name. Any Throwable raised here is swallowed.
     */
    public final void applyWebViewSuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processTag = "main";
                if (pluginProcess) {
                    processTag = "plugin";
                } else if (channelProcess) {
                    processTag = "channel";
                } else if (!mainProcess) {
                    return;
                }
                WebView.setDataDirectorySuffix(processTag);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public Context getBaseContext() {
        Context baseContext = super.getBaseContext();
        // When the attached base is itself a ContextWrapper, this returns the context it wraps,
        // one level down.
        if (baseContext instanceof ContextWrapper) {
            return ((ContextWrapper) baseContext).getBaseContext();
        }
        return baseContext;
    }

    public void onPreAttachBaseContext(Context base) {

    }

    public void onAfterAttachBaseContext(Context base) {

    }
    @Override
    public void watch(Object obj) {

    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager is told that the process named after the package is its default process.
        return new Configuration.Builder().setDefaultProcessName(getApplicationContext().getPackageName()).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Shared initialization runs in every process, before the delegate's own onCreate.
        AppInitializer.init();
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler.getInstance());
        if(processDelegate!=null){
            processDelegate.onCreate();
        }
        // Reflection keeps these debug tools optional; a missing class is ignored, silently for
        // the bundle tester and with a printed trace for Stetho.
        if((AppContextHolder.isDebug()||AppContextHolder.isInternalBuild())){
            if (isMainProcess()) {
                try{
                    Class<?> loaderClass = Class.forName("com.global.seller.center.test.lazada.module.biz.testcontroller.BundleTester");
                    Method initDataMeth = loaderClass.getMethod("initData");
                    Object loader = loaderClass.newInstance();
                    initDataMeth.invoke(loader);
                }catch (Exception e){}

                //开启调试
                try{
                    Class<?> loaderClass = Class.forName("com.facebook.stetho.Stetho");
                    Method method_ = loaderClass.getMethod("initializeWithDefaults", Context.class);
                    method_.setAccessible(true);
                    method_.invoke(loaderClass,this);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Memory tracking starts only in the main process.
        if(isMainProcess()){
            //加载MEMTRACK
            MemTrackUtil memTrackUtil = new MemTrackUtil();
            memTrackUtil.start();
        }
    }
}
