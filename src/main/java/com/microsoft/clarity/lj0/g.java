package com.microsoft.clarity.lj0;

import android.content.Context;

import com.taobao.windmill.bundle.container.launcher.RenderPredictor;
import com.taobao.windmill.rt.render.AppRenderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web renderer pool: renderers made ahead for a render URL, taken by the next web page that
 * opens it (f, e). A web renderer belongs to an app instance's page here, so none is made ahead:
 * the pool is closed (g), the predictor's URL is only noted for the next launch (i, l), and each
 * page makes its own renderer.
 */
public class g {
    private static final g INSTANCE = new g();
    private final Map<String, AppRenderer> renderers = new ConcurrentHashMap<>();
    /** The render URL the next page is expected to open. */
    public volatile String a;

    public static g d() {
        return INSTANCE;
    }

    /** True while the pool makes no renderers ahead (and the render URL is not predicted). */
    public static boolean g() {
        return true;
    }

    /** The delay, in ms, before a renderer is made ahead. */
    public static long c(long delay) {
        return delay;
    }

    public boolean f(String renderUrl) {
        return renderUrl != null && renderers.containsKey(renderUrl);
    }

    public AppRenderer e(String renderUrl) {
        return renderUrl == null ? null : renderers.remove(renderUrl);
    }

    /** Notes the URL a renderer would be made ahead for, after the delay. */
    public void l(Context context, String renderUrl, long delay) {
        if (!g()) {
            a = renderUrl;
        }
    }

    /** Before the next launch: notes the predicted render URL. */
    public void i(Context context) {
        if (!g()) {
            a = RenderPredictor.getInstance().getPredictedRenderUrl();
        }
    }
}
