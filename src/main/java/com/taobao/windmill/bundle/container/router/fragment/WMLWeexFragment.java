/*
 * Hosts one Weex page inside a Windmill container fragment. It builds a vertical root layout
 * holding a thin progress line, creates a WXSDKInstance that renders the page URL with the enter
 * URL's query parameters as init data, and appends the rendered view below the line. The fragment
 * registers itself as the instance's render listener, so onViewCreated, onRenderSuccess and
 * onException drive view insertion, hiding the progress line, timing splits and error-page
 * display. Fragment lifecycle calls are forwarded to both the Weex instance and an analyzer
 * delegate, and timing data gathered in the WMLTimingLogger is reported once, on destroy.
 */
package com.taobao.windmill.bundle.container.router.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.aliweex.bundle.UrlValidate;
import com.alibaba.aliweex.bundle.UrlValidatePresenter;
import com.alibaba.aliweex.bundle.UrlValidateToast;
import com.alibaba.aliweex.bundle.WXNestedInstanceInterceptor;
import com.alibaba.aliweex.utils.WXPrefetchUtil;
import com.alibaba.aliweex.utils.WXUtil;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.windmill.WMLMultiProcessUtils;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.analyzer.WMLAnalyzer;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.helper.WMLTimingLogger;

import app.windmill.base.container.bundle.monitor.MonitorExtra;
import app.windmill.base.container.bundle.router.weex.intercept.UrlIntercept;
import app.windmill.base.container.bundle.router.weex.intercept.UrlInterceptPresenter;
import app.windmill.base.container.bundle.utils.AnalyzerDelegate;
import app.windmill.base.container.bundle.utils.LaunchFailReporter;
import app.windmill.base.container.bundle.utils.Logger;
import app.windmill.base.container.bundle.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Renders a Weex page and receives its render callbacks; getNavBar and onBack here return null and
 * false, so this fragment has no nav bar and never handles back through onBack.
 */
public class WMLWeexFragment extends WMLBaseFragment implements IWXRenderListener {

  /**
   * Tag for debugging.
   */
  private static String TAG = WMH5Fragment.class.getSimpleName();

  /**
   * Screen width.
   */
  private int mScreenWidth;
  /**
   * Child 0 is the progress line; the Weex view is appended after it, which is why loadPage
   * removes children only from index 1 onward.
   */
  private LinearLayout mRootView;
  /**
   * Replaced on each loadPage call; the previous instance is destroyed before the new one is
   * created.
   */
  private WXSDKInstance mWxSDKInstance;
  /**
   * Page URL read from the page model in onCreate; it stays null when there is no page model.
   */
  private String url = null;
  private boolean isHome;
  /**
   * For the first page this is the activity's shared logger; other pages get their own logger
   * seeded with its properties.
   */
  private WMLTimingLogger mTimingLogger;
  /**
   * Set after the first report so monitorPerformance sends at most one report per fragment.
   */
  private boolean monitorCommitted;

  private View mProgressLine;

  private AnalyzerDelegate mAnalyzerDelegate;

  /**
   * Turns every query parameter of the enter URL into a flat JSON object of strings, so an enter
   * URL ending in ?a=1&b=x yields {"a":"1","b":"x"}. For a repeated key only its first value is
   * kept, because Uri.getQueryParameter returns the first occurrence.
   */
  private String getInitData() {
    JSONObject jsonObject = new JSONObject();

    Uri uri = Uri.parse(mPageModel.getEnterUrl());
    Set<String> keySet = uri.getQueryParameterNames();
    if (keySet != null) {
      for (String key : keySet) {
        jsonObject.put(key, uri.getQueryParameter(key));
      }
    }

    return jsonObject.toJSONString();
  }

