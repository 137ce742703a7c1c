/*
 * Hosts one mini-app page in a Fragment. onCreateView builds a view stack: backgroundImageView
 * sits under swipeRefreshLayout, which wraps pageContainer. loadPage then gets the page code,
 * either straight from the container context or through PageLoadTask on a background thread.
 * drawPage has the runtime AppInstance create a renderer and a page, and attaches the rendered
 * view. Render outcomes come back through AppRenderer.RenderListener callbacks into
 * handleRenderSuccess, reportRenderError, reportRenderException and handleUCError. Lifecycle
 * callbacks forward show, hide and unload to the app lifecycle proxy and pageHelper, and
 * monitorPerformance commits timing data at most once per fragment.
 */
package com.taobao.windmill.bundle.container.router.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.fj0.WMLPerfLog;
import com.microsoft.clarity.lj0.f;
import com.microsoft.clarity.qj0.d;
import com.microsoft.clarity.uj0.a;
import com.taobao.weaver.prefetch.WMLPrefetch;
import com.taobao.windmill.WMLMultiProcessUtils;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.launcher.RenderPredictor;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.container.router.WMLPageModel;
import com.taobao.windmill.bundle.container.service.IWMLPullRefreshService;
import com.taobao.windmill.bundle.container.utils.AppResources;
import com.taobao.windmill.bundle.container.utils.AssetUtils;
import com.taobao.windmill.bundle.container.widget.RefreshHeader;
import com.taobao.windmill.bundle.container.widget.WMLSwipeRefreshLayout;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.web.app.WVAppInstance;
import com.taobao.windmill.service.IWMLAppLoadService;
import com.taobao.windmill.service.IWMLAppService;
import com.taobao.windmill.service.IWMLImageService;

import java.util.Map;
import java.util.Set;

/**
 * WML的基础Fragment，封装了小程序页面加载流程，事件监听，下拉刷新效果，统计，性能等。
 */
public class WMLFragment extends WMLBaseFragment {
    public static final String TAG = "WMLFragment";
    /**
     * For the first page this is the activity's own logger. Every other page gets a new logger
     * that onCreate seeds from the activity's one.
     */
    public a timingLogger; //启动加速日志统计
    /**
     * Recreated on every loadPage, so a reload restarts its stages. drawPage and
     * handleRenderSuccess add named stages to it, and onPause reads its summary.
     */
    public WMLPerfLog performanceTracker;
    /**
     * Either taken from the render pool or created by appInstance in drawPage. notifyRenderReady
     * calls renderReady on it.
     */
    public AppRenderer renderer; //app渲染器
    public String appId;
    /**
     * Assigned from the container's runtime instance in loadPage or PageLoadTask.onPostExecute,
     * just before drawPage uses it. It stays null until then, which is why the lifecycle callbacks
     * check it.
     */
    public AppInstance appInstance; //app实例

    /**
     * Distance in dp. When it is above zero, the swipe layout only fires a pullIntercept event to
     * the page instead of refreshing.
     */
    public int pullInterceptDistance = 0; //拦截下拉距离
    /**
     * Set after the first monitorPerformance run, so a later onHiddenChanged or onDestroy does not
     * commit the same data again.
     */
    public boolean performanceMonitored = false; //性能监控变量，用于触发完成监控
    /**
     * Also gates startPullDownRefresh, stopPullDownRefresh and setBackgroundTextStyle, even after
     * enableContentPullDown changes the layout.
     */
    public boolean pullRefreshEnabled = false; //下拉刷新开关
    public FrameLayout pageContainer; //页面容器
    public WMLSwipeRefreshLayout swipeRefreshLayout; //下拉刷新
    public ImageView placeholderImage; //占位图片，支持设置背景图
    public ImageView backgroundImageView;
    public String backEventName;
    public String backgroundTextStyle = ""; //下拉刷新loading背景
    /**
     * Taken from the page window only. When true, handleRenderSuccess installs a touch listener on
     * rootView.
     */
    public boolean scrollDisabled = false;
    /**
     * Set only for the first page, and only when the context supplies a non-empty prefetch URL.
     * The provider registered in onStart returns it for matching hosts.
     */
    public String dataPrefetchUrl;
    public float density;//屏幕密度
    /**
     * Cleared when the finger lifts, so one pull gesture sends at most one pullIntercept event.
     */
    public boolean interceptTriggered;//是否触发了下拉拦截方法

    /**
     * Created in onCreate. Touch, lifecycle, render-error and performance code in this class calls
     * into it, always after a null check.
     */
    public com.microsoft.clarity.qj0.i pageHelper;
    public IWMLAppLoadService appLoadService;
    /**
     * Copied from the page model in onCreate. Passed to AppResources.updatePageInfo each time the
     * page becomes visible.
     */
    public boolean isHomePage;
    public String pageUrl;
    /**
     * The view the renderer reported, before any pageHelper substitution. Used for clearing
     * backgrounds, for the scroll-lock listener and for forwarding activity results to a
     * WVUCWebView.
     */
    public View rootView;
    /**
     * The view actually added to pageContainer. It may be a replacement that pageHelper returned
     * for rootView.
     */
    public View renderedView;

