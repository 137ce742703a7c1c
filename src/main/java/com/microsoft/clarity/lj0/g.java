package com.microsoft.clarity.lj0;

import android.content.Context;

import com.taobao.windmill.rt.render.AppRenderer;

/**
 * The web renderer pool: renderers made ahead for a render URL, taken by the next web page that
 * opens it (f, e). A web renderer belongs to an app instance's page here, so none is made ahead:
 * the pool is closed (g), making one after a page (l) or before the next launch (i) does nothing,
 * and each page makes its own renderer (RenderPredictor's URL prediction is off with it).
 */
public class g {
    private static final g INSTANCE = new g();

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

    /** True when a renderer made ahead for the URL is waiting: never, while the pool is closed. */
    public boolean f(String renderUrl) {
        return false;
    }

    /** Takes the renderer made ahead for the URL: none, while the pool is closed. */
    public AppRenderer e(String renderUrl) {
        return null;
    }

    /** Would make a renderer for the URL after the delay; the pool is closed. */
    public void l(Context context, String renderUrl, long delay) {
    }

    /** Would make a renderer for the predicted URL before the next launch; the pool is closed. */
    public void i(Context context) {
    }
}
