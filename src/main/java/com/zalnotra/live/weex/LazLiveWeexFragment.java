/*
 * Fragment that hosts a Weex page whose URL and init data come from its arguments. After
 * onActivityCreated, a posted runnable waits for the Weex SDK. renderPage then builds the SDK
 * instance, RenderContainer and render listener, derives pageName and starts an async render.
 * Lifecycle callbacks are passed on to the instance and to the analyzer delegate. Start, success
 * and failure are each committed to AppMonitor and reported through e.a. Failures also reach
 * renderListener.handlerDegrade. Debug builds register a broadcast receiver that tears down and
 * re-renders the page.
 */
package com.zalnotra.live.weex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.aliweex.AliWXSDKEngine;
import com.alibaba.aliweex.AliWXSDKInstance;
import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.alibaba.aliweex.plugin.MtopPreloader;
import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.sc.lazada.R;
import com.microsoft.clarity.pv.c;
import com.microsoft.clarity.pv.e;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXErrorCode;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

public class LazLiveWeexFragment extends Fragment {
    public static final String LOG_TAG = LazLiveWeexFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance. renderPage reads the URL, and startRenderByUrl reads
     * the init data.
     */
    public static final String WEEX_URL_KEY = "weexUrl";
    public static final String WEEX_INIT_DATA_KEY = "weexInitData";
    public static final String MONITOR_MODULE = "live_weex";
    public static final String MONITOR_POINT = "weexLoad";

    /**
     * Broadcast action that triggers reload; the receiver is registered only when the APK is
     * debuggable.
     */
    public static final String DEBUG_REFRESH_ACTION = "DEBUG_INSTANCE_REFRESH";

    public View rootView;
    public FrameLayout weexContainer;
    public WXSDKInstance wxInstance;
    public RenderContainer renderContainer;
    public ILazLiveWeexRenderListener renderListener;
    public c analyzerDelegate;
    /**
     * Set from WXSDKEngine.isInitialized() in initSdkInstance. It gates the start, stop and pause
     * forwarding to wxInstance.
     */
    public boolean sdkInitialized = false;
    public boolean degraded = false;
    public Activity activity = null;
    public String pageName;
    public String url;
    /**
     * URL with an "activity" query parameter added. It is handed to AliWXSDKEngine as the current
     * crash URL while the fragment is resumed.
     */
    public String crashUrl = null;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment. It
     * runs initRetryRunnable, and onDestroy clears it.
     */
    public Handler handler = new Handler();
    public boolean renderSucceeded = false;

    public final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    public LazLiveWeexFragment() {
    }