    /**
     * Prepares pageHelper, copies page model fields, caches the screen density for dp-to-pixel
     * work and picks the timing logger, all before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageHelper = new com.microsoft.clarity.qj0.i(getContext());
        pageHelper.b();
        if (mPageModel != null) {
            isHomePage = mPageModel.isHomePage;
            pageUrl = mPageModel.getPageUrl();
        }
        // Used to scale pullInterceptDistance. For example, density 3.0 and a distance of 40 give
        // a 120-pixel trigger in onCreateView.
        density = getResources().getDisplayMetrics().density;
        appLoadService = WMLServiceManager.getService(IWMLAppLoadService.class);

        //使用上一个页面的日志
        if (getActivity() instanceof com.taobao.windmill.bundle.container.core.IWMLContext) {
            // The first page keeps logging into the activity's logger, so launch and first-page
            // timings stay together. Any other page starts its own logger and passes it the value
            // of previousTiming.h().
            a previousTiming = ((com.taobao.windmill.bundle.container.core.IWMLContext) getActivity()).getTimingLogger();
            if (mPageModel != null && mPageModel.isFirstPage) {
                timingLogger = previousTiming;
            } else {
                timingLogger = new a(6, "pagePerformance-AppPage");
                timingLogger.b(previousTiming.h());
            }
        }
    }

    /**
     * Returns contentParent as the fragment root, except for Weex pages, which return the bare
     * pageContainer. Pull settings come from the page window, or else from the parent
     * WMLTabFragment's tab model.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        pageContainer = new FrameLayout(getContext());
        pageContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        JSONObject setting = new JSONObject();
        if (mPageModel != null) {
            setting.put("pageName", mPageModel.getPageName());
        }
        // Logs the CREATE_PAGE step with the page name; when there is no model, the setting object
        // is empty.
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "CREATE_PAGE", LogStatus.SUCCESS, setting);

        //原生没必要加占位图片
        if (mPageModel != null && mPageModel.getPageType() == WMLAppManifest.PageType.WEEX) {
            // Weex pages get no placeholder, swipe layout or background view. swipeRefreshLayout
            // and backgroundImageView therefore stay null, and the methods that check them return
            // early or report false.
            return pageContainer;
        }

        placeholderImage = new ImageView(getContext());
        placeholderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        placeholderImage.setVisibility(View.GONE);
        // Added first, so a rendered view added later draws on top of it. reload re-adds it after
        // clearing the container.
        pageContainer.addView(placeholderImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The page model's window wins over the tab model. The tab-model branch never sets
        // scrollDisabled, so tab pages keep it false.
        if (mPageModel != null && mPageModel.getWindow() != null) {
            pullInterceptDistance = mPageModel.getWindow().pullInterceptDistance;
            pullRefreshEnabled = mPageModel.getWindow().pullRefresh;
            backgroundTextStyle = mPageModel.getWindow().backgroundTextStyle;
            scrollDisabled = mPageModel.getWindow().disableScroll;
        } else if (getParentFragment() instanceof WMLTabFragment) {
            pullInterceptDistance = ((WMLTabFragment) getParentFragment()).getTabPageModel().window.pullInterceptDistance;
            pullRefreshEnabled = ((WMLTabFragment) getParentFragment()).getTabPageModel().window.pullRefresh;
            backgroundTextStyle = ((WMLTabFragment) getParentFragment()).getTabPageModel().window.backgroundTextStyle;
        }

        swipeRefreshLayout = new WMLSwipeRefreshLayout(getContext());
        swipeRefreshLayout.setBackgroundColor(Color.TRANSPARENT);

        swipeRefreshLayout.addView(pageContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Pull gestures are enabled if either interception or refresh is configured. Load-more and
        // second-floor are always off.
        swipeRefreshLayout.enablePullRefresh(pullInterceptDistance > 0 || pullRefreshEnabled);
        swipeRefreshLayout.enableLoadMore(false);
        swipeRefreshLayout.enableSecondFloor(false);

        // The intercept distance is multiplied by density here, as in setContentViewTop("intercept").
        if (pullInterceptDistance > 0) {
            //如果有拦截距离，则刷新头高度为0，不让刷新，证明只是作为一个拦截的手段
            swipeRefreshLayout.setHeaderViewHeight(0);
            // With no header height, no children and an invisible header, reaching the distance
            // shows nothing, and only the listener reacts.
            swipeRefreshLayout.getRefresHeader().removeAllViews();
            swipeRefreshLayout.getRefresHeader().setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setWmlPullRefreshDistance((int) (density * pullInterceptDistance));
        } else if (pullRefreshEnabled) {
            // The service's refresh view height replaces the layout's header height only when it
            // is positive; zero or a negative value keeps the layout's own height.
            if (WMLServiceManager.getService(IWMLPullRefreshService.class) != null) {
                int loadingHeight = WMLServiceManager.getService(IWMLPullRefreshService.class).getRefreshViewHeight();
                if (loadingHeight > 0) {
                    swipeRefreshLayout.setHeaderViewHeight(loadingHeight);
                }
            }
            swipeRefreshLayout.setWmlPullRefreshDistance(com.microsoft.clarity.qj0.a.h(30));
            // pullRefreshEnabled is already true on this branch, so the call applies light or dark
            // at once instead of returning false.
            if (!TextUtils.isEmpty(backgroundTextStyle)) {
                setBackgroundTextStyle(backgroundTextStyle);
            }
        }
        swipeRefreshLayout.setOnWmlPullRefreshListener(new WMLSwipeRefreshLayout.OnWmlPullRefreshListener() {
            @Override
            public boolean onReachWmlPullRefreshDistance() {
                if (!interceptTriggered && pullInterceptDistance > 0) {
                    // 触发下拉拦截,设置标志位不让重复触发
                    interceptTriggered = true;
                    // The event is sent from this page to itself: origin and target are both
                    // mPageId, and data is empty. It is wrapped in an EVENT message together with
                    // the app instance id.
                    Map<String, Object> data = new ArrayMap<>();
                    data.put("type", "pullIntercept");
                    data.put("data", "");
                    data.put("origin", mPageId);
                    data.put("target", mPageId);

                    Map<String, Object> msg = new ArrayMap<>();
                    msg.put("action", "EVENT");
                    msg.put("result", data);
                    com.microsoft.clarity.fj0.a.j().q(appInstance.getInstanceId(), mPageId, msg);
                }
                // Returns false to the layout in every case, whether or not an event was sent.
                return false;
            }

            @Override
            public void onRefresh() {
                Log.d(TAG, "onRefresh() called");

                // Same envelope as pullIntercept, but typed pullDownRefresh. The refresh indicator
                // stays up until stopPullDownRefresh calls setRefreshing(false).
                Map<String, Object> data = new ArrayMap<>();
                data.put("type", "pullDownRefresh");
                data.put("data", "");
                data.put("origin", mPageId);
                data.put("target", mPageId);

                Map<String, Object> msg = new ArrayMap<>();
                msg.put("action", "EVENT");
                msg.put("result", data);
                com.microsoft.clarity.fj0.a.j().q(appInstance.getInstanceId(), mPageId, msg);
            }

            @Override
            public void onMotionEventUp() {
                // Re-arms the one-shot intercept event for the next pull gesture.
                interceptTriggered = false;
            }
        });

        // The fragment's root. backgroundImageView is added before the swipe layout, so the page
        // draws over the background image or color.
        FrameLayout contentParent = new FrameLayout(getContext());
        contentParent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        backgroundImageView = new ImageView(getContext());
        backgroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundImageView.setVisibility(View.GONE);
        contentParent.addView(backgroundImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentParent.addView(swipeRefreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (mPageModel != null && mPageModel.getWindow() != null) {
            String url = mPageModel.getWindow().backgroundImageUrl;
            String bgColor = mPageModel.getWindow().backgroundImageColor;
            // A non-empty backgroundImageColor takes precedence; an empty one falls back to the
            // window's backgroundColor.
            if (TextUtils.isEmpty(bgColor)) {
                bgColor = mPageModel.getWindow().backgroundColor;
            }
            // rootView and renderedView are still null at this point, so only the background image
            // view changes.
            setContentViewBg(url, bgColor, mPageModel.getWindow().backgroundImageResize);
        } else if (getParentFragment() instanceof WMLTabFragment) {
            String url = ((WMLTabFragment) getParentFragment()).getTabPageModel().window.backgroundImageUrl;
            String bgColor = ((WMLTabFragment) getParentFragment()).getTabPageModel().window.backgroundImageColor;
            if (TextUtils.isEmpty(bgColor)) {
                bgColor = ((WMLTabFragment) getParentFragment()).getTabPageModel().window.backgroundColor;
            }
            setContentViewBg(url, bgColor, ((WMLTabFragment) getParentFragment()).getTabPageModel().window.backgroundImageResize);
        }

        return contentParent;
    }

    /**
     * Loading starts only when a page model exists. Without one, the fragment keeps its empty view
     * stack.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPageModel == null) {
            return;
        }
        loadPage();
    }

    /**
     * 加载页面
     */
    public final void loadPage() {
        // Fills the perf log with app id, template app id, version, status and URL, but only for
        // the parts the container context provides.
        performanceTracker = new WMLPerfLog();
        if (getWMContainerContext() != null) {
            this.appId = getWMContainerContext().getAppId();
            performanceTracker.setAppId(appId);
            if (getWMContainerContext().getAppInfo() != null && getWMContainerContext().getAppInfo().appInfo != null) {
                performanceTracker.setTemplateAppId(getWMContainerContext().getAppInfo().appInfo.templateAppId);
                performanceTracker.setVersion(getWMContainerContext().getAppInfo().appInfo.version);
            }
            if (getWMContainerContext().getAppCode() != null) {
                performanceTracker.setStatus(getWMContainerContext().getAppCode().getStatus().toString());
                performanceTracker.setUrl(getWMContainerContext().getAppCode().orgUrl);
            }
        }
        d.c("WMLFragment load ");
        // Fast path for a local first page: the context already holds its code, and the runtime
        // exists with the app JS finished. Such a page is drawn synchronously on the calling
        // thread. Every other case goes through PageLoadTask.
        if (!isHttpUrl(mPageModel.getPageUrl()) && mPageModel.isFirstPage && !TextUtils.isEmpty(getWMContainerContext().getFirstPageCode())) {
            if (getWMContainerContext().getRuntimeInstance() != null && getWMContainerContext().isAppJsJobFinish()) {
                appInstance = getWMContainerContext().getRuntimeInstance();
                drawPage(WMLPageObject.LoadType.LOAD_FROM_FILE, getWMContainerContext().getFirstPageCode());
                return;
            }
        }
        (new PageLoadTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 根据加载类型，绘制界面
     *
     * @param pagePath 页面代码，在线加载时为null
     */
    public final void drawPage(WMLPageObject.LoadType loadType, String pagePath) {
        // Validates the code, builds a WMLPageObject and renders it. Web pages the pool knows use
        // a pooled renderer; all others get a new renderer from appInstance. Both paths set
        // mPageId from the renderer.
        d.c("WMLFragment drawView ");
        // Web pages may arrive with null code, because online loads carry only a URL. Any other
        // type with empty code is treated as a missing page: the error view is shown, the app is
        // marked damaged and invalid, and progress is hidden.
        if (mPageModel.getPageType() != WMLAppManifest.PageType.WEB && TextUtils.isEmpty(pagePath)) {
            //如果不是网页且找不到页面的代码，则显示错误页面
            WMLError.ErrorType type = WMLError.ErrorType.PAGE_NOT_FOUND;
            showErrorView(type.errorCode, type.errorMsg + mPageModel.getPageName());
            IWMLAppService appService = com.microsoft.clarity.gj0.b.f().g(IWMLAppService.class);
            if (appService != null) {
                com.taobao.windmill.bundle.container.core.IWMLContext context = getWMContainerContext();
                appService.setDamage(context.getAppId(), context.getAppInfo().appInfo.zCacheKey, type.errorCode);
            }
            JSONObject setting = new JSONObject();
            setting.put("pageName", mPageModel.getPageName());
            setting.put("firstPage", mPageModel.isFirstPage);
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getContextId(), "render", "CREATE_RENDER", LogStatus.ERROR, type.errorCode, type.errorMsg, setting);
            getWMContainerContext().hideProgress();
            getWMContainerContext().setAppValid(false);
            return;
        }
        performanceTracker.setPerfLog("pageFileLoaded");
        final String pageCode = pagePath;
        // Anonymous subclass whose getPagePath returns the captured code; per the javadoc, that
        // value is page code, or null for online loads.
        WMLPageObject object = new WMLPageObject() {
            @Override
            public String getPagePath() {
                return pageCode;
            }
        };
        // Online loads use the model's enter page URL unchanged. File loads ask the context to
        // build a bundle URL from the enter URL and the first-page flag.
        String enterPageUrl = loadType == WMLPageObject.LoadType.LOAD_ONLINE ? mPageModel.getEnterPageUrl() : getWMContainerContext().buildBundleUrl(mPageModel.getEnterUrl(), mPageModel.isFirstPage);
        object.path = enterPageUrl;
        object.route = mPageModel.getPageName();
        object.loadType = loadType;
        object.title = mPageModel.getEnterUrl();
        // The page object's appInstance field carries this fragment's perf tracker, not the
        // runtime instance.
        object.appInstance = this.performanceTracker;
        if (getWMContainerContext() != null && mPageModel.isFirstPage) {
            // firstLoad is true only for the first page with a prefetch URL. The URL is kept for
            // the WMLPrefetch provider that onStart registers.
            object.firstLoad = !TextUtils.isEmpty(getWMContainerContext().getDataPrefetchUrl());
            if (object.firstLoad) {
                dataPrefetchUrl = getWMContainerContext().getDataPrefetchUrl();
            }
        }

        //通知小程序服务页面进入
        IWMLAppService appService = com.microsoft.clarity.gj0.b.f().g(IWMLAppService.class);
        if (appService != null) {
            com.taobao.windmill.bundle.container.core.IWMLContext context = getWMContainerContext();
            appService.commitVisit(context.getAppId(), context.getAppInfo().appInfo.zCacheKey);
        }
        // appLaunchTime is 0 for later pages. For the first page it is the tracker start time
        // minus the context's perf init time; for example, 1500 - 1200 gives 300.
        if (!mPageModel.isFirstPage) {
            performanceTracker.getStages().put("appLaunchTime", 0L);
            if (timingLogger != null) {
                timingLogger.c("pageFrameComplete");
            }
        } else {
            performanceTracker.getStages().put("appLaunchTime", performanceTracker.getStartTime() - getWMContainerContext().getAppPerfInitTime());
            if (timingLogger != null) {
                timingLogger.c("firstPageFrameComplete");
            }
        }
        performanceTracker.setPerfLog("createPageStart");

        JSONObject setting = new JSONObject();
        setting.put("pageName", mPageModel.getPageName());
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "CREATE_RENDER", LogStatus.NORMAL, setting);
        // Pooled path: only web pages whose enter URL the pool reports. If the pool then returns
        // null, control falls through to the new-renderer path below.
        if (mPageModel.getPageType() == WMLAppManifest.PageType.WEB && com.microsoft.clarity.lj0.g.d().f(enterPageUrl)) {
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "PRE_LOAD", LogStatus.SUCCESS, null);
            renderer = com.microsoft.clarity.lj0.g.d().e(enterPageUrl);
            if (renderer != null) {
                Log.d("RenderPool", "get Render from RenderPool");
                if (timingLogger != null) {
                    timingLogger.a("preRender", "true");
                }
                // The pooled renderer is bound to this fragment's context before the page is
                // created on it.
                renderer.setContext(getContext());
                appInstance.createPage(object, renderer);
                mPageId = renderer.getPageId();
                // On this path, onRenderSuccess, onAddView and onRefreshSuccess are empty. Success
                // is handled directly below using the renderer's existing root view.
                renderer.setRenderListener(new AppRenderer.RenderListener() {
                    @Override
                    public void onRenderSuccess(String pageId, View rootView, int viewWidth, int viewHeight, Object... extraData) {

                    }

                    @Override
                    public void onRenderError(String pageId, String errorCode, String errorInfo) {
                        if (pageHelper != null) {
                            pageHelper.k(null, errorCode, errorInfo);
                        }
                        reportRenderError(errorCode, errorInfo);
                    }

                    @Override
                    public void onException(String pageId, String exceptionCode, String exceptionInfo) {
                        if (pageHelper != null) {
                            pageHelper.k(null, exceptionCode, exceptionInfo);
                        }
                        reportRenderException(exceptionCode, exceptionInfo);
                    }

                    @Override
                    public void onRefreshSuccess(String pageId, int w, int h) {

                    }

                    @Override
                    public void onAddView(View view) {

                    }

                    @Override
                    public void onTitleChanged(String pageId, String title) {
                        handleTitleChanged(pageId, title);
                    }

                    @Override
                    public String fetchLocal(String originalUrl, AppInstance.WMLocalResType type) {
                        return fetchLocalResource(originalUrl, type);
                    }

                    @Override
                    public void onUCError(String pageId, String errorCode, String errorInfo) {
                        handleUCError(errorCode, errorInfo);
                    }
                });
                View rootView = renderer.getRootView();
                // A null root view means the pooled render is unusable. reportRenderError then
                // runs with an empty code and message, so it either downgrades or shows the error
                // view with code WX_.
                if (rootView == null) {//预加载失败，直接上报错误信息并且降级
                    reportRenderError("", "");
                    return;
                }
                this.rootView = rootView;
                // Passing the view makes handleRenderSuccess add it to pageContainer; the width
                // and height are not used there.
                handleRenderSuccess(rootView, 0, 0);
                // renderReady is sent only on this pooled path; the normal path never calls
                // notifyRenderReady.
                this.notifyRenderReady(mPageId);
                AppResources.setCurrentPageId(getActivity(), mPageId);
                performanceTracker.setPerfLog("createPageEnd");
                performanceTracker.setPerfLog("pageShown");

                // Hands the enter URL back to the pool through l, as the normal path does after a
                // successful web render.
                com.microsoft.clarity.lj0.g.d().l(com.microsoft.clarity.gj0.b.f().b(), enterPageUrl, com.microsoft.clarity.lj0.g.c(1000L));
                return;
            }
        }
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "NOR_LOAD", LogStatus.SUCCESS, null);
        Log.d("RenderPool", "get Render from New");
        if (timingLogger != null) {
            timingLogger.a("preRender", "false");
        }
        // Kept final so the anonymous listener can still use the URL when its callbacks fire
        // later.
        final String renderUrl = enterPageUrl;
        renderer = appInstance.createRenderer(getContext(), object);
        appInstance.createPage(object, renderer);
        mPageId = renderer.getPageId();
        d.c("WMLFragment render ");
        renderer.render(new AppRenderer.RenderListener() {
            @Override
            public void onRenderSuccess(String pageId, View rootViewx, int viewWidth, int viewHeight, Object... extraData) {
                d.a("[onRenderSuccess]", "pageId:" + pageId + ",onRenderSuccess," + WMLFragment.this.hashCode());
                // Passes null, so handleRenderSuccess attaches nothing; on this path the view
                // arrives separately through onAddView.
                handleRenderSuccess(null, viewWidth, viewHeight);
                // Only the first extra item is forwarded to pageHelper; any further items are
                // ignored.
                if (pageHelper != null && extraData != null && extraData.length > 0) {
                    Object extra = extraData[0];
                    pageHelper.l(extra);
                }
                if (mPageModel.getPageType() == WMLAppManifest.PageType.WEB) {
                    com.microsoft.clarity.lj0.g.d().l(com.microsoft.clarity.gj0.b.f().b(), renderUrl, com.microsoft.clarity.lj0.g.c(1000L));
                }
            }

            @Override
            public void onAddView(View viewx) {
                // A view that already has a parent is skipped, so nothing is added twice. rootView
                // keeps the original view, while a non-null result of pageHelper.m is what gets
                // attached and stored in renderedView.
                if (viewx.getParent() == null) {
                    rootView = viewx;
                    if(pageHelper != null) {
                        View tempView = pageHelper.m(viewx);
                        if (tempView != null) {
                            viewx = tempView;
                        }
                    }
                    renderedView = viewx;
                    pageContainer.addView(viewx);
                }
            }

            @Override
            public void onRenderError(final String pageId, final String errorCode, final String errorInfo) {
                if(pageHelper != null){
                    pageHelper.k(null, errorCode, errorInfo);
                }
                reportRenderError(errorCode, errorInfo);
            }

            @Override
            public void onException(final String pageId, final String exceptionCode, final String exceptionInfo) {
                if(pageHelper != null) {
                    pageHelper.k(null, exceptionCode, exceptionInfo);
                }
                reportRenderException(exceptionCode, exceptionInfo);
            }

            @Override
            public void onRefreshSuccess(String pageId, int w, int h) {

            }

            @Override
            public void onTitleChanged(String pageId, String title) {
                handleTitleChanged(pageId, title);
            }

            @Override
            public void onUCError(String pageId, String errorCode, String errorInfo) {
                handleUCError(errorCode, errorInfo);
            }

            @Override
            public String fetchLocal(String originalUrl, AppInstance.WMLocalResType type) {
                return fetchLocalResource(originalUrl, type);
            }
        });
        // Logged as soon as render() returns, without waiting for its success or error callback.
        AppResources.setCurrentPageId(getActivity(), mPageId);
        performanceTracker.setPerfLog("createPageEnd");
        performanceTracker.setPerfLog("pageShown");
    }

    public boolean isHttpUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Commits first-page or page performance through AppResources. When the logger has stage
     * pairs, it also logs a PERFORMANCE step with dimension and measure maps. The flag is set
     * after the commit even if no stage pairs existed.
     */
    private void monitorPerformance() {
        if (performanceMonitored == false && timingLogger != null) {

            if (mPageModel.isFirstPage) {
                AppResources.PerformanceReporter.commitFirstPagePerformance(this.getWMContainerContext(), timingLogger, this.getMonitorExtra());
            } else {
                AppResources.PerformanceReporter.commitPagePerformance(this.getWMContainerContext(), timingLogger, this.getMonitorExtra());
            }

            //性能监控
            if (timingLogger.f() != null) {
                JSONObject commonArgs = new JSONObject();
                JSONObject performanceMap = new JSONObject();

                //设置通用埋点参数
                if (timingLogger.h() != null) {
                    // Dimensions are built in order: the logger's values, then monitorExtra.a,
                    // then process and phone class. Later puts overwrite earlier keys.
                    commonArgs.putAll(timingLogger.h());
                }
                f monitorExtra = this.getMonitorExtra();
                if (monitorExtra != null && !monitorExtra.a.isEmpty()) {
                    commonArgs.putAll(monitorExtra.a);
                }
                commonArgs.put("InSubProcess", String.valueOf(WMLMultiProcessUtils.isSubProcess()));
                commonArgs.put("PhoneClass", WMLMultiProcessUtils.getPhoneClass());

                //设置启动加速统计的各节点耗时measure
                for (Pair pair : timingLogger.f()) {
                    // Each stage pair becomes a measure keyed by its name; for example,
                    // (renderComplete, 850) gives renderComplete=850. launchTotal and
                    // monitorExtra.b are put afterwards, so they win on a name clash.
                    performanceMap.put((String) pair.first, pair.second);
                }

                //添加总的启动耗时
                performanceMap.put("launchTotal", timingLogger.i());

                if (monitorExtra != null && !monitorExtra.b.isEmpty()) {
                    performanceMap.putAll(monitorExtra.b);
                }

                //dimension: 维度字段，measure：数值字段
                Object appTypeArgs = commonArgs.getString("appType");
                JSONObject commonObject = new JSONObject();
                commonObject.put("appType", appTypeArgs);
                commonObject.put("dimension", commonArgs);
                commonObject.put("measure", performanceMap);
                commonObject.put("pageName", mPageModel.getPageName());

                com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "update", "PERFORMANCE", LogStatus.NORMAL, commonObject);

                // The same JSON string reaches pageHelper only when pageHelper.a() returns true.
                if (pageHelper != null && pageHelper.a()) {
                    String tempStr = commonObject.toJSONString();
                    pageHelper.g(tempStr);
                }
            }

            performanceMonitored = true;
        }
    }

    /**
     * Uses the default error title from resources and a fixed subtitle. The app load service draws
     * the error inside pageContainer, receiving mContext as an IWMLContext.
     */
    private void showErrorView(String errorCode, String errorMsg) {
        IWMLAppLoadService.LoadErrorInfo loadErrorInfo = new IWMLAppLoadService.LoadErrorInfo();
        loadErrorInfo.title = getResources().getString(com.sc.lazada.R.string.wml_default_error_title);
        loadErrorInfo.subTitle = "一定是哪里出了问题，再试试";
        loadErrorInfo.errorCode = errorCode;
        loadErrorInfo.errorMsg = errorMsg;
        appLoadService.onPageLoadError(pageContainer, (IWMLContext) mContext, mPageModel, loadErrorInfo);
    }

    /**
     * Same as showErrorView, but the caller supplies every text. handleUCError passes the code as
     * the title and the info as both subtitle and message.
     */
    public final void showPageLoadError(String title, String subTitle, String errorMsg, String errorCode) {
        IWMLAppLoadService.LoadErrorInfo loadErrorInfo = new IWMLAppLoadService.LoadErrorInfo();
        loadErrorInfo.title = title;
        loadErrorInfo.subTitle = subTitle;
        loadErrorInfo.errorCode = errorCode;
        loadErrorInfo.errorMsg = errorMsg;
        appLoadService.onPageLoadError(pageContainer, (IWMLContext) mContext, mPageModel, loadErrorInfo);
    }

    /**
     * 上报渲染错误
     */
    public final void reportRenderError(String errorCode, String errorMsg) {
        // Marks the app invalid and hides progress before logging. A failed render therefore
        // invalidates the app whether it ends in a downgrade or in the error view.
        if (getWMContainerContext() != null) {
            getWMContainerContext().setAppValid(false);
            getWMContainerContext().hideProgress();
        }

        JSONObject setting = new JSONObject();
        setting.put("pageName", mPageModel.getPageName());
        setting.put("firstPage", mPageModel.isFirstPage);
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getContextId(), "render", "RENDER_FINISH", LogStatus.ERROR, errorCode, errorMsg, setting);
        // A downgrade needs a router, a current fragment and a non-empty downgrade URL. The router
        // downgrades only if this fragment's page name matches the current fragment's, but the
        // DOWNGRADE log and report run either way. Otherwise the error view gets the code prefixed
        // with WX_; for example, 500 becomes WX_500.
        if (getWMContainerContext() != null && getWMContainerContext().getRouter() != null
                && !TextUtils.isEmpty(mPageModel.getDowngradeUrl()) && getWMContainerContext().getRouter().getCurrentFragment() != null) {

            if (TextUtils.equals(getPageName(), ((WMLBaseFragment) getWMContainerContext().getRouter().getCurrentFragment()).getPageName())) {
                getWMContainerContext().getRouter().downgrade(mPageModel.getEnterUrl(), mPageModel.isHomePage);
            }
            setting.put("message", "页面降级");
            com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "DOWNGRADE", LogStatus.ERROR, setting);
            // The report code is prefixed with FAIL_ERROR_; for example, 500 becomes
            // FAIL_ERROR_500.
            AppResources.ErrorReporter.reportDowngrade(mContext, mPageModel.getPageUrl(), "FAIL_ERROR_" + errorCode, errorMsg);
        } else {
            showErrorView("WX_" + errorCode, errorMsg);
        }
    }

    /**
     * 上报渲染异常
     */
    public final void reportRenderException(String exceptionCode, String exceptionInfo) {
        // Unlike reportRenderError, this never marks the app invalid. The page may keep running
        // after an exception.
        if (getWMContainerContext() != null) {
            getWMContainerContext().hideProgress();
        }

        JSONObject setting = new JSONObject();
        setting.put("pageName", mPageModel.getPageName());
        setting.put("firstPage", mPageModel.isFirstPage);
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getContextId(), "render", "RENDER_EXCEPTION", LogStatus.ERROR, exceptionCode, exceptionInfo, setting, false);

        if (!TextUtils.isEmpty(exceptionCode)) {
            // Codes of the form method|detail are split at the first pipe. 1|E42 gives method 1:
            // it tries a downgrade and returns before the debug toast. 2|E42 falls through to the
            // toast. Codes without a pipe are only checked for the page-empty case.
            if (exceptionCode.contains("|")) {  //错误码以"1|"开头时尝试降级
                String methodType = exceptionCode.substring(0, exceptionCode.indexOf("|"));
                if (TextUtils.equals("1", methodType)) {
                    if (getWMContainerContext().getRouter() != null
                                    && !TextUtils.isEmpty(mPageModel.getDowngradeUrl()) && getWMContainerContext().getRouter().getCurrentFragment() != null) {//降级
                        if (com.microsoft.clarity.qj0.a.x()) {
                            Toast.makeText(getContext(), "downgrade2H5", Toast.LENGTH_LONG).show();
                        }

                        if (TextUtils.equals(getPageName(), ((WMLBaseFragment) getWMContainerContext().getRouter().getCurrentFragment()).getPageName())) {
                            getWMContainerContext().getRouter().downgrade(mPageModel.getEnterUrl(), mPageModel.isHomePage);
                        }
                        setting.put("message", "页面降级");
                        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "DOWNGRADE", LogStatus.ERROR, setting);
                        // The report code is prefixed with FAIL_EXCEPTION_; for example, 1|E42
                        // becomes FAIL_EXCEPTION_1|E42.
                        AppResources.ErrorReporter.reportDowngrade(mContext, mPageModel.getPageUrl(), "FAIL_EXCEPTION_" + exceptionCode, exceptionInfo);
                    }
                    return;
                }
            } else if (AppResources.ErrorReporter.isPageEmptyCode(exceptionCode)) {
                // Empty-page codes are reported as weexPageEmpty along with the page model, and
                // still reach the toast check below.
                AppResources.ErrorReporter.reportError(getWMContainerContext(), "weexPageEmpty", exceptionInfo, mPageModel);
            }
        }

        if (com.microsoft.clarity.qj0.a.x()) {
            Toast.makeText(getContext(), "errorCode:" + exceptionCode + ",errorMsg:" + exceptionInfo, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 通知运行时页面渲染就绪
     */
    public void notifyRenderReady(String pageId) {
        // Builds a renderReady event with clientId, pageName and the enter URL's query as JSON;
        // for example, ?a=1&b=2 gives {a:1,b:2}. A repeated key keeps only its first value, since
        // getQueryParameter returns the first.
        com.microsoft.clarity.xj0.a eventBuilder = com.microsoft.clarity.xj0.a.a();
        eventBuilder.d("renderReady");
        eventBuilder.c("clientId", pageId);
        eventBuilder.c("pageName", mPageModel.getPageName());
        Uri uri = Uri.parse(mPageModel.getEnterPageUrl());
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        JSONObject jsonObject = new JSONObject();
        // A parsing failure is logged, and the event is still sent with the keys gathered so far.
        try {
            for (String key : queryParameterNames) {
                jsonObject.put(key, uri.getQueryParameter(key));
            }
        } catch (Exception e) {
            Log.e(TAG, "renderReady getQuery error", e);
        }
        eventBuilder.c("pageQuery", jsonObject);
        // Needs renderer and appInstance already set; drawPage sets both before calling this. The
        // event goes to appInstance with an empty target string.
        renderer.renderReady();
        appInstance.sendEvent("", eventBuilder);
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "RENDER_READY", LogStatus.NORMAL, null);
    }

    public final void handleTitleChanged(String pageId, String title) {
        // Titles are forwarded only by web app instances that have a listener; other instance
        // types drop them silently.
        if (appInstance instanceof WVAppInstance) {
            if (((WVAppInstance) appInstance).getTitleChangeListener() != null) {
                ((WVAppInstance) appInstance).getTitleChangeListener().onTitleChanged(pageId, title);
            }
        }
    }

    public final void handleUCError(String errorCode, String errorInfo) {
        // Hides progress, logs RENDER_FINISH as an error and shows the error page. Unlike
        // reportRenderError, it neither marks the app invalid nor tries a downgrade.
        if (getWMContainerContext() != null) {
            getWMContainerContext().hideProgress();
        }
        JSONObject setting = new JSONObject();
        setting.put("pageName", mPageModel.getPageName());
        setting.put("firstPage", mPageModel.isFirstPage);
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.error(getContextId(), "render", "RENDER_FINISH", LogStatus.ERROR, errorCode, errorInfo, setting);
        showPageLoadError(errorCode, errorInfo, errorInfo, errorCode);
    }

    public final String fetchLocalResource(String url, AppInstance.WMLocalResType type) {
        // Returns null when appInstance has no fetch listener.
        if (appInstance.getFetchListener() != null) {
            return appInstance.getFetchListener().fetchLocal(url, type);
        }
        return null;
    }

    public final void handleRenderSuccess(View rootView, int viewWidth, int viewHeight) {
        // Shared by both render paths. Order: context success, then lifecycle ready and show, then
        // view attach, then timing stages, then the RENDER_FINISH log and perf stages.
        if (getWMContainerContext() != null) {
            getWMContainerContext().onRenderSuccess();
        }
        appInstance.getAppLifecycleProxy().onPageReady(mPageId, mPageModel.toJsonObj());
        appInstance.getAppLifecycleProxy().onPageShow(mPageId, mPageModel.toJsonObj());

        // Non-null only on the pooled path; the normal path attaches its view in onAddView
        // instead.
        if (rootView != null) {
            this.renderedView = rootView;
            pageContainer.addView(rootView);
        }
        // For a first web page, the page URL is also recorded in the logger and with
        // RenderPredictor.
        if (timingLogger != null) {
            timingLogger.a("pageName", mPageModel.getPageName());
            timingLogger.c("renderComplete");
            if (mPageModel.getPageType() == WMLAppManifest.PageType.WEB) {
                if (mPageModel.isFirstPage) {
                    timingLogger.a("renderUrl", mPageModel.getPageUrl());
                    RenderPredictor.getInstance().recordRenderUrl(mPageModel.getPageUrl());
                }
            }
            timingLogger.d();
        }

        JSONObject setting = new JSONObject();
        setting.put("pageName", mPageModel.getPageName());
        setting.put("firstPage", mPageModel.isFirstPage);
        com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "RENDER_FINISH", LogStatus.SUCCESS, setting);

        performanceTracker.setPerfLog("pageLoaded");
        performanceTracker.setPerfLog("allFinished");

        // When a background image or color is showing, the page view's own background is made
        // transparent so the background view behind it stays visible.
        if (backgroundImageView != null && backgroundImageView.getVisibility() == View.VISIBLE && this.rootView != null) {
            this.rootView.setBackgroundColor(Color.TRANSPARENT);
        }

        if (scrollDisabled) {
            // 禁止滚动时拦截纵向滑动超过50像素的事件
            this.rootView.setOnTouchListener(new View.OnTouchListener() {
                float startX;
                float startY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Down records the start point. A move more than 50 pixels away vertically is
                    // consumed; for example, y going from 300 to 360 (60 pixels) is consumed,
                    // while 300 to 340 is not. Horizontal distance is never checked. Up or cancel
                    // resets the start to -1.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        startX = event.getRawX();
                        startY = event.getRawY();
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (Math.abs(event.getRawY() - startY) > 50.0F) {
                            return true;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                            event.getAction() == MotionEvent.ACTION_UP) {
                        startX = -1.0F;
                        startY = -1.0F;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Carries the background result to onPostExecute. launcherReady defaults to true, so pages
     * that never wait on the launcher are drawn.
     */
    public class LoadResult {
        public WMLPageObject.LoadType loadType;
        public String pageCode;
        public boolean launcherReady = true;
    }

    /**
     * Reads page code off the main thread in doInBackground, then draws on the main thread in
     * onPostExecute. As an inner class, it reads the fragment's page model and context in both
     * steps.
     */
    @SuppressLint("StaticFieldLeak")
    public class PageLoadTask extends AsyncTask<Void, Void, LoadResult> {

        @Override
        public LoadResult doInBackground(Void... params) {
            d.c("WMLFragment doInBackground ");
            LoadResult result = new LoadResult();
            if(getWMContainerContext() == null){
                // Marked not ready; onPostExecute also returns early if the context is still null
                // then.
                result.launcherReady = false;
                return result;
            }
            com.taobao.windmill.bundle.container.core.IWMLContext context = getWMContainerContext();
            // Web pages with an http(s) URL load online with no code. Local web pages read the
            // file, falling back to the bundled webview HTML asset when the file is empty or
            // missing.
            if (mPageModel.getPageType() == WMLAppManifest.PageType.WEB) {
                if (isHttpUrl(mPageModel.getPageUrl())) {
                    result.loadType = WMLPageObject.LoadType.LOAD_ONLINE;
                } else {
                    result.loadType = WMLPageObject.LoadType.LOAD_FROM_FILE;
                    String pageCode = context.getFileLoader().readFile(mPageModel.getPageUrl());
                    if (TextUtils.isEmpty(pageCode)) {
                        pageCode = AssetUtils.readAsset("windmill.renderer.webview.html", getContext());
                    }
                    result.pageCode = pageCode;
                }
            } else {
                // Other page types always load from file. Remote code is fetched as bytes and
                // decoded as UTF-8; local code comes from the file loader when one exists. Empty
                // code is left for drawPage to report as not found.
                result.loadType = WMLPageObject.LoadType.LOAD_FROM_FILE;
                String pageCode = null;

                if (isHttpUrl(mPageModel.getPageUrl())) {
                    byte[] codes = (new com.microsoft.clarity.sj0.a()).e(mPageModel.getPageUrl());
                    if (codes != null && codes.length > 0) {
                        try {
                            pageCode = new String(codes, "utf-8");
                        } catch (Exception e) {
                            d.b("[WMFragment]", "load page code error", e);
                        }
                    }
                } else {
                    if (context.getFileLoader() != null) {
                        pageCode = context.getFileLoader().readFile(mPageModel.getPageUrl());
                    }
                }
                result.pageCode = pageCode;

                if (!TextUtils.isEmpty(pageCode)) {
                    JSONObject setting = new JSONObject();
                    setting.put("pageName", mPageModel.getPageName());
                    com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "PAGE_JS", LogStatus.SUCCESS, setting);
                }
            }

            //第一个页面不能加载launcher未执行结束就加载
            if (mPageModel.isFirstPage && getWMContainerContext() != null && getWMContainerContext().getAppLauncher() != null) {
                try {
                    // The first page is drawn only if waitingLauncherEnd returns true. If it
                    // throws, the page is treated as ready and drawn anyway.
                    result.launcherReady = getWMContainerContext().getAppLauncher().waitingLauncherEnd();
                } catch (Exception e) {
                    d.b("[WMFragment]", "waitingLauncherEnd error", e);
                    result.launcherReady = true;
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(LoadResult loadResult) {
            // The fragment may have been detached while loading; in that case nothing is drawn.
            if(getWMContainerContext() == null || getContext() == null){
                return;
            }
            // Read on the main thread right before drawPage, so the runtime created during loading
            // is the one used.
            appInstance = getWMContainerContext().getRuntimeInstance();
            // When not ready, only a CREATE_RENDER error step is logged. Nothing is drawn and
            // progress is not hidden here.
            if (loadResult.launcherReady) {
                drawPage(loadResult.loadType, loadResult.pageCode);
            } else {
                JSONObject setting = new JSONObject();
                setting.put("pageName", mPageModel.getPageName());
                setting.put("message", "canDrawView false，启动可能出现异常");
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "render", "CREATE_RENDER", LogStatus.ERROR, setting);
            }
        }
    }

    /**
     * super is not called, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    /**
     * Returns false when the layout is missing, as on Weex pages, or when refresh was never
     * configured. Otherwise it starts refreshing, with the second flag set to true.
     */
    @Override
    public boolean startPullDownRefresh() {
        if (swipeRefreshLayout != null && pullRefreshEnabled) {
            //设置显示刷新
            swipeRefreshLayout.setRefreshingWithNotify(true, true);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean stopPullDownRefresh() {
        if (swipeRefreshLayout != null && pullRefreshEnabled) {
            //设置停止刷新
            swipeRefreshLayout.setRefreshing(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * This fragment provides no nav bar bridge, so callers get null.
     */
    @Override
    public INavBarBridge getNavBar() {
        return null;
    }

    /**
     * Once setBackEventName has stored a name, a back press is sent to the runtime as that global
     * event and consumed. Otherwise false leaves the press to the caller.
     */
    @Override
    public boolean onBack() {
        if (!TextUtils.isEmpty(backEventName) && getWMContainerContext() != null && getWMContainerContext().getRuntimeInstance() != null) {
            getWMContainerContext().getRuntimeInstance().sendGlobalEvent(com.microsoft.clarity.xj0.a.a().d(backEventName));
            return true;
        } else {
            return false;
        }
    }

    public void setBackEventName(String backEventName) {
        this.backEventName = backEventName;
    }

    /**
     * Forwards each event to pageHelper without returning whether it was consumed.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        if (pageHelper != null) {
            pageHelper.f(event);
        }
    }

    /**
     * Detaches a view from its parent ViewGroup. It does nothing for a null view or one with no
     * ViewGroup parent.
     */
    public final void removeViewFromParent(View view) {
        if (null != view) {
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        }
    }

    /**
     * Removes every rendered view, puts the placeholder back as the bottom child and runs loadPage
     * again. That creates a new perf tracker, renderer and page id.
     */
    @Override
    public void reload() {
        super.reload();
        pageContainer.removeAllViews();
        if (placeholderImage != null) {
            pageContainer.addView(placeholderImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        loadPage();
    }

    /**
     * Stops any refresh in progress, then toggles pulling. pullRefreshEnabled is left unchanged,
     * so start/stopPullDownRefresh keep the gating set in onCreateView.
     */
    @Override
    public void enableContentPullDown(boolean enable) {
        if (swipeRefreshLayout != null) {
            //停止刷新
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.enablePullRefresh(enable);
            if (WMLServiceManager.getService(IWMLPullRefreshService.class) != null) {
                int loadingHeight = WMLServiceManager.getService(IWMLPullRefreshService.class).getRefreshViewHeight();
                if (loadingHeight > 0) {
                    //设置刷新高度
                    swipeRefreshLayout.setHeaderViewHeight(loadingHeight);
                }
            }
        }
    }

    /**
     * Results go to the page view first when it is a WVUCWebView, and then to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (rootView != null && rootView instanceof WVUCWebView) {
            ((WVUCWebView) rootView).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        d.c("WMLFragment onAttach ");
        super.onAttach(context);
    }

    /**
     * Commits performance if that has not happened yet. Then it sends unload and closes the page
     * in the runtime, provided appInstance was ever set, and finally calls pageHelper.c().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        monitorPerformance();

        if (appInstance != null) {
            appInstance.getAppLifecycleProxy().onPageUnload(mPageId, mPageModel.toJsonObj());
            appInstance.closePage(mPageId);
        }
        if (pageHelper != null) {
            pageHelper.c();
        }
    }

    /**
     * Tab switches: active state and hide/show follow the hidden flag. Becoming hidden also
     * triggers the one-time performance commit. Becoming visible refreshes AppResources page info
     * only when the parent is visible too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mPageModel == null) {
            return;
        }
        if (appInstance != null) {
            appInstance.setPageActive(mPageId, hidden ? false : true);
            if (hidden) {
                appInstance.getAppLifecycleProxy().onPageHide(mPageId, mPageModel.toJsonObj());
            } else {
                appInstance.getAppLifecycleProxy().onPageShow(mPageId, mPageModel.toJsonObj());
            }
        }
        if (!hidden) {
            if (isVisibleWithParent()) {
                AppResources.onPageVisible(this, mContext);
                AppResources.updatePageInfo(this.getActivity(), mContext, pageUrl, isHomePage);
            }
        } else {
            monitorPerformance();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (appInstance != null) {
            // The page is active only while the fragment is not hidden. After that, pageHelper
            // receives the tracker summary string when it is non-empty.
            appInstance.setPageActive(mPageId, isHidden() ? false : true);
        }
        if (pageHelper != null) {
            pageHelper.e();
            String page = performanceTracker != null ? performanceTracker.getSummary() : null;
            if (!TextUtils.isEmpty(page)) {
                d.a(TAG, page);
                pageHelper.g(page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (appInstance != null) {
            appInstance.setPageActive(mPageId, isHidden() ? false : true);
        }
        if (isVisibleWithParent()) {
            AppResources.onPageVisible(this, mContext);
            AppResources.updatePageInfo(this.getActivity(), mContext, pageUrl, isHomePage);
        }
        // A pending _wml_push_url extra becomes the intent data and is then blanked, so a later
        // resume does not apply it again.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("_wml_push_url");
            if (!TextUtils.isEmpty(url)) {
                intent.setData(Uri.parse(url));
                intent.putExtra("_wml_push_url", "");
            }
        }
        if (pageHelper != null) {
            pageHelper.h();
        }
    }

    /**
     * pageHelper.i() runs first, then show is sent only when visible with the parent. Registers a
     * prefetch provider that answers only hosts beginning with prefetch.example; it returns
     * dataPrefetchUrl, which is null unless drawPage set it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (pageHelper != null) {
            pageHelper.i();
        }
        if (isVisibleWithParent()) {
            if (appInstance != null) {
                appInstance.getAppLifecycleProxy().onPageShow(mPageId, mPageModel.toJsonObj());
            }
        }
        WMLPrefetch.d().i(new WMLPrefetch.IExternalUrlObtain() {
            @Override
            public String getExternalUrl(String hostAndPath) {
                if (hostAndPath != null && hostAndPath.startsWith("prefetch.example")) {
                    return dataPrefetchUrl;
                }
                return null;
            }
        });
    }

    /**
     * Mirrors onStart: hide is sent only when visible with the parent, and passing null removes
     * the prefetch provider.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (pageHelper != null) {
            pageHelper.j();
        }
        if (isVisibleWithParent()) {
            if (appInstance != null) {
                appInstance.getAppLifecycleProxy().onPageHide(mPageId, mPageModel.toJsonObj());
            }
        }
        WMLPrefetch.d().i(null);
    }

    /**
     * type picks the target. top returns the content to the layout top, bottom slides it down by
     * its own height, intercept places it at the intercept distance, current only sets
     * preventDefault, and any other value is parsed as a pixel top. The string "true" in animate
     * animates over 500 ms.
     */
    @Override
    public void setContentViewTop(String type, String animate) {
        if (swipeRefreshLayout == null) {
            return;
        }
        if (TextUtils.equals("top", type)) {
            // The offset is how far the container now sits below the layout top. For example,
            // container top 200 and layout top 0 move it up by 200.
            animateHeaderOffset(animate, pageContainer.getTop() - swipeRefreshLayout.getTop());
        } else if (TextUtils.equals("bottom", type)) {
            // Moves down by the container's own height; for example, a height of 1600 shifts both
            // header and container 1600 pixels down.
            int contentHeight = pageContainer.getBottom() - pageContainer.getTop();
            if (!TextUtils.isEmpty(animate) && Boolean.parseBoolean(animate)) {
                ValueAnimator animator = ValueAnimator.ofInt(0, contentHeight);
                animator.setDuration(500);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    // lastOffset turns each absolute animated value into a delta, so the total
                    // shift equals the end value; for example, values 0, 400, 1600 apply 400 and
                    // then 1200.
                    int lastOffset = 0;
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        try {
                            swipeRefreshLayout.getRefresHeader().offsetTopAndBottom(value - lastOffset);
                            // After the header moves, the layout's stored target offset is synced
                            // to the header's new top. A failure there is logged so the container
                            // still moves.
                            swipeRefreshLayout.setCurrentTargetOffsetTop(swipeRefreshLayout.getRefresHeader().getTop());
                        } catch (Exception e) {
                            Log.e(TAG, "onAnimationUpdate: ", e);
                        }
                        pageContainer.offsetTopAndBottom(value - lastOffset);
                        lastOffset = value;
                    }
                });
                animator.start();
            } else {
                try {
                    swipeRefreshLayout.getRefresHeader().offsetTopAndBottom(contentHeight);
                    swipeRefreshLayout.setCurrentTargetOffsetTop(swipeRefreshLayout.getRefresHeader().getTop());
                } catch (Exception e) {
                    Log.e(TAG, "onAnimationUpdate: ", e);
                }
                pageContainer.offsetTopAndBottom(contentHeight);
            }
        } else if (TextUtils.equals("intercept", type)) {
            // Target is the density-scaled intercept distance. With both tops at 0, density 3 and
            // a distance of 40, the offset is -120, which animateHeaderOffset turns into a
            // 120-pixel move down.
            animateHeaderOffset(animate, (int) (pageContainer.getTop() - swipeRefreshLayout.getTop() - density * pullInterceptDistance));
        } else if (TextUtils.equals("current", type)) {
            swipeRefreshLayout.setPreventDefault(true);
        } else {
            try {
                // A numeric type such as 150 means a top of 150 pixels. A non-numeric,
                // unrecognized type throws here and is only logged.
                int top = Integer.parseInt(type);
                animateHeaderOffset(animate, pageContainer.getTop() - swipeRefreshLayout.getTop() - top);
            } catch (Exception e) {
                Log.e(TAG, "setContentViewTop: ", e);
            }
        }
    }

    /**
     * Shifts container and header up by offset, or down when it is negative, either at once or
     * animated with the same per-frame delta technique. Header errors are logged so the container
     * still moves.
     */
    public final void animateHeaderOffset(String animate, int offset) {
        if (!TextUtils.isEmpty(animate) && Boolean.parseBoolean(animate)) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, offset);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                int lastOffset = 0;
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    pageContainer.offsetTopAndBottom(-(value - lastOffset));
                    try {
                        swipeRefreshLayout.getRefresHeader().offsetTopAndBottom(-(value - lastOffset));
                        swipeRefreshLayout.setCurrentTargetOffsetTop(swipeRefreshLayout.getRefresHeader().getTop());
                    } catch (Exception e) {
                        Log.e(TAG, "onAnimationUpdate: ", e);
                    }
                    lastOffset = value;
                }
            });
            valueAnimator.start();
        } else {
            try {
                swipeRefreshLayout.getRefresHeader().offsetTopAndBottom(-offset);
                swipeRefreshLayout.setCurrentTargetOffsetTop(swipeRefreshLayout.getRefresHeader().getTop());
            } catch (Exception e) {
                Log.e(TAG, "onAnimationUpdate: ", e);
            }
            pageContainer.offsetTopAndBottom(-offset);
        }
    }

    /**
     * Clears both page views' own backgrounds so the background view behind them shows, then
     * applies the image and color.
     */
    @Override
    public void setContentViewBg(String imageUrl, String backgroundColor, String imageResize) {
        if (rootView != null) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (renderedView != null) {
            renderedView.setBackgroundColor(Color.TRANSPARENT);
        }
        applyBackgroundImage(imageUrl, imageResize, backgroundColor);
    }

    public void applyBackgroundImage(String imageUrl, String imageResize, String backgroundColor) {
        if (backgroundImageView == null) {
            return;
        }

        // The view is shown if either an image URL or a color is given; otherwise it is cleared
        // and hidden. Unknown resize modes keep the previous scale type, which starts as FIT_XY.
        if (!TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(backgroundColor)) {
            backgroundImageView.setVisibility(View.VISIBLE);
            IWMLImageService imageService = com.microsoft.clarity.gj0.b.f().g(IWMLImageService.class);
            // The image is loaded only when an image service is registered; otherwise only the
            // color and scale type apply.
            if (!TextUtils.isEmpty(imageUrl) && imageService != null) {
                imageService.setImageUrl(backgroundImageView, imageUrl, null);
            }
            if (TextUtils.equals(imageResize, "cover")) {
                backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (TextUtils.equals(imageResize, "contain")) {
                backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else if (TextUtils.equals(imageResize, "stretch")){
                backgroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            if (!TextUtils.isEmpty(backgroundColor)) {
                // An unparseable color such as red1 makes parseColor throw. The error is logged
                // and the previous color stays.
                try {
                    backgroundImageView.setBackgroundColor(Color.parseColor(backgroundColor));
                } catch (Exception e) {
                    Log.e(TAG, "setRootViewBg: ", e);
                }
            }
        } else {
            backgroundImageView.setBackgroundColor(Color.TRANSPARENT);
            backgroundImageView.setBackground(null);
            backgroundImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean setBackgroundTextStyle(String style) {
        // Returns false before the refresh header exists, when refresh is off, or when style is
        // null.
        if (swipeRefreshLayout == null || swipeRefreshLayout.getRefresHeader() == null || !pullRefreshEnabled || style == null) {
            return false;
        }

        if (TextUtils.equals(style, "light")) {
            swipeRefreshLayout.getRefresHeader().switchStyle(RefreshHeader.RefreshHeaderStyle.NORMAL);
        } else if (TextUtils.equals(style, "dark")) {
            swipeRefreshLayout.getRefresHeader().switchStyle(RefreshHeader.RefreshHeaderStyle.DARK);
        }
        // Any other non-null style, besides light and dark, also returns true without changing the
        // header.
        return true;
    }

    public AppRenderer getRenderer() {
        return renderer;
    }
}
