/*
 * Hosts a QAP page in a fragment. onCreate builds the controller (type a) with an inner
 * RenderListener, and onCreateView inflates the container layout. It then wires a LazadaNavigator
 * to the title bar, progress bars, loading layout, view container and bottom bar before handing
 * the view container to the controller. Later lifecycle, key, back, touch, save-state and
 * activity-result callbacks are forwarded to that controller, so it must exist before any of them
 * run. RenderListener reports view creation, progress and errors back, hiding the loading UI and
 * tracking the loaded URL. The page passes itself to com.microsoft.clarity.qi.a.b() on create and
 * destroy and reacts to type 7 events in onEvent.
 */
package com.global.seller.center.foundation.plugin.we;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.ui.view.CommonStatusLayout;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.xd0.b;
import com.microsoft.clarity.zd.a;
import com.taobao.qianniu.qap.IQAPRenderListener;
import com.taobao.qianniu.qap.container.IQAPFragment;
import com.taobao.qui.component.CoPageContainer;
import com.taobao.qui.component.titlebar.CoTitleBar;
import com.taobao.weex.WXEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Page for QAP, qap页面
 */
public class QAPContainerPage extends AbsQAPFragment implements IQAPFragment, ILocalEventCallback {

    public static final String TAG = "QAPContainerPage";
    public static final String EXTRA_SHOW_ACTION_BAR = "extraShowActionBar";
    public static final String LOG_TAG = "QAPContainerPage"; //日志标签
    /**
     * Trace id shared by startTrace in onCreate and traceStep in RenderListener.onViewCreated, so
     * both land in the same trace.
     */
    public int logId = 0;
    //qap 容器控制类
    public a qapController;
    //主导航类
    public LazadaNavigator navigator;
    /**
     * Only dismissed, through hideLoading, and only while the fragment is added and the dialog is
     * showing.
     */
    public b loadingDialog;
    public Handler mainHandler;

    public CoPageContainer pageContainer;
    public CommonStatusLayout statusLayout;

    public View loadingLayout;
    public ViewGroup viewContainer;
    public boolean pageLoaded;
    public int pageType;
    public int lastState;



