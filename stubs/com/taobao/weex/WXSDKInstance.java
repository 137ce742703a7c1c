package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Weex page instance. The page's script can't run here: rendering by URL shows the
 * render container with the page's (empty) root view and reports the view created and the render done to the listener, on
 * the main thread. Global events fired at the page are kept in order, so a run can read what the
 * app told the page.
 */
public class WXSDKInstance {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RenderContainer renderContainer;
    private IWXRenderListener renderListener;
    private boolean destroyed;
    public String bundleUrl;
    public final List<Object[]> firedEvents = new ArrayList<>();

    public WXSDKInstance(Context context) {
        this.context = context;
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
                renderListener.onRenderSuccess(WXSDKInstance.this, renderContainer.getWidth(), renderContainer.getHeight());
            }
        });
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        firedEvents.add(new Object[]{eventName, params});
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
        handler.removeCallbacksAndMessages(null);
    }
}
