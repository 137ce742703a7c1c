/*
 * Renders one windmill page with Weex. createRenderContainer builds the container view and a fresh
 * WMLSDKInstance, and render must follow it. render wires resource fetch handlers, the bridge
 * invoker, listeners and container info onto that instance, then starts rendering the page path.
 * The instance's callbacks for view creation, success, refresh and errors are relayed to the
 * RenderListener under this renderer's page id. Messages sent to the renderer pass through the
 * instance's queue, and destroy records page timing and releases the instance and bridge manager.
 */
package com.taobao.windmill.rt.weex.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.RestrictTo;

import com.microsoft.clarity.sk0.a;
import com.microsoft.clarity.ti0.WMLAnalyzer;
import com.microsoft.clarity.wj0.AbsAppRenderer;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXPerformance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXViewUtils;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.util.PerformanceAnalysis;
import com.taobao.windmill.rt.weex.app.WMLSDKInstance;

import java.util.HashMap;
import java.util.Map;

public class WXAppRenderer extends AbsAppRenderer implements IWXRenderListener, WXSDKInstance.NestedInstanceInterceptor, WMLSDKInstance.OnRenderErrorListener {

    public static final String TAG = "WXAppRenderer";

    /**
     * Replaced on every createRenderContainer call; render and the image methods dereference it
     * without a null check, so they need that call first.
     */
    private WMLSDKInstance mInstance;
    private AppBridgeInvokerManager mBridgeInvokeManager;
    private boolean mIsActive = false;
    private RenderContainer mRenderContainer;
    private PerformanceAnalysis performanceAnalysis;
    /**
     * Set by onViewCreated, so it is null until Weex has created the root view; onRenderSuccess
     * passes whatever it holds.
     */
    private View mRootView = null;

    public WXAppRenderer(Context context, WMLPageObject pageObject) {
        super(context, pageObject);
        // Each renderer takes the next generator value, so a value of 3 gives the page id
        // wx_page_3; render later uses this id as the instance's client id.
        mPageId = "wx_page_" + String.valueOf(mPageIdGenerator.getAndIncrement());
    }