    public static LazLiveWeexFragment newInstance(String weexUrl, String initData) {
        LazLiveWeexFragment fragment = new LazLiveWeexFragment();
        Bundle args = new Bundle();
        args.putString(WEEX_URL_KEY, weexUrl);
        args.putString(WEEX_INIT_DATA_KEY, initData);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRenderListener(ILazLiveWeexRenderListener renderListener) {
        this.renderListener = renderListener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept in a field because onDestroy needs the same Activity to unregister the receiver.
        activity = getActivity();
        if (WXEnvironment.isApkDebugable()) {
            activity.registerReceiver(reloadReceiver, new IntentFilter(DEBUG_REFRESH_ACTION));
        }
        // Rendering is posted rather than run inline, so the SDK wait below happens off this
        // callback.
        handler.post(initRetryRunnable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // destroySDKInstance nulls this field and nothing in this class recreates it. After a
        // reload, the null checks in the lifecycle methods skip it.
        analyzerDelegate = new c(getActivity());
        analyzerDelegate.a();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lazada_weex_fragment, container, false);
        weexContainer = (FrameLayout) rootView.findViewById(R.id.weex_container);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending initRetryRunnable so a destroyed fragment never starts rendering.
        handler.removeCallbacksAndMessages(null);
        try {
            // Unregistration mirrors the debug-only registration in onActivityCreated. Any failure
            // here is caught by the surrounding try.
            if (WXEnvironment.isApkDebugable() && reloadReceiver != null) {
                activity.unregisterReceiver(reloadReceiver);
            }

            destroySDKInstance();
            if (weexContainer != null) {
                weexContainer.removeAllViews();
                weexContainer = null;
            }
            Log.d(LOG_TAG, "onDestroy[" + url + "]");
        } catch (Throwable throwable) {
            Log.e(LOG_TAG, "onDestroy", throwable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sdkInitialized && wxInstance != null) {
            wxInstance.onActivityPause();
        }
        // While paused, the crash URL is the plain url; onResume puts back the tagged crashUrl.
        AliWXSDKEngine.setCurCrashUrl(url);
        if (analyzerDelegate != null) {
            analyzerDelegate.e();
        }
        pageDisappear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wxInstance != null) {
            wxInstance.onActivityResume();
        }

        if (getActivity() != null) {
            //set activity name
            if (!TextUtils.isEmpty(url) && TextUtils.equals(crashUrl, url)) {
                //url not changed
                Uri uri = Uri.parse(url);
                crashUrl = uri.buildUpon()
                        .appendQueryParameter("activity", getActivity().getClass().getName())
                        .build().toString();
            }
        }
        AliWXSDKEngine.setCurCrashUrl(crashUrl);
        if (analyzerDelegate != null) {
            analyzerDelegate.g();
        }
        Log.d(LOG_TAG, "onResume[" + url + "]");
        pageAppear();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (sdkInitialized && wxInstance != null) {
            wxInstance.onActivityStart();
        }
        if (analyzerDelegate != null) {
            analyzerDelegate.h();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sdkInitialized && wxInstance != null) {
            wxInstance.onActivityStop();
        }
        if (analyzerDelegate != null) {
            analyzerDelegate.i();
        }
    }

    /**
     * Success goes to two channels: an AppMonitor alarm whose argument is JSON of url, event and
     * pageName, and an e.a event carrying only url.
     */
    public final void reportLoadSuccess() {
        Map<String, String> stepMap = new HashMap<>(2);
        stepMap.put("url", url);
        stepMap.put("event", "renderSuccess");
        stepMap.put("pageName", pageName);

        //monitor success
        AppMonitor.Alarm.commitSuccess(MONITOR_MODULE, MONITOR_POINT, JSON.toJSONString(stepMap));
        //report
        HashMap<String, String> stepMap2 = new HashMap<>();
        stepMap2.put("url", url);
        e.a("weexLoadSuccess", stepMap2);
    }

    public final void pageAppear() {}

    public final void pageDisappear() {}

    /**
     * Reporting errors are caught and logged, so callers never see an exception. degraded is set
     * only if reportLoadFailure returned normally.
     */
    public final void degrade(String errCode, String errorMsg, String url) {
        try {
            Log.d(LOG_TAG, "degrade [" + url + "][" + errCode + "][" + errorMsg + "]");
            reportLoadFailure(errCode, errorMsg);
            degraded = true;
        } catch (Throwable throwable) {
            Log.e(LOG_TAG, "degrade [" + url + "]", throwable);
        }
    }

    public final void reportLoadFailure(String errCode, String msg) {
        //monitor failure
        Map<String, String> stepMap = new HashMap<>(2);
        stepMap.put("url", url);
        stepMap.put("event", "failed");
        stepMap.put("pageName", pageName);

        AppMonitor.Alarm.commitFail(MONITOR_MODULE, MONITOR_POINT, JSON.toJSONString(stepMap), errCode, msg);

        HashMap<String, String> spmParam = new HashMap<>();
        spmParam.put("url", url);
        spmParam.put("errorCode", errCode);
        spmParam.put("errorMsg", msg);
        e.a("weexLoadFail", spmParam);
    }

    /**
     * Records the load start in both channels. It also resets crashUrl to url and, when an
     * activity is attached, appends its class name before publishing it to AliWXSDKEngine.
     */
    public final void reportLoadStart() {
        HashMap<String, String> stepMap = new HashMap<>();
        stepMap.put("event", "startLoad");
        stepMap.put("url", url);
        stepMap.put("pageName", pageName);
        AppMonitor.Alarm.commitSuccess(MONITOR_MODULE, MONITOR_POINT, JSON.toJSONString(stepMap));
        //report
        HashMap<String, String> spmParam = new HashMap<>();
        spmParam.put("url", url);
        e.a("weexLoadStart", spmParam);
        crashUrl = url;
        if (activity != null) {
            Uri uri = Uri.parse(url);
            crashUrl = uri.buildUpon()
                    .appendQueryParameter("activity", getActivity().getClass().getName())
                    .build().toString();
        }
        AliWXSDKEngine.setCurCrashUrl(crashUrl);
    }

    /**
     * Logs and reports the failure only; no navigation takes place.
     */
    public final void redirectErrorPage(String errCode, String msg, String url) {
        Log.d(LOG_TAG, "redirect error page ==>[" + this.url + "][" + msg + "]");
        reportLoadFailure(errCode, msg);
    }

    /**
     * Counts the waits made by initRetryRunnable.
     */
    public int retryCount = 0;

    // Waits up to a few seconds for the weex SDK to finish initializing before rendering
    public Runnable initRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // retryCount 0 through 3 each cause another 1000 ms re-post, so at most four waits
            // happen. The fifth run calls renderPage whether or not the SDK is ready.
            // initSdkInstance then degrades if it is still not ready.
            if (!WXSDKEngine.isInitialized() && retryCount <= 3) {
                retryCount++;
                handler.postDelayed(this, 1000L);
            } else {
                renderPage(getArguments());
            }
        }
    };

    /**
     * Creates the SDK instance only when none exists, so calling it repeatedly keeps the current
     * instance.
     */
    public final void initSdkInstance() {
        sdkInitialized = WXSDKEngine.isInitialized();
        if (!sdkInitialized) {
            Log.e(LOG_TAG, "weex init not finished");
            WXErrorCode exception = WXErrorCode.WX_KEY_EXCEPTION_SDK_INIT;
            // Returning early leaves wxInstance null, so startRenderByUrl and onActivityCreate in
            // renderPage do nothing.
            degrade(exception.getErrorCode(), exception.getErrorMsg(), url);
            if (renderListener != null) {
                renderListener.handlerDegrade(exception.getErrorCode(), exception.getErrorMsg());
            }
            return;
        }

        if (wxInstance == null) {
            wxInstance = new AliWXSDKInstance(getContext(), WeexPageFragment.FRAGMENT_TAG);
            try {
                // A failure to attach the component observer is logged and does not stop instance
                // creation.
                wxInstance.setComponentObserver(new LazadaComponentObserver(activity));
            } catch (Throwable t) {
                Log.e(LOG_TAG, "init_sdk_instance", t);
            }
            // Removes the container left from before a reload so containers do not pile up in
            // weexContainer.
            if (renderContainer != null) {
                weexContainer.removeView(renderContainer);
            }
            renderContainer = new RenderContainer(activity);
            weexContainer.addView(renderContainer);
            wxInstance.setRenderContainer(renderContainer);

            wxInstance.registerRenderListener(new AbstractLazadaRenderListener(activity, weexContainer, analyzerDelegate) {
                @Override
                public void onViewCreated(WXSDKInstance wxSDKInstance, View view) {
                    super.onViewCreated(wxSDKInstance, view);
                    // super.onViewCreated has just tagged the view with this id and added it to
                    // weexContainer, so the lookup through getView() finds it. Its first child is
                    // assumed to exist.
                    RenderContainer renderContainer = (RenderContainer)getView().findViewById(R.id.lazada_live_weex_render_view);
                    renderContainer.setBackgroundResource(android.R.color.transparent);
                    View childView = renderContainer.getChildAt(0);
                    childView.setBackgroundResource(android.R.color.transparent);
                }

                @Override
                public void handlerDegrade(String errCode, String msg) {
                    // Degrade reports the failure, clears renderSucceeded, then tells the external
                    // listener.
                    degrade(errCode, msg, url);
                    renderSucceeded = false;
                    if (renderListener != null) {
                        renderListener.handlerDegrade(errCode, msg);
                    }
                }

                @Override
                public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
                    super.onRenderSuccess(instance, width, height);
                    renderSucceeded = true;
                    reportLoadSuccess();
                    if (renderListener != null) {
                        renderListener.onRenderSuccess();
                    }
                }

                @Override
                public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
                    super.onRefreshSuccess(instance, width, height);
                    renderSucceeded = true;
                }
            });
        }
    }

    /**
     * With no arguments, nothing renders. initSdkInstance runs before url is read, so on a first
     * render an SDK-init failure is reported with the url still null.
     */
    public final void renderPage(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        initSdkInstance();

        url = bundle.getString(WEEX_URL_KEY);

        if (TextUtils.isEmpty(url)) {
            redirectErrorPage("url_null", "url_null", url);
            return;
        }

        Uri uri = Uri.parse(url);
        Uri.Builder uriBuilder = uri.buildUpon();
        // pageName is the URL with its query removed; for example "page.js?a=1" gives "page.js".
        uriBuilder.clearQuery();
        pageName = uriBuilder.build().toString();

        startRenderByUrl();
        // The instance receives its create lifecycle call only after rendering has been started.
        if (wxInstance != null) {
            wxInstance.onActivityCreate();
        }
    }

    public final void startRenderByUrl() {
        if (!TextUtils.isEmpty(url) && wxInstance != null) {
            try {
                // The preloader may return a replacement URL. If it throws, the original url is
                // kept.
                url = MtopPreloader.preload(url, wxInstance);
            } catch (Exception e) {
                Log.e(LOG_TAG, "startRenderByUrl", e);
            }

            Map<String, Object> options = new HashMap<>(5);
            options.put("bundleUrl", url);
            reportLoadStart();
            // The raw init-data string from the arguments is passed as the render's JSON data, and
            // the page renders asynchronously.
            wxInstance.renderByUrl(pageName, url, options, getArguments().getString(WEEX_INIT_DATA_KEY), WXRenderStrategy.APPEND_ASYNC);
        }
    }

    /**
     * With no url loaded, reload does nothing. Otherwise it rebuilds the whole instance, so a
     * fresh listener is registered for it.
     */
    public final void reload() {
        try {
            if (!TextUtils.isEmpty(url)) {
                destroySDKInstance();
                initSdkInstance();
                startRenderByUrl();
            }
        } catch (Throwable throwable) {
            Log.e(LOG_TAG, "reload", throwable);
        }
    }

    /**
     * Destroys the instance only if it is not already destroyed. Both fields end up null, so
     * calling this twice is harmless.
     */
    public final void destroySDKInstance() {
        if (analyzerDelegate != null) {
            analyzerDelegate.b();
            analyzerDelegate = null;
        }

        if (wxInstance != null) {
            if (!wxInstance.isDestroy()) {
                wxInstance.destroy();
            }
            wxInstance = null;
        }
    }

    /**
     * Returns -1 for null and 0 for a group with no children; otherwise 1 plus the deepest child
     * group's result. Example: a group holding a group that holds one plain view gives 1 for the
     * inner group and 2 for the root.
     */
    public final int getMaxDeepViewLayer(ViewGroup root) {
        if (root == null) {
            return -1;
        }

        int maxChildLayer = 0;
        if (root.getChildCount() == 0) {
            return maxChildLayer;
        }

        for (int i = 0; i < root.getChildCount(); ++i) {
            View child = root.getChildAt(i);
            if (child == null) {
                continue;
            }

            if (child instanceof ViewGroup) {
                int childLayer = getMaxDeepViewLayer((ViewGroup) child);
                if (childLayer > maxChildLayer) {
                    maxChildLayer = childLayer;
                }
            }
        }
        return maxChildLayer + 1;
    }

    public WXSDKInstance getWXSDKInstance() {
        return wxInstance;
    }

    public boolean isRenderSucceeded() {
        return renderSucceeded;
    }
}
