package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Weex page instance. The page's script can't run here: rendering by URL shows the
 * render container with the page's (empty) root view and reports the view created and the render
 * done to the listener, on the main thread. Global events fired at the page and the answers to its
 * callbacks are kept in order, so a run can read what the app told the page.
 */
public class WXSDKInstance {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RenderContainer renderContainer;
    private IWXRenderListener renderListener;
    private final com.taobao.weex.common.WXPerformance performance = new com.taobao.weex.common.WXPerformance();
    private long renderStart;
    /** The page's settings from its host: sandbox, component tracking, viewport width and container info. */
    public boolean useSandBox;
    public boolean trackComponent;
    public int viewPortWidth = 750;
    public final Map<String, String> containerInfo = new java.util.HashMap<>();
    public NestedInstanceInterceptor nestedInstanceInterceptor;
    public ImageNetworkHandler imageNetworkHandler;
    public StreamNetworkHandler streamNetworkHandler;
    public CustomFontNetworkHandler customFontNetworkHandler;
    private boolean destroyed;
    public String bundleUrl;
    public final List<Object[]> firedEvents = new ArrayList<>();
    /** The answers native code gave the page's callbacks (callback id, data), in order. */
    public final List<Object[]> answeredCallbacks = new ArrayList<>();
    private static final Map<String, WXSDKInstance> INSTANCES = new java.util.concurrent.ConcurrentHashMap<>();
    private static int lastId;
    private final String instanceId;
    public final Map<String, Object> userTrackParameters = new java.util.HashMap<>();

    public WXSDKInstance(Context context) {
        this.context = context;
        synchronized (WXSDKInstance.class) {
            instanceId = String.valueOf(++lastId);
        }
        INSTANCES.put(instanceId, this);
    }

    public String getInstanceId() {
        return instanceId;
    }

    /** Keeps the instance under the id it gives now (a subclass may give its own). */
    public static void register(WXSDKInstance instance) {
        INSTANCES.put(instance.getInstanceId(), instance);
    }

    /** The live instance of the given id, or null. */
    public static WXSDKInstance of(String instanceId) {
        return instanceId == null ? null : INSTANCES.get(instanceId);
    }

    public Context getUIContext() {
        return context;
    }

    /** The context the page's modules show their dialogs in. */
    public Context getContext() {
        return context;
    }

    public void setRenderContainer(RenderContainer renderContainer) {
        this.renderContainer = renderContainer;
    }

    public ComponentObserver componentObserver;

    public void setComponentObserver(ComponentObserver observer) {
        componentObserver = observer;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy strategy) {
        bundleUrl = url;
        show();
    }

    /** Renders a page from its script (template): the script doesn't run, the render container shows. */
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy strategy) {
        show();
    }

    private void show() {
        renderStart = android.os.SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || renderListener == null) {
                    return;
                }
                if (renderContainer == null) {
                    renderContainer = new RenderContainer(context);
                }
                if (renderContainer.getChildCount() == 0) {
                    // the page's root component: empty, as no page script runs
                    renderContainer.addView(new android.widget.FrameLayout(context));
                }
                renderListener.onViewCreated(WXSDKInstance.this, renderContainer);
                onRenderSuccess(renderContainer.getWidth(), renderContainer.getHeight());
            }
        });
    }

    /** The page is rendered: the listener is told. */
    public void onRenderSuccess(int width, int height) {
        performance.interactionTime = android.os.SystemClock.uptimeMillis() - renderStart;
        if (renderListener != null) {
            renderListener.onRenderSuccess(this, width, height);
        }
    }

    /** The page failed to render: the listener is told. */
    public void onRenderError(String errCode, String msg) {
        if (renderListener != null) {
            renderListener.onException(this, errCode, msg);
        }
    }

    /** The page's script threw: the listener is told. */
    public void onJSException(String errCode, String function, String exception) {
        if (renderListener != null) {
            renderListener.onException(this, errCode, function + ": " + exception);
        }
    }

    public com.taobao.weex.common.WXPerformance getWXPerformance() {
        return performance;
    }

    /** The page's root component: none, as no page script builds components here. */
    public com.taobao.weex.ui.component.WXComponent getRootComponent() {
        return null;
    }

    /** Makes the page's arguments fit a native module method's parameters. */
    public com.taobao.weex.bridge.NativeInvokeHelper getNativeInvokeHelper() {
        return new com.taobao.weex.bridge.NativeInvokeHelper(getInstanceId());
    }

    /** The view the page renders into. */
    public View getContainerView() {
        return renderContainer;
    }

    public void setUseSandBox(boolean useSandBox) {
        this.useSandBox = useSandBox;
    }

    public void setTrackComponent(boolean trackComponent) {
        this.trackComponent = trackComponent;
    }

    public void setInstanceViewPortWidth(int viewPortWidth) {
        this.viewPortWidth = viewPortWidth;
    }

    public void setContainerInfo(String key, String value) {
        containerInfo.put(key, value);
    }

    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        this.nestedInstanceInterceptor = interceptor;
    }

    public void setImageNetworkHandler(ImageNetworkHandler handler) {
        this.imageNetworkHandler = handler;
    }

    public void setStreamNetworkHandler(StreamNetworkHandler handler) {
        this.streamNetworkHandler = handler;
    }

    public void setCustomFontNetworkHandler(CustomFontNetworkHandler handler) {
        this.customFontNetworkHandler = handler;
    }

    /** Told when the page makes an instance for a page nested in it. */
    public interface NestedInstanceInterceptor {
        void onCreateNestInstance(WXSDKInstance instance, com.taobao.weex.ui.component.NestedContainer container);
    }

    /** Gives a local copy (its path) of an image the page loads, or null to load it from its URL. */
    public interface ImageNetworkHandler {
        String fetchLocal(String url);
    }

    /** Gives a local copy of a resource the page's stream module loads, or null. */
    public interface StreamNetworkHandler {
        String fetchLocal(String url);
    }

    /** Gives a local copy of a font the page loads, or null. */
    public interface CustomFontNetworkHandler {
        String fetchLocal(String url);
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void setBundleUrl(String url) {
        bundleUrl = url;
    }

    public View getRootView() {
        return renderContainer;
    }

    /** A URL the page opens, as the page's resolver gives it (here: as it is). */
    public Uri rewriteUri(Uri uri, String type) {
        return uri;
    }

    /** A tracking parameter of the page's instance. */
    public void addUserTrackParameter(String key, Object value) {
        userTrackParameters.put(key, value);
    }

    /** An instance for a page nested in this one. */
    public WXSDKInstance newNestedInstance() {
        return new WXSDKInstance(context);
    }

    public void registerActivityStateListener(IWXActivityStateListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        firedEvents.add(new Object[]{eventName, params});
    }

    /** The back key: the page is told ("androidback"); no page script runs to take it, so it is not handled here. */
    public boolean onBackPressed() {
        fireGlobalEventCallback("androidback", new java.util.HashMap<String, Object>());
        return false;
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroy();
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        INSTANCES.remove(instanceId);
        String id = getInstanceId();
        if (id != null) {
            INSTANCES.remove(id);
            com.taobao.weex.bridge.WXModuleManager.onInstanceDestroyed(id);
        }
        handler.removeCallbacksAndMessages(null);
    }
}