    @Override
    public void createRenderContainer() {
        super.createRenderContainer();
        mRenderContainer = new RenderContainer(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mRenderContainer.setLayoutParams(layoutParams);
        WMLAnalyzer.Log.step(mAppId,"worker", "RENDER_START", LogStatus.NORMAL,"Prepare invoke weex render");
        // An existing instance is destroyed before it is replaced, so calling this twice does not
        // keep two live instances.
        if (mInstance != null){
            mInstance.destroy();
            mInstance = null;
        }
        mInstance = new WMLSDKInstance(mContext);
    }

    @Override
    public void destroy() {
        if (mPageObject != null && mPageObject.appInstance != null) {
            mPageObject.appInstance.setPerfLog("pageClosed");
        }
        // Performance data is committed only when registerPagePerformance supplied an analyzer;
        // the interaction time is copied to the app instance first so it belongs to that record.
        if (performanceAnalysis != null){
            if (mPageObject != null && mPageObject.appInstance != null && mInstance != null) {
                mPageObject.appInstance.setInteractionTime(mInstance.getWXPerformance().interactionTime);
            }
            performanceAnalysis.commitPagePerformance(mPageObject, "SUCCESS",mPageId,"");
        }
        if (mInstance != null){
            mInstance.onActivityDestroy();
        }
        if (mBridgeInvokeManager != null) {
            mBridgeInvokeManager.onDestroy();
        }
        // Clearing the analyzer means a second destroy skips the commit; the instance field itself
        // is kept.
        mContext = null;
        performanceAnalysis = null;
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (mRenderListener != null) {
            mRenderListener.onException(mPageId, errCode, msg);
        }
    }

    @Override
    public void onMessage(Object message) {
        if (mInstance != null) {
            // Routed through dispatchMessage, so a message that arrives before the page script
            // registers onmessage is queued rather than lost.
            mInstance.dispatchMessage(message);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        if (mRenderListener != null) {
            mRenderListener.onRefreshSuccess(mPageId, width, height);
        }
    }

    @Override
    public void onRenderError(WXSDKInstance instance, String errCode, String msg) {
        if (mRenderListener != null) {
            mRenderListener.onRenderError(mPageId, errCode, msg);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        // Both reads return the same performance object; metrics are copied only when the page
        // object, app instance and instance are all present.
        if (mPageObject != null && mPageObject.appInstance != null && mInstance != null && mInstance.getWXPerformance() != null) {
            WXPerformance wxPerformance = mInstance.getWXPerformance();
            mPageObject.appInstance.setAvgFPS(wxPerformance.avgFPS);
            mPageObject.appInstance.setMaxDeepVDomLayer(wxPerformance.maxDeepVDomLayer);

            WXPerformance wxrenderTime = mInstance.getWXPerformance();
            mPageObject.appInstance.setWrongImgSizeCount((long) wxrenderTime.wrongImgSizeCount);
        }
        if (mRenderListener != null) {
            // The root view is added before success is reported, and both calls use the view
            // captured by onViewCreated.
            mRenderListener.onAddView(mRootView);
            mRenderListener.onRenderSuccess(mPageId, mRootView, width, height, instance);
        }
    }

    public void releaseAllImages(){
        WXComponent wxRootComponent = mInstance.getRootComponent();
        // Only a root that is a WXVContainer releases its image list; any other root, or none, is
        // left alone. restoreAllImages mirrors this.
        if (wxRootComponent != null){
            if (wxRootComponent instanceof WXVContainer){
                WXVContainer wxvContainer =(WXVContainer) wxRootComponent;
                wxvContainer.releaseImageList("false");
            }
        }
    }

    @Override
    public void render(final AppRenderer.RenderListener listener) {
        super.render(listener);
        mInstance.setImageNetworkHandler(new WXSDKInstance.ImageNetworkHandler() {
            @Override
            public String fetchLocal(String url) {
                // Each fetch handler only tells the listener the url and its resource type, then
                // returns null rather than a local path.
                if (mRenderListener != null) {
                    mRenderListener.fetchLocal(url, AppInstance.WMLocalResType.image);
                }
                return null;
            }
        });
        mInstance.setStreamNetworkHandler(new WXSDKInstance.StreamNetworkHandler() {

            @Override
            public String fetchLocal(String url) {
                if (mRenderListener != null) {
                    mRenderListener.fetchLocal(url, AppInstance.WMLocalResType.text);
                }
                return null;
            }
        });
        mInstance.setCustomFontNetworkHandler(new WXSDKInstance.CustomFontNetworkHandler() {
            @Override
            public String fetchLocal(String url) {
                if (mRenderListener != null) {
                    mRenderListener.fetchLocal(url, AppInstance.WMLocalResType.iconFont);
                }
                return null;
            }
        });
        // The invoker is built from the entry looked up by the instance id and tied to this page
        // id.
        mBridgeInvokeManager = new com.microsoft.clarity.uk0.c((a)com.microsoft.clarity.hk0.a.f().d(mInstanceId), mPageId);
        mInstance.setRenderErrorListener(this);
        // The renderer's instance id becomes the app id and the page id the client id; the options
        // below read the client id back.
        mInstance.setAppAndClientId(mInstanceId, mPageId);
        mInstance.setRenderContainer(mRenderContainer);
        mInstance.registerRenderListener(this);
        mInstance.setUseSandBox(true);
        mInstance.setNestedInstanceInterceptor(this);
        mInstance.setTrackComponent(true);
        mInstance.setBundleUrl(mPageObject.path);
        if (mPageObject.pageConfig != null && mPageObject.pageConfig.b() != 0) {
            // The screen width in pixels is divided by the page config's b() value and scaled by
            // 750. With a 1080-pixel screen and b() of 375, the ratio is 2.88 and the viewport
            // width 2160. A zero b() skips this, leaving the viewport width unset here.
            float windowWidth = 1f * (WXViewUtils.getScreenWidth(mContext) / 1f) / mPageObject.pageConfig.b();
            int viewPortWidth = (int) (750 * windowWidth);
            mInstance.setInstanceViewPortWidth(viewPortWidth);
        }
        if (mRenderContainer == null) {
            throw new IllegalArgumentException("render container is null");
        }
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", mPageObject.path);
        options.put("container", "windmill");
        options.put("clientId", mInstance.getClientId());
        options.put("pageName", mPageObject.route);
        options.put("pageUrl",mPageObject.title);
        if (mPageObject.params != null) {
            // Page parameters go in last, so a parameter with the same key as a fixed option such
            // as bundleUrl replaces it.
            options.putAll(mPageObject.params);
        }
        Map<String, Object> availableModules = com.microsoft.clarity.jk0.a.c(mContext);
        if (availableModules != null) {
            options.put("availableModules", availableModules);
        }
        com.microsoft.clarity.wj0.a parent = (com.microsoft.clarity.wj0.a) com.microsoft.clarity.hk0.a.f().d(mInstanceId);
        com.microsoft.clarity.fj0.WMLPerfLog appInstance = mPageObject.appInstance;
        if (appInstance != null) {
            mInstance.setContainerInfo("wmlVersion", appInstance.getVersion());
            mInstance.setContainerInfo("wmlTemplateId", appInstance.getTemplateAppId());
            mInstance.setContainerInfo("wmlId", appInstance.getAppId());
            mInstance.setContainerInfo("pageId",mPageId);
            if (parent != null) {
                // The trace id is copied only when an entry exists for the instance id, read from
                // that entry's map under traceId.
                mInstance.setContainerInfo("traceId", (String)parent.b_4.get("traceId"));
            }
        }
        if (appInstance != null) {
            // DOM loading is marked in the app's perf log just before the render call.
            appInstance.setPerfLog("domLoading");
        }
        // Results come back through the callbacks registered above: onViewCreated, then
        // onRenderSuccess, or onRenderError through the render error listener.
        mInstance.render(mPageObject.path, mPageObject.getPagePath(), options, mPageObject.query, WXRenderStrategy.APPEND_ASYNC);
        WMLAnalyzer.Log.step(mAppId,"worker", "RENDER_START", LogStatus.NORMAL,"Finish invoke weex render");
    }

    public void restoreAllImages() {
        WXComponent wxRootComponent = mInstance.getRootComponent();
        if (wxRootComponent != null) {
            if (wxRootComponent instanceof WXVContainer){
                WXVContainer wxvContainer =(WXVContainer) wxRootComponent;
                wxvContainer.recoverImageList("false");
            }
        }
    }

    private void createNewInstanceAndRender(Context context, RenderContainer container, WMLPageObject pageObject) {
    }

    @Override
    public AppBridgeInvokerManager getInvokeManager() {
        return mBridgeInvokeManager;
    }

    @Override
    public String getPageId() {
        return mPageId;
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    public WMLSDKInstance getWXSDKInstance() {
        return mInstance;
    }

    @Override
    public Object invokeBridge(String method, String params) {
        // Needs render to have run, since the invoker manager is created there.
        return mBridgeInvokeManager.invokeBridge(method, params);
    }

    @Override
    public boolean isActive() {
        return mIsActive;
    }

    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Kept for onRenderSuccess and getRootView.
        mRootView = view;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void registerPagePerformance(PerformanceAnalysis performanceAnalysis) {
        this.performanceAnalysis = performanceAnalysis;
    }

    @Override
    public void setActive(boolean isActive) {
        mIsActive = isActive;
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
    }
}
