/*
 * Hosts one page in a Weex renderer inside a fragment's container view, and reports how the render
 * went. loadPage builds a QAPWXSDKInstance and, on the first load of a qap: page, a second
 * instance that preloads a lifecycle script. It then posts both renders to the Weex bridge. The
 * render callbacks put the produced view into containerView, run deferred work through
 * onContentReady, and send timings and results to the tracker. viewCreateTime is shared state:
 * null before any result, a timestamp while a report is pending, and 0 once the report is sent.
 * Fragment lifecycle calls go to every live SDK instance and to the debug options.
 */
package com.taobao.qianniu.qap.container.we;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.md0.BaseContainerInstance;
import com.microsoft.clarity.qd0.d;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.IQAPRenderListener;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.QAPEnvironment;
import com.taobao.qianniu.qap.container.INavigatorSetter;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;
import com.taobao.qianniu.qap.stack.QAPAppPageStackManager;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.IWXStatisticsListener;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.analyzer.WeexDevOptions;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.common.WXErrorCode;
import com.taobao.weex.common.WXRenderStrategy;

import java.lang.reflect.Method;

/**
 * Acts as both the render listener and the statistics listener for the main SDK instance. The
 * statistics callbacks supply the first-screen time that onRenderSuccess reports.
 */
public class WeexContainerInstance extends BaseContainerInstance implements IWXRenderListener, IWXStatisticsListener {