    /**
     * Bound to the main looper here so hideLoading can post its work from any thread.
     */
    public QAPContainerPage() {
        super();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logInfo(LZDLogBase.Module.QAP, LOG_TAG,"onCreate");
        AppLogger.startTrace(logId, LOG_TAG);
        com.microsoft.clarity.qi.a.b().h(this);
        // Created before onCreateView, which gives it to the navigator and calls C, Y and L on it;
        // RenderListener is an inner class, so callbacks reach this fragment's fields.
        qapController = new a(this,new RenderListener());
        // Receives the restored state; the matching write is Q in onSaveInstanceState.
        qapController.K(savedInstanceState);
        com.microsoft.clarity.fd.a.j().n(qapController.F());
        // Debuggable builds enable content debugging for both the platform WebView and the com.uc
        // WebView.
        if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true);
            com.uc.webview.export.WebView.setWebContentsDebuggingEnabled(true);
        }

        if (getArguments() != null) {
            if (TextUtils.equals("qap:///qa-message-detail.js", getArguments().getString("url"))) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.qap_frag_page_container, container, false);
        navigator = new LazadaNavigator(this,qapController,qapController.C());
        pageContainer = (CoPageContainer) view.findViewById(R.id.page_container);
        pageContainer.setContentView(R.layout.qap_frag_page);
        pageContainer.setProgressBarDrawable(getResources().getDrawable(R.drawable.qap_progressbar));
        ProgressBar progressBar = (ProgressBar) pageContainer.findViewById(R.id.progress_bar);
        // When the page does not ask for immersive padding, the thin progress bar is pushed down
        // by setting its top margin to the value from wd0.b.c.
        if (!isImmersivePadding()) {
            int padding = com.microsoft.clarity.wd0.b.c(com.microsoft.clarity.cj.EnvironmentHelper.getContext());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();

            // With no existing params, a full-width params object is built with height from
            // wd0.b.a(context, 2.5f) before the margin is applied.
            if (params == null) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        com.microsoft.clarity.wd0.b.a(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), 2.5f));
            }

            params.topMargin = padding;
            progressBar.setLayoutParams(params);
        }
        ContentLoadingProgressBar pb = view.findViewById(R.id.pb_loading);
        loadingLayout = view.findViewById(R.id.pb_loading_layout);
        viewContainer = view.findViewById(R.id.lyt_ge_view_container);
        CoTitleBar titleBar = pageContainer.getTitleBar();
        //初始化导航类
        qapController.Y(navigator);
        titleBar.setTitle(qapController.v());
        navigator.setTitleBar(titleBar);
        navigator.setProgressBar(pb);
        navigator.setLoadingLayout(loadingLayout);
        navigator.setViewContainer(viewContainer);
        navigator.setPageContainer(pageContainer);
        navigator.setShowNavBar(true);

        BottomNavBar bottomNavBar = (BottomNavBar) view.findViewById(R.id.bottom_nav_bar);
        navigator.setBottomNavBar(bottomNavBar);
        //  create view
        qapController.L(viewContainer, savedInstanceState);
        navigator.setUp();
        statusLayout = (CommonStatusLayout) view.findViewById(R.id.status_layout);

        // One listener serves the actions for status 1 and status 3, both labelled with the reload
        // string; the null check covers a click arriving when no controller is held.
        View.OnClickListener refreshClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(qapController != null){
                    qapController.reload();
                }
            }
        };
        statusLayout.setStatusAction(1,getResources().getString(R.string.common_reload), refreshClick);
        statusLayout.setStatusAction(3, getResources().getString(R.string.common_reload), refreshClick);

        // Arguments must be set here. The bar shows only when the navigator is not transparent,
        // the title bar is visible, and either EXTRA_SHOW_ACTION_BAR (default true) or
        // isShowNavBar holds; e.g. a transparent navigator always takes the else branch.
        boolean navBarVisible = !navigator.isTransparent()
                && titleBar.getVisibility() == View.VISIBLE
                && (getArguments().getBoolean(EXTRA_SHOW_ACTION_BAR, true) || navigator.isShowNavBar());
        if (navBarVisible) {
            navigator.setNavBarShow();
            navigator.showClose(null);
            navigator.hideBack(null);
            pb.hide();
            loadingLayout.setVisibility(View.GONE);

        } else { //loading时隐藏导航栏
            navigator.setNavBarHide();
            pb.show();
            loadingLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * Empty hook reached from onEvent for type 7 messages other than "0" and from onProgress when
     * progress is -1.
     */
    public final void onEmptyEvent() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, after the view was built in onCreateView.
        qapController.I();
    }

    @Override
    public void onNewIntent() {
        qapController.U();
    }

    @Override
    public void onResume() {
        super.onResume();
        qapController.P();
    }

    @Override
    public void onStart() {
        super.onStart();
        qapController.R();
    }

    @Override
    public void onPause() {
        super.onPause();
        qapController.O();
    }

    @Override
    public void onStop() {
        super.onStop();
        qapController.S();
        // The keyboard is closed on every stop, after the controller has been told.
        hideKeyboard();
    }

    @Override
    public String getEventType() {
        return "QAP_CONTAINER";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.microsoft.clarity.qi.a.b().i(this);
        // On API 28 and lower the controller's M is called here; on newer levels this method does
        // not call it.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            qapController.M();
        }
        // Dismisses any loading dialog still showing when the fragment is destroyed.
        hideLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        navigator.onHiddenChanged(hidden);
        qapController.N(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The controller writes its state before super saves the bundle.
        qapController.Q(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A controller built here has not received K or L; it only exists so the result can be
        // passed on.
        if (qapController == null) {
            qapController = new a(this, new RenderListener());
        }
        qapController.J(requestCode, resultCode, data);
        getView().invalidate(); //invalidate后执行ondraw
    }

    @Override
    public void onEvent(LocalMessage event) {
        // Only type 7 events matter: a string value of "0" hides the loading dialog, any other
        // value goes to the empty hook.
        if (event != null && event.getType() == 7) {
            if (StringHelper.isEqual("0", event.getStringValue())) {
                hideLoading();
            } else {
                onEmptyEvent();
            }
        }
    }

    public final void notifyQapEvent(String event, int code) {
        qapController.W(event, code);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When E() is 0 every key-up becomes a goBack call regardless of keyCode; otherwise the
        // key goes to T.
        if (qapController.E() == 0) {
            return qapController.goBack();
        }
        return qapController.T(keyCode, event);
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed when the controller's onBack returns true; otherwise goBack is tried
        // only when E() is 0, and false lets the host handle back.
        if (!qapController.onBack()) {
            if (qapController.E() == 0) {
                return qapController.goBack();
            }
            return false;
        } else {
            return true;
        }
    }

    public final void hideKeyboard() { //收回键盘
        if (getActivity() != null) {
            InputMethodManager manager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusView = getActivity().getCurrentFocus(); //弹出键盘的view
            if (focusView != null) {
                // hideSoftInputFromWindow reports whether the keyboard was actually hidden; the
                // result is only logged.
                boolean isopen = manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                Log.d(LOG_TAG, "hideKeyboard: " + isopen);
            }
        }
    }
    /**
     * Runs inline on the main thread, otherwise posts to mainHandler; the isAdded check covers a
     * posted run that arrives after the fragment has been detached.
     */
    public final void hideLoading() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!isAdded()){
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }

    }


    public final void trackUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);

        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        String path = uri.getPath();

        String host = uri.getHost();
        String newPath = scheme + "://" + host + (TextUtils.isEmpty(path) ? "" : path);
        Map<String, String> p = new HashMap<>();
        p.put("mainUrl", newPath);
        p.put("originalUrl", url);
        p.put("isqap", "true");
        UTTrackUtil.commitExposureEvent("Page_H5", "loadUrl", p);
    }


    /**
     * Reads the page param navbar as a JSON string and returns its useImmersivePadding flag; e.g.
     * navbar = {"useImmersivePadding":true} gives true and onCreateView skips the margin. A
     * missing level, null value or parse exception returns false, and exceptions are logged.
     */
    public boolean isImmersivePadding() {
        try {
            if (qapController.C().getQAPAppPageIntent() != null) {
                JSONObject params = qapController.C().getQAPAppPageIntent().getPageParams();
                if (params != null && params.containsKey("navbar")) {
                    String barStyleStr = params.getString("navbar");
                    if (barStyleStr != null && barStyleStr.length() > 0) {
                        JSONObject barStyleJo = JSON.parseObject(barStyleStr);
                        if (barStyleJo != null) {
                            Boolean barImmersive = barStyleJo.getBoolean("useImmersivePadding");
                            if (barImmersive != null) {
                                return barImmersive;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException(LOG_TAG, e);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is handed to the controller's q, then false is returned, so the event is
        // never reported as consumed.
        qapController.q(ev);
        return false;
    }

    /**
     * Receives render callbacks from the controller and updates loading UI, navigator, tracking
     * and monitoring.
     */
    public class RenderListener implements IQAPRenderListener {

        @Override
        public void onViewCreated(View view , String url) {
            AppLogger.traceStep(logId, LZDLogBase.Module.QAP, LOG_TAG,"onViewCreated");
            com.microsoft.clarity.vd0.QAPLogger.info(qapController.t(), "QAP\u9875\u9762\u521b\u5efa\u6210\u529f");
            trackUrl(url);
            navigator.onViewCreated(view);
            // Hiding the loading dialog, the help-center call and debug setup only happen when E()
            // is 0.
            if (qapController.E() == 0) {
                hideLoading();
                // Any url containing seller/helpcenter passes the activity to sb.a.f.
                if(url.contains("seller/helpcenter")) {
                    com.microsoft.clarity.sb.a.f(getActivity());
                }
                if (WXEnvironment.isApkDebugable()) {
                    qapController.startDebug();
                    // In debuggable builds the long-click listener returns true, consuming every
                    // long press on the rendered view.
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return true;
                        }
                    });
                }
            }
        }

        @Override
        public void onViewRefreshed(String url) {
            hideLoading();
        }

        @Override
        public void onProgress(int progress) {
            // A progress of -1 reaches the empty hook only when E() is 0; it is still forwarded to
            // the navigator and container below.
            if (qapController.E() == 0) {
                if (progress == -1) {
                    onEmptyEvent();
                }
            }
            // Each progress update swaps the loading layout out and the view container in, undoing
            // the loading state set in onCreateView; the null checks cover updates arriving before
            // the view exists.
            navigator.onProgress(progress);
            if(loadingLayout != null){
                loadingLayout.setVisibility(View.GONE);
            }
            if(viewContainer != null){
                viewContainer.setVisibility(View.VISIBLE);
            }
            if(pageContainer != null){
                pageContainer.setProgress(progress);
            }
        }

        @Override
        public void onError(String code, String message) {
            // Each error is logged with both message and code before any UI change.
            AppLogger.logError(LZDLogBase.Module.QAP, LOG_TAG,"onError errormsg:" + message + " errorCode:" + code);
            if (qapController.E() == 0) {
                hideLoading();
            }
            navigator.onError(code, message);
            // Counts one qap_open_error per error, with the message as the argument, whatever E()
            // is.
            AppMonitor.Counter.commit("Page_QAP", "qap_open_error", message, 1D);
        }
    }

}