  private void loadPage() {

    // On reload, destroy the old instance and drop every child after index 0 so only the progress
    // line remains before the new Weex view arrives.
    if (mWxSDKInstance != null) {
      mWxSDKInstance.onActivityDestroy();
      if (mRootView != null && mRootView.getChildCount() > 1) {
        mRootView.removeViews(1, mRootView.getChildCount() - 1);
      }
    }
    // Record a frame-complete split whose name tells the first page apart from later pages.
    if(!mPageModel.isFirstPage){
      if(mTimingLogger != null){
        mTimingLogger.addSplit("pageFrameComplete");
      }
    }else{
      if(mTimingLogger != null){
        mTimingLogger.addSplit("firstPageFrameComplete");
      }
    }
    // The fragment registers itself on the new instance so the render callbacks below reach this
    // class.
    mWxSDKInstance = new WXSDKInstance(getContext());
    mWxSDKInstance.onActivityCreate();
    // 注册渲染回调
    mWxSDKInstance.registerRenderListener(this);

    String preUrl = null;
    // preload,所有url预加载
    if (UrlUtils.useAliweex()) {
      // With Aliweex, nested instances are checked through UrlValidatePresenter and the URL may be
      // rewritten by the prefetch helper; otherwise the Windmill interceptor is used and preUrl
      // stays null.
      mWxSDKInstance.setNestedInstanceInterceptor(
          new WXNestedInstanceInterceptor(getContext(),
              new UrlValidatePresenter(getActivity()).getHandler()));
      preUrl = WXPrefetchUtil.handleUrl(mWxSDKInstance, url);
    } else {
      mWxSDKInstance.setNestedInstanceInterceptor(
          new com.taobao.windmill.bundle.container.router.fragment.weex.WXNestedInstanceInterceptor(
              getContext(),
              new UrlInterceptPresenter(getActivity()).getHandler()));
    }

    Map<String, Object> mapOptions = new HashMap<String, Object>();
    // bundleUrl falls back to the original url whenever no prefetch URL was produced, whether null
    // or empty.
    mapOptions.put("bundleUrl", TextUtils.isEmpty(preUrl) ? url : preUrl);
    mapOptions.put("Windmill", 8);
    // Rendering is asynchronous, so the outcome arrives later through onViewCreated,
    // onRenderSuccess or onException.
    String initData = getInitData();
    // 加载weex页面
    mWxSDKInstance.renderByUrl(url, url, mapOptions, initData,
        WXRenderStrategy.APPEND_ASYNC);

  }

  /**
   * Sends the first-page or sub-page launch report, then, if the logger has a split list, builds
   * one performance record. Dimensions merge logger properties, then extra dimensions (overriding
   * equal keys), then process and phone class; measures hold each split value, launchTotal and
   * extra measures. The record goes to the analyzer log and, when available, to the analyzer
   * delegate. Nothing happens without a logger.
   */
  private void monitorPerformance() {
    if (!monitorCommitted && mTimingLogger != null) {
      if (mPageModel.isFirstPage) {
        LaunchFailReporter.MonitorReporter
            .reportFirstPage(getWMContainerContext(), mTimingLogger, getMonitorExtra());
      } else {
        LaunchFailReporter.MonitorReporter
            .reportSubPage(getWMContainerContext(), mTimingLogger, getMonitorExtra());
      }
      if (mTimingLogger.getLogList() != null) {
        JSONObject dimension = new JSONObject();
        JSONObject measure = new JSONObject();

        if (mTimingLogger.getProperties() != null) {
          dimension.putAll(mTimingLogger.getProperties());
        }
        MonitorExtra extra = getMonitorExtra();
        if (extra != null && !extra.dimensions.isEmpty()) {
          dimension.putAll(extra.dimensions);
        }
        dimension.put("InSubProcess", String.valueOf(WMLMultiProcessUtils.isInSubProcess()));
        dimension.put("PhoneClass", WMLMultiProcessUtils.getPhoneClass());
        // Each split name maps to its logged value; a later split with the same name overwrites an
        // earlier one.
        for (Pair<String, Long> pair : mTimingLogger.getLogList()) {
          measure.put(pair.first, pair.second);
        }
        measure.put("launchTotal", mTimingLogger.getTotalTime());
        if (extra != null && !extra.measures.isEmpty()) {
          measure.putAll(extra.measures);
        }

        // appType is read back from the merged dimensions, so it is null unless the logger
        // properties or the extra supply it.
        String appType = dimension.getString("appType");
        JSONObject result = new JSONObject();
        result.put("appType", appType);
        result.put("dimension", dimension);
        result.put("measure", measure);
        result.put("pageName", mPageModel.getPageName());

        WMLAnalyzer.Log.d(
            getContextId(),
            "update",
            "PERFORMANCE",
            LogStatus.NORMAL,
            result);
        if (mAnalyzerDelegate != null && mAnalyzerDelegate.isAvailable()) {
          String content = result.toJSONString();
          mAnalyzerDelegate.sendData(content);
        }
      }
      monitorCommitted = true;
    }
  }