    /**
     * Main renderer for the page; loadPage destroys and replaces it on every load.
     */
    private QAPWXSDKInstance mWxsdkInstance;
    /**
     * Stops overlapping loads: loadPage clears it, and the posted render task or onException sets
     * it again. It is volatile because the posted task writes it while other callbacks read it.
     */
    private volatile boolean canReload = true;
    private BroadcastReceiver mReceiver;
    /**
     * Exists only when the APK is debuggable (see onFragmentCreate), so every use checks it for
     * null first.
     */
    private WeexDevOptions options;
    private long startTime;
    /**
     * Stays 0 until onFirstScreen or onRenderSuccess measures it against startTime.
     */
    private long renderTime;
    /**
     * Instance that renders the qap lifecycle onCreate script next to the page. hasOnCreate limits
     * it to one creation per container.
     */
    private QAPWXSDKInstance mPreWxSDKIntance;
    private boolean hasOnCreate;
    /**
     * Set in onFragmentDestroy. It puts the layout listener into final-report mode and makes
     * onViewCreated ignore late views.
     */
    private boolean destroy;
    /**
     * The pending listed error from onException. loadPage clears it, and the layout listener reads
     * it to decide success or failure.
     */
    private ApiPluginResult errorResult;
    /**
     * Separate instance used only by renderView. It is replaced on each call and gets lifecycle
     * forwarding like the main instance.
     */
    private QAPWXSDKInstance mExtraSDKInstance;
    /**
     * Null means nothing reported yet this load. A positive value is when a success or listed
     * error was first seen. 0 means the report has already been sent, which stops the listener.
     */
    private Long viewCreateTime;
    /**
     * Decides the single renderJS alarm per load. Example, live page: a listed error at t with no
     * content at t+1000 gives time 1000, so onErrorOccurred runs. The same error with content
     * drawn gives render true, isSuccess false and a listener onError. No error and no content
     * under 1000 ms returns and waits for a later layout. No error and no content at 1000 ms or
     * more gives render false with isSuccess true.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (viewCreateTime != null && viewCreateTime > 0) {
                if (v instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) v;
                    JSONObject record = new JSONObject();
                    String eventType = "renderJS";
                    // After destroy the report is sent at once, whatever the elapsed time, and
                    // time is recorded only if content exists.
                    if (destroy) {
                        boolean isRenderError = isRenderError(viewGroup);
                        JSONObject eventArg = new JSONObject();
                        eventArg.put("appKey", getAppKey());
                        eventArg.put("url", getNakeValue());
                        eventArg.put("qapAppVersion", getAppVersion());
                        eventArg.put("render", !isRenderError);
                        if (!isRenderError) {
                            long showTime = SystemClock.elapsedRealtime() - viewCreateTime;
                            eventArg.put("time", showTime);
                        }

                        record.put("arg", eventArg);
                        if (errorResult != null) {
                            record.put("isSuccess", false);
                            record.put("errorCode", errorResult.getCode());
                            record.put("errorMsg", errorResult.getErrorMsg());
                        } else {
                            record.put("isSuccess", true);
                        }
                        // Zeroing stops any later layout pass from sending a second report.
                        viewCreateTime = 0L;
                    } else {
                        long time = SystemClock.elapsedRealtime() - viewCreateTime;
                        boolean isRenderError = isRenderError(viewGroup);
                        // Otherwise the error is at least a second old and nothing rendered, so it
                        // becomes a failure report.
                        if (time < 1000 || errorResult == null || !isRenderError) {
                            JSONObject eventArg = new JSONObject();
                            eventArg.put("appKey", getAppKey());
                            eventArg.put("url", getNakeValue());
                            eventArg.put("qapAppVersion", getAppVersion());
                            eventArg.put("render", true);
                            eventArg.put("time", time);
                            record.put("arg", eventArg);
                            if (errorResult != null && !isRenderError) {
                                record.put("isSuccess", false);
                                record.put("errorCode", errorResult.getCode());
                                record.put("errorMsg", errorResult.getErrorMsg());
                                if (loadQAPWeexPageListener != null) {
                                    loadQAPWeexPageListener.onError(errorResult.getCode(), errorResult.getErrorMsg());
                                }
                            } else {
                                // Here errorResult is null or the view is empty. An empty view
                                // with an error always has time under 1000, so that case returns
                                // early.
                                if (isRenderError) {
                                    if (time < 1000) {
                                        return;
                                    } else {
                                        record.put("isSuccess", true);
                                        JSONObject arg = record.getJSONObject("arg");
                                        arg.put("render", false);
                                    }
                                } else {
                                    record.put("isSuccess", true);
                                }
                            }
                            // Marks the load as reported; an early return above leaves the
                            // timestamp so a later layout can try again.
                            viewCreateTime = 0L;
                        } else {
                            onErrorOccurred(errorResult);
                            return;
                        }
                    }
                    QAPEnvironment.getInstance().getTracker().trackAlarm("qn-qap", eventType, record);
                } else if (errorResult != null) {
                    onErrorOccurred(errorResult);
                }
            }
        }
    };

    /**
     * True only when the container has children and none of them is a ViewGroup. False for an
     * empty container or one that already holds any ViewGroup child.
     */
    private boolean hasContainer(ViewGroup containerView) {
        if (containerView.getChildCount() > 0) {
            int childCount = containerView.getChildCount();
            for (int I = 0; I < childCount; I++) {
                View childAt = containerView.getChildAt(I);
                if (childAt instanceof ViewGroup) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Counts as rendered only when the first child of v is a ViewGroup that has children of its
     * own. A null or empty v, or a first child that is not a ViewGroup (the cast throws and is
     * caught), counts as a failure.
     */
    private boolean isRenderError(ViewGroup v) {
        try {
            if (v != null && v.getChildCount() > 0) {
                ViewGroup wxContentView = (ViewGroup) v.getChildAt(0);
                if (wxContentView.getChildCount() > 0) {
                    QAPLogger.C(qapAppPageRecord, "render success");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        QAPLogger.C(qapAppPageRecord, "render fail");
        return true;
    }

    /**
     * Sends a failed renderJS alarm. The record's code and message come from the errorResult
     * field, while the listener gets the fixed code ERR_RENDER_FAIL with result's message.
     * Clearing viewCreateTime to 0 ends reporting for this load.
     */
    private void onErrorOccurred(ApiPluginResult result) {
        JSONObject record = new JSONObject();
        JSONObject eventArg = new JSONObject();
        eventArg.put("appKey", getAppKey());
        eventArg.put("url", getNakeValue());
        eventArg.put("qapAppVersion", getAppVersion());
        eventArg.put("render", false);
        record.put("arg", eventArg);
        record.put("isSuccess", false);
        record.put("errorCode", errorResult.getCode());
        record.put("errorMsg", errorResult.getErrorMsg());
        QAPEnvironment.getInstance().getTracker().trackAlarm("qn-qap", "renderJS", record);
        if (loadQAPWeexPageListener != null) {
            loadQAPWeexPageListener.onError("ERR_RENDER_FAIL", result.getErrorMsg());
        }
        if (result != null) {
            QAPLogger.warn("onErrorOccurred.. result = " + result.toString());
        } else {
            QAPLogger.warn("onErrorOccurred.. result = null");
        }
        viewCreateTime = 0L;
    }

    /**
     * Called on every resume and undone on pause, so the receiver is registered only while the
     * fragment is resumed. The filter names just the debug refresh action.
     */
    private void registerBroadcastReceiver() {
        mReceiver = new RefreshBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WXSDKInstance.ACTION_DEBUG_INSTANCE_REFRESH);
        getContext().registerReceiver(mReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
        }
    }

    /**
     * Only feeds the debug options and returns false, so the event is never consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (options != null) {
            options.onReceiveTouchEvent(ev);
        }
        return false;
    }

    public WeexContainerInstance(Fragment fragment, IQAPRenderListener loadQAPWeexPageListener) {
        super(fragment, loadQAPWeexPageListener);
    }

    public WeexContainerInstance(Fragment fragment, QAPAppPageRecord qapAppPageRecord,
                                 IQAPRenderListener loadQAPWeexPageListener) {
        super(fragment, qapAppPageRecord, loadQAPWeexPageListener);
    }

    @Override
    public final void init(QAPAppPageRecord qapAppPageRecord, ViewGroup containerView, Bundle arguments) {
        super.init(qapAppPageRecord, containerView, arguments);
        // After the base init, hands the container a WXWebView bound to this page record and this
        // instance.
        container.o(new WXWebView(qapAppPageRecord, this));
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * Does nothing while a previous load's render task is still pending (canReload false) or the
     * activity is gone. Otherwise it rebuilds the SDK instances and posts the render to the
     * bridge.
     */
    @Override
    public void loadPage() {
        if (!canReload) {
            return;
        }
        QAPLogger.C(getQAPPageRecord(), "load weex instance start params:" + pageParams.toJSONString());
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            QAPLogger.C(getQAPPageRecord(), "weex页面加载失败， but page is finished");
            return;
        }

        // canReload and errorResult are reset only after the guards pass, so a skipped load leaves
        // the earlier state as it is.
        super.loadPage();
        this.canReload = false;
        this.errorResult = null;
        qapAppPageRecord.getQAPAppPageIntent().getStartType();
        if (this.isDebuggable()) {
            // When the value looked up here is empty, debugging is impossible, so remote debug
            // mode is switched off and the engine reloaded.
            if (TextUtils.isEmpty(d.i().e())) {
                Toast.makeText(getContext(), "You must set debug server host and port,if you want debug!", Toast.LENGTH_SHORT).show();
                WXEnvironment.sRemoteDebugMode = false;
                WXSDKEngine.reload();
            } else {
                QAPLogger.C(getQAPPageRecord(), "Connect to debug server :" + WXEnvironment.sRemoteDebugProxyUrl);
            }
        }

        String value = qapAppPageRecord.getQAPAppPage().getValue();
        Uri uri = Uri.parse(value);

        // For http(s) pages the weex bundle may be given by the _wx_tpl query parameter
        if(TextUtils.equals("http", uri.getScheme()) || TextUtils.equals("https", uri.getScheme())) {
            String tpl = uri.getQueryParameter("_wx_tpl");

            if(!TextUtils.isEmpty(tpl)) {
                value = tpl;
            }
        }

        final String url = value;
        // Taken from the page value's own scheme, not from the _wx_tpl URL.
        final boolean isQapScheme = TextUtils.equals("qap", uri.getScheme());

        if (this.mWxsdkInstance != null) {
            // The old main instance is destroyed before the new one is created, so only one main
            // instance is ever alive.
            this.mWxsdkInstance.destroy();
        }

        this.mWxsdkInstance = new QAPWXSDKInstance(getContext(), this.container, qapAppPageRecord);
        this.mWxsdkInstance.onActivityCreate();
        this.mWxsdkInstance.registerRenderListener(this);
        this.mWxsdkInstance.registerStatisticsListener(this);


        // The preload instance is destroyed on every load but recreated only while hasOnCreate is
        // false. So a qap page preloads on its first top-of-stack load only, and not on reloads.
        if (this.mPreWxSDKIntance != null) {
            QAPLogger.C(qapAppPageRecord, "mPreWxSDKIntance.destroy");
            this.mPreWxSDKIntance.destroy();
            this.mPreWxSDKIntance = null;
        }

        QAPLogger.C(qapAppPageRecord, "currentPageTop:" + this.pageTop + ", isQAP = " + isQapScheme + ", hasOnCreate = " + this.hasOnCreate);
        if (isQapScheme && !this.hasOnCreate && this.pageTop) {
            this.mPreWxSDKIntance = new QAPWXSDKInstance(getContext(), this.container, qapAppPageRecord);
            this.mPreWxSDKIntance.onActivityCreate();
            QAPEnvironment.getInstance().registerPageRecord(this.mPreWxSDKIntance.getInstanceId(), qapAppPageRecord);
            this.hasOnCreate = true;
        }

        // Both instances are registered under their own ids against the same page record.
        QAPEnvironment.getInstance().registerPageRecord(this.mWxsdkInstance.getInstanceId(), qapAppPageRecord);

        Log.d("qap-app","提交render task");
        // Returning to null re-arms the first-result logic in onRenderSuccess and onException for
        // this load.
        viewCreateTime = null;

        WXBridgeManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                QAPLogger.debug("qap-app","开始执行render task");
                Activity activity = getActivity();
                // The activity may have finished between posting and running; canReload then stays
                // false until onException sets it.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                try {

                    QAPLogger.C(getQAPPageRecord(), "preload mPreWxSDKIntance = " + mPreWxSDKIntance + ", isQAP = " + isQapScheme);
                    // The preload renders the fixed lifecycle script with the same page params
                    // before the main page, both with APPEND_ASYNC.
                    if (mPreWxSDKIntance != null && !mPreWxSDKIntance.isDestroy() && isQapScheme) {
                        mPreWxSDKIntance.renderByUrl("default", "qap:///lifecycle/onCreate.js", null, pageParams == null ? "" : pageParams.toJSONString(), WXRenderStrategy.APPEND_ASYNC);
                        QAPLogger.C(getQAPPageRecord(), "preload qap instance");
                    } else {
                        QAPLogger.C(getQAPPageRecord(), "not preload qap instance");
                    }

                    // Starts the clock for renderJSPerf; renderTime is cleared so the first screen
                    // or render success of this load sets it.
                    startTime = SystemClock.elapsedRealtime();
                    renderTime = 0;
                    if (!mWxsdkInstance.isDestroy()) {
                        mWxsdkInstance.renderByUrl("default", url, null, pageParams == null ? "" : pageParams.toJSONString(), WXRenderStrategy.APPEND_ASYNC);
                        QAPLogger.C(getQAPPageRecord(), "load weex instance in weex");
                    } else {
                        QAPLogger.C(getQAPPageRecord(), "load weex instance is destroyed");
                    }
                } catch (Exception e) {
                    QAPLogger.h(getQAPPageRecord(), "weex页面加载失败，Render by url failed:" + url);
                }
                // Set after the render calls, or after a caught failure, so the next loadPage can
                // run.
                canReload = true;
            }
        });

    }