  /**
   * Switches only between VISIBLE and GONE, leaving an INVISIBLE line untouched; onCreateView must
   * have created the line first.
   */
  private void showProgressLine(boolean visible) {
    if (visible) {
      if (mProgressLine.getVisibility() == View.GONE) {
        mProgressLine.setVisibility(View.VISIBLE);
      }
    } else {
      if (mProgressLine.getVisibility() == View.VISIBLE) {
        mProgressLine.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (mWxSDKInstance != null) {
      mWxSDKInstance.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Lets the Weex page consume back first; with no instance it returns false so the caller handles
   * navigation.
   */
  public boolean onBackPressed() {
    if (mWxSDKInstance != null) {
      return mWxSDKInstance.onBackPressed();
    }
    return false;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    mScreenWidth = UrlUtils.getScreenWidth();
    mAnalyzerDelegate = new AnalyzerDelegate(getContext());
    mAnalyzerDelegate.init();
    // 加载页面的原始url
    if (mPageModel != null) {
      url = mPageModel.getEnterPageUrl();
      isHome = mPageModel.isHomePage;
    }
    // Only an IWMLContext activity supplies a logger; otherwise mTimingLogger stays null and every
    // timing split and performance report is skipped.
    if (getActivity() instanceof IWMLContext) {
      WMLTimingLogger timingLogger = ((IWMLContext) getActivity()).getTimingLogger();
      if (mPageModel.isFirstPage) {
        mTimingLogger = timingLogger;
      } else {
        // Sub-pages time themselves separately but inherit the activity logger's properties so
        // their reports carry the same dimensions.
        mTimingLogger = new WMLTimingLogger(3, "AppPage");
        mTimingLogger.addProperties(timingLogger.getProperties());
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mRootView = new LinearLayout(getContext());
    mRootView.setOrientation(LinearLayout.VERTICAL);
    mProgressLine = new View(getContext());
    mProgressLine.setBackgroundColor(Color.parseColor("#FE5A00"));
    mProgressLine.setVisibility(View.GONE);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            UrlUtils.dp2px(1));
    // Added first so the line stays at index 0, above the Weex view.
    mRootView.addView(mProgressLine, layoutParams);
    // Shown while the page loads and hidden again in onRenderSuccess.
    showProgressLine(true);
    loadPage();
    if(getWMContainerContext() != null){
      getWMContainerContext().onRenderSuccess();
    }
    return mRootView;
  }

  @Override
  public void onDestroy() {
    // The Weex instance is destroyed before the report is committed, and an exception from
    // super.onDestroy is logged instead of propagating.
    if (mWxSDKInstance != null) {
      mWxSDKInstance.onActivityDestroy();
    }
    monitorPerformance();
    if (mAnalyzerDelegate != null) {
      mAnalyzerDelegate.destroy();
    }
    try {
      super.onDestroy();
    } catch (Exception e) {
      Logger.e(TAG, e.getMessage(), e);
    }
  }

  @Override
  public void onException(WXSDKInstance instance, String errCode, String msg) {

    // Empty-page errors are reported as launch failures; every error, empty or not, also goes to
    // the analyzer delegate.
    if (LaunchFailReporter.ActivityAnalytics.isEmptyPage(errCode)) {
      LaunchFailReporter.ActivityAnalytics
          .reportFailure(getWMContainerContext(), "weexPageEmpty", msg, mPageModel);
    }
    if (mAnalyzerDelegate != null) {
      mAnalyzerDelegate.reportException(null, errCode, msg);
    }

    // The error page replaces the view only when this fragment is the router's current page,
    // matched by page name, so a failing background page does not cover what is shown; it is
    // skipped when url is empty.
    if (getWMContainerContext().getRouter() != null && !TextUtils.isEmpty(url)) {
      if (getWMContainerContext().getRouter().getCurrentFragment() != null && TextUtils
          .equals(getPageName(),
              ((WMLBaseFragment) getWMContainerContext().getRouter().getCurrentFragment()).getPageName())) {
        getWMContainerContext().getRouter().showErrorPage(url, mPageModel.isHomePage);
      }
    }
  }

  @Override
  public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    // Adds the renderComplete split and dumps the log; the report itself is sent later in
    // onDestroy.
    if (mTimingLogger != null && mPageModel != null) {
      mTimingLogger.addProperties("pageName", mPageModel.getPageName());
      mTimingLogger.addSplit("renderComplete");
      mTimingLogger.dumpLog();
    }
    showProgressLine(false);
  }

  @Override
  public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

  }

  @Override
  public void onViewCreated(WXSDKInstance instance, View view) {

    // Appended after the progress line, which keeps index 0.
    mRootView.addView(view);
    // Both branches warn when the URL points to an external site: the Aliweex path shows a banner
    // placed below the action bar, the other path a short toast with the same text.
    if (UrlUtils.useAliweex()) {
      if (UrlValidate.shouldShowInvalidUrlTips(url)) {
        new UrlValidateToast(getContext(), view).showNotiView(null,
            "检测到该网址为外部网站，外部网站打开可能存在安全隐患，请注意保护您的个人隐私",
            WXUtil.getActionBarHeight(getActivity()));
      }
    } else {
      if (UrlIntercept.isExternal(url)) {
        Toast.makeText(getContext(), "检测到该网址为外部网站，外部网站打开可能存在安全隐患，请注意保护您的个人隐私", Toast.LENGTH_SHORT)
            .show();
      }
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Showing resumes Weex and tracks the page when visible with its parent; hiding pauses Weex.
    if (!hidden) {
      if (mWxSDKInstance != null) {
        mWxSDKInstance.onActivityResume();
      }
      if (isVisibleWithParent()) {
        LaunchFailReporter.trackFragmentShown(this, mContext);
        LaunchFailReporter.trackPageShown(getActivity(), mContext, url, isHome);
      }
    } else {
      if (mWxSDKInstance != null) {
        mWxSDKInstance.onActivityPause();
      }
    }
  }

  @Override
  public void onPause() {
    // Weex and the analyzer pause before super.onPause, the reverse of onResume.
    if (mWxSDKInstance != null) {
      mWxSDKInstance.onActivityPause();
    }
    if (mAnalyzerDelegate != null) {
      mAnalyzerDelegate.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    if (mWxSDKInstance != null) {
      mWxSDKInstance.onActivityResume();
    }
    if (mAnalyzerDelegate != null) {
      mAnalyzerDelegate.resume();
    }
    super.onResume();
    // Tracking runs only when the fragment is visible together with its parent, the same check
    // onHiddenChanged uses.
    if (isVisibleWithParent()) {
      LaunchFailReporter.trackFragmentShown(this, mContext);
      LaunchFailReporter.trackPageShown(getActivity(), mContext, url, isHome);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mAnalyzerDelegate != null) {
      mAnalyzerDelegate.start();
    }
    if (mWxSDKInstance != null) {
      mWxSDKInstance.onActivityStart();
    }
  }

  @Override
  public void onStop() {
    // Weex and the analyzer stop before super.onStop, while onStart starts them after
    // super.onStart.
    if (mWxSDKInstance != null) {
      mWxSDKInstance.onActivityStop();
    }
    if (mAnalyzerDelegate != null) {
      mAnalyzerDelegate.stop();
    }
    super.onStop();
  }

  /**
   * Left empty so nothing is written to the saved state bundle.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  /**
   * Rebuilds the Weex instance from the same url; loadPage clears the previous view first.
   */
  @Override
  public void reload() {
    super.reload();
    loadPage();
  }

  @Override
  public INavBarBridge getNavBar() {
    return null;
  }

  @Override
  public boolean onBack() {
    return false;
  }

}