    @Override
    public void onHttpStart() {

    }

    @Override
    public void onHeadersReceived() {

    }

    /**
     * Posts a success troubleshooting entry with the page URL under this page intent's uuid.
     */
    @Override
    public void onHttpFinish() {
        ApiPluginResult result = new ApiPluginResult();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", getValue());
        result.setData(jsonObject);
        result.setCode("QAP_SUCCESS");
        result.setErrorMsg(QAP.getApplication().getString(com.sc.lazada.R.string.qapcontainer_page_open_with_weex_container));
        QAPEnvironment.getInstance().getTracker().onTroubleShooting(this.qapAppPageRecord.getQAPAppPageIntent().getUuid(),
                QAP.getApplication().getString(com.sc.lazada.R.string.home_controller_page_open), true, result.toJSONObject());
    }

    @Override
    public void notifyLifecycleCallback(final String eventName, final Bundle data) {
        super.notifyLifecycleCallback(eventName, data);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                sendWeexEvent(eventName, null);
            }
        };
        if (mContentReady) {
            runnable.run();
        } else {
            runnables.add(runnable);
        }
    }

    @Override
    public void onFragmentCreateView(ViewGroup container, Bundle arguments) {
        super.onFragmentCreateView(container, arguments);
    }

    @Override
    public void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        // Dev options exist only for debuggable APKs; all later forwarding depends on this.
        if (WXEnvironment.isApkDebugable()) {
            options = new WeexDevOptions(getContext());
            options.onCreate();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (mWxsdkInstance != null) {
            mWxsdkInstance.onActivityResume();
        }
        if (mPreWxSDKIntance != null) {
            mPreWxSDKIntance.onActivityResume();
        }
        if (mExtraSDKInstance != null) {
            mExtraSDKInstance.onActivityResume();
        }
        // Pairs with the unregister call in onFragmentPause.
        registerBroadcastReceiver();
        if (options != null) {
            options.onResume();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (mWxsdkInstance != null) {
            mWxsdkInstance.onActivityPause();
        }
        if (mPreWxSDKIntance != null) {
            mPreWxSDKIntance.onActivityPause();
        }
        if (mExtraSDKInstance != null) {
            mExtraSDKInstance.onActivityPause();
        }
        unregisterBroadcastReceiver();
        if (options != null) {
            options.onPause();
        }
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        if (mWxsdkInstance != null) {
            mWxsdkInstance.onActivityStart();
        }
        if (mPreWxSDKIntance != null) {
            mPreWxSDKIntance.onActivityStart();
        }
        if (mExtraSDKInstance != null) {
            mExtraSDKInstance.onActivityStart();
        }
        if (options != null) {
            options.onStart();
        }
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        if (mWxsdkInstance != null) {
            mWxsdkInstance.onActivityStop();
        }
        if (mPreWxSDKIntance != null) {
            mPreWxSDKIntance.onActivityStop();
        }
        if (mExtraSDKInstance != null) {
            mExtraSDKInstance.onActivityStop();
        }
        if (options != null) {
            options.onStop();
        }
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Set before the forced layout check so the listener takes its final-report branch and
        // sends any pending result.
        destroy = true;
        if (containerView != null && containerView.getChildCount() > 0) {
            // Has an effect only if viewCreateTime is positive, meaning a success or error was
            // seen but not yet reported.
            onLayoutChangeListener.onLayoutChange(containerView.getChildAt(0), 0, 0, 0, 0, 0, 0, 0, 0);
        }
        if (mWxsdkInstance != null) {
            mWxsdkInstance.onActivityDestroy();
        }
        if (mPreWxSDKIntance != null) {
            mPreWxSDKIntance.onActivityDestroy();
        }
        if (mExtraSDKInstance != null) {
            mExtraSDKInstance.onActivityDestroy();
        }
        if (options != null) {
            options.onDestroy();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (options != null) {
            return options.onKeyUp(keyCode, event);
        }
        return false;
    }

    @Override
    public boolean goBack() {
        // Back navigation always closes the page rather than going back inside the Weex content.
        return finishPage();
    }

    /**
     * Places the rendered Weex view in the container. The page listener is told before
     * containerView is checked for null, so it still hears about a view even when the check then
     * throws.
     */
    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        QAPLogger.debug("getQAPPageRecord()", "onViewCreated, destroy = " + destroy);
        if (view != null) {
            QAPLogger.C(getQAPPageRecord(), "load weex instance -->onViewCreated() width" + view.getWidth() + " height:" + view.getHeight());
        }
        if (destroy) {
            return;
        }
        QAPLogger.a(this.getQAPPageRecord(), "load weex instance -->weex width" + instance.getWeexWidth() + " height:" + instance.getWeexHeight());
        ApiPluginResult result = new ApiPluginResult();
        result.setErrorMsg(QAP.getApplication().getString(com.sc.lazada.R.string.qapcontainer_page_rendered_with_weex_container_));
        QAPEnvironment.getInstance().getTracker().onTroubleShooting(this.qapAppPageRecord.getQAPAppPageIntent().getUuid(),
                QAP.getApplication().getString(com.sc.lazada.R.string.qapcontainer_page_page_rendering), true, result.toJSONObject());
        if (loadQAPWeexPageListener != null) {
            loadQAPWeexPageListener.onViewCreated(view, instance.getBundleUrl());
        }
        if (containerView == null) {
            throw new IllegalStateException("must call setContainerView() first");
        }
        // Used only when the instance has no size yet. The height is reduced by 90: a 1080x1920
        // container gives 1080x1830.
        if (mWxsdkInstance != null && (mWxsdkInstance.getWeexHeight() <= 0 && mWxsdkInstance.getWeexWidth() <= 0)) {
            QAPLogger.C(getQAPPageRecord(), "onLayoutChange width" + containerView.getWidth() + " height:" + containerView.getHeight());
            mWxsdkInstance.setSize(containerView.getWidth(), containerView.getHeight() - 90);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With only plain children present, the new view is added at index 0 and the older
        // children are removed 50 ms later. Otherwise the container is cleared before the view is
        // added.
        if (hasContainer(containerView)) {
            containerView.addView(view, 0, layoutParams);
            containerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    containerView.removeViews(1, containerView.getChildCount() - 1);
                }
            }, 50);
        } else {
            containerView.removeAllViews();
            containerView.addView(view, layoutParams);
        }
        // From now on, every layout pass of the Weex view can complete the pending render report.
        view.addOnLayoutChangeListener(onLayoutChangeListener);
        // Marks the content ready, which lets deferred lifecycle events and activity results run
        // directly.
        onContentReady();
        if (options != null) {
            options.onWeexViewCreated(instance, view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        Log.d("qap-app", "渲染完成！com.taobao.qianniu.qap.container.QAPRenderContainer.onViewCreated");
        QAPLogger.C(getQAPPageRecord(), "weex页面渲染成功");
        // Only the first result of a load starts the clock. An earlier listed error keeps its
        // timestamp, so the immediate check below may report that error if nothing drew.
        if (viewCreateTime == null) {
            viewCreateTime = SystemClock.elapsedRealtime();
            if (containerView.getChildCount() > 0) {
                onLayoutChangeListener.onLayoutChange(containerView.getChildAt(0), 0, 0, 0, 0, 0, 0, 0, 0);
            }
        }
        // Both appear events go through notifyLifecycleCallback, so they are queued if content is
        // not yet ready.
        notifyLifecycleCallback("WillAppear", null);
        notifyLifecycleCallback("DidAppear", null);
        if (options != null) {
            this.options.onWeexRenderSuccess(instance);
        }
        // Falls back to render-success time when onFirstScreen did not set renderTime.
        if (renderTime <= 0) {
            renderTime = SystemClock.elapsedRealtime() - startTime;
        }
        // Only times above 0 and under one hour are sent. For example, 850 ms is reported, while a
        // stale startTime giving hours is dropped.
        if (renderTime > 0 && renderTime < 60 * 60 * 1000L) {
            String eventType = "renderJSPerf";
            JSONObject record = new JSONObject();
            JSONObject dimensionValues = new JSONObject();
            dimensionValues.put("appKey", getAppKey());
            dimensionValues.put("url", getNakeValue());
            dimensionValues.put("qapAppVersion", getAppVersion());
            JSONObject measureValues = new JSONObject();
            measureValues.put("time", renderTime);
            record.put("dimensionValues", dimensionValues);
            record.put("measureValues", measureValues);
            QAPEnvironment.getInstance().getTracker().trackStat("qn-qap", eventType, record);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        QAPLogger.C(getQAPPageRecord(), "weex页面刷新成功");
        if (loadQAPWeexPageListener != null) {
            loadQAPWeexPageListener.onViewRefreshed(instance.getBundleUrl());
        }
    }

    /**
     * Takes the main instance's errors. Listed script or downgrade errors may still leave drawn
     * content, so they are judged after a delay. Any other code goes straight to the page
     * listener.
     */
    @Override
    public void onException(WXSDKInstance wxSdkInstance, String errCode, final String msg) {
        // Any error ends the load attempt, so reloads are allowed again even when the page is
        // closing.
        canReload = true;
        if (fragment.isRemoving() || getContext() == null) {
            QAPLogger.C(getQAPPageRecord(), "weex页面加载失败，QAPAppPage was closed,return !");
            return;
        }
        QAPLogger.i(getQAPPageRecord(), "weex页面加载失败 ! errCode:" + errCode + ",msg:" + msg, new Exception());

        if (!TextUtils.equals(errCode, WXErrorCode.WX_ERR_JS_EXECUTE.getErrorCode()) &&
                !TextUtils.equals(errCode, WXErrorCode.WX_ERR_INVOKE_NATIVE.getErrorCode()) &&
                !TextUtils.equals(errCode, WXErrorCode.WX_DEGRAD_ERR.getErrorCode()) &&
                !TextUtils.equals(errCode, WXErrorCode.WX_DEGRAD_ERR_INSTANCE_CREATE_FAILED.getErrorCode()) &&
                !TextUtils.equals(errCode, WXErrorCode.WX_DEGRAD_ERR_BUNDLE_CONTENTTYPE_ERROR.getErrorCode()) &&
                !TextUtils.equals(errCode, WXErrorCode.WX_DEGRAD_ERR_OTHER_CAUSE_DEGRADTOH5.getErrorCode())) {
            if (loadQAPWeexPageListener != null) {
                loadQAPWeexPageListener.onError(errCode, msg);
            }
        } else {
            // Only the first listed error of a load is deferred; if a result already exists, later
            // listed errors go to the listener at once.
            if (viewCreateTime == null) {
                viewCreateTime = SystemClock.elapsedRealtime();
                errorResult = new ApiPluginResult();
                errorResult.setCode(errCode);
                errorResult.setErrorMsg(msg);
                // Check a second later whether the page rendered despite the error
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (containerView.getChildCount() > 0) {
                            onLayoutChangeListener.onLayoutChange(containerView.getChildAt(0), 0, 0, 0, 0, 0, 0, 0, 0);
                        } else {
                            onLayoutChangeListener.onLayoutChange(null, 0, 0, 0, 0, 0, 0, 0, 0);
                        }
                    }
                }, 1000L);
            } else {
                if (loadQAPWeexPageListener != null) {
                    loadQAPWeexPageListener.onError(errCode, msg);
                }
            }

            // The dev options hear only the listed error codes.
            if (options != null) {
                this.options.onException(wxSdkInstance, errCode, msg);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                container.h(recoverMode, requestCode, resultCode, data);
                recoverMode = false;
                if (mWxsdkInstance != null) {
                    mWxsdkInstance.onActivityResult(requestCode, resultCode, data);
                }
            }
        };
        if (mContentReady) {
            runnable.run();
        } else {
            runnables.add(runnable);
        }
    }

    @Override
    public void onSetNavBar(INavigatorSetter navigatorSetter) {
        super.onSetNavBar(navigatorSetter);
    }

    @Override
    public void refreshSize() {
        // Resizes to the full container height, unlike the reduced height used in onViewCreated.
        // It runs only after content is ready.
        if (containerView != null && mContentReady) {
            mWxsdkInstance.setSize(containerView.getWidth(), containerView.getHeight());
        }
    }

    @Override
    public void reload() {
        // If a render task is still pending, loadPage returns early and this reload has no further
        // effect.
        super.reload();
        loadPage();
    }

    /**
     * Renders another URL in the extra instance and passes only view creation and errors to
     * callback. A null callback means nothing is rendered. Each call destroys the previous extra
     * instance.
     */
    @Override
    public void renderView(String url, JSONObject data, final IQAPRenderListener callback) {
        if (callback == null) {
            return;
        }
        if (mExtraSDKInstance != null) {
            mExtraSDKInstance.destroy();
        }
        mExtraSDKInstance = new QAPWXSDKInstance(getContext(), container, qapAppPageRecord);
        mExtraSDKInstance.onActivityCreate();
        QAPEnvironment.getInstance().registerPageRecord(mExtraSDKInstance.getInstanceId(), qapAppPageRecord);
        mExtraSDKInstance.registerRenderListener(new IWXRenderListener() {
            @Override
            public void onViewCreated(WXSDKInstance instance, View view) {
                QAPLogger.C(getQAPPageRecord(), "render weex view onViewCreated:" + instance.getInstanceId());
                callback.onViewCreated(view, instance.getBundleUrl());
            }

            @Override
            public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
                QAPLogger.C(getQAPPageRecord(), "render weex view onRenderSuccess:" + instance.getInstanceId());
            }

            @Override
            public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
                QAPLogger.C(getQAPPageRecord(), "render weex view onRefreshSuccess:" + instance.getInstanceId());
            }

            @Override
            public void onException(WXSDKInstance instance, String errCode, String msg) {
                QAPLogger.C(getQAPPageRecord(), "load weex instance failed ! id:" + instance.getInstanceId() + " errCode:" + errCode + ",msg:" + msg);
                callback.onError(errCode, msg);
            }
        });
        // Relative paths are resolved against the current page
        if (url.indexOf("://") <= 0) {
            url = QAPAppPageStackManager.getInstance().getRealPath(qapAppPageRecord.getQAPAppPage().getValue(), url);
        }
        mExtraSDKInstance.renderByUrl("default", url, null, data == null ? "" : data.toJSONString(), WXRenderStrategy.APPEND_ASYNC);
        QAPLogger.C(getQAPPageRecord(), "render weex view id:" + mExtraSDKInstance.getInstanceId() + " url:" + url + " params:" + (data == null ? "" : data.toJSONString()));
    }

    /**
     * Opens the dev options panel by a reflective call to showDevOptions with setAccessible; any
     * failure is only printed.
     */
    @Override
    public void startDebug() {
        if (options != null) {
            try {
                Method method = WeexDevOptions.class.getDeclaredMethod("showDevOptions");
                method.setAccessible(true);
                method.invoke(options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    @Override
    public void onFirstView() {

    }


    /**
     * Fires the event on the container; notifyLifecycleCallback uses this for page lifecycle
     * names.
     */
    public void sendWeexEvent(String eventName, Object data) {
        container.fireEvent(eventName, data);
    }

    @Override
    public void onJsFrameworkStart() {

    }

    @Override
    public void onJsFrameworkReady() {

    }

    /**
     * The first-screen time becomes the reported render time, and onRenderSuccess keeps it because
     * renderTime is then positive.
     */
    @Override
    public void onFirstScreen() {
        renderTime = SystemClock.elapsedRealtime() - startTime;
    }

    @Override
    public void onException(String s, String s1, String s2) {

    }

    @Override
    public void onSDKEngineInitialize() {

    }

    /**
     * Reloads the page when a reload or refresh intent arrives, but only once a navigator setter
     * exists. The navigator is reloaded first, then loadPage runs, and canReload may still stop
     * it.
     */
    public class RefreshBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ((WXSDKInstance.ACTION_INSTANCE_RELOAD.equals(intent.getAction()) ||
                    WXSDKInstance.ACTION_DEBUG_INSTANCE_REFRESH.equals(intent.getAction()))) {
                if (navigatorSetter != null) {
                    navigatorSetter.reload("");
                    loadPage();
                }
            }
        }
    }
}
