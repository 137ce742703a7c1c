package com.global.seller.center.chameleon;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.e0;
import com.taobao.android.dinamicx.n0_2;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.List;

import d10.b_2;

/**
 * The engine's create, render and download calls, with their counts and failures reported to the
 * monitor.
 */
public class CMLDinamicTracker {

    public static void downLoadTemplates(n0_2 engine, List<DXTemplateItem> items) {
        engine.downLoadTemplates(items);
    }

    public static void reportDownLoadTemplates(n0_2 engine, List<DXTemplateItem> items) {
        AppMonitor.Counter.commit("page_chameleon", "template_download", engine.config.bizType, items.size());
    }

    public static void reportDownLoadFinish(n0_2 engine, b_2 notification) {
        AppMonitor.Counter.commit("page_chameleon", "template_downloaded", engine.config.bizType, notification.a.size());
        for (DXTemplateItem item : notification.b) {
            CMLMonitor.reportRenderException(engine.config.bizType, item.a, "download failed");
        }
    }

    public static e0<DXRootView> createView(n0_2 engine, Context context, DXTemplateItem item) {
        if (engine == null) {
            return null;
        }
        e0<DXRootView> result = engine.createView(context, item);
        if (result.c()) {
            CMLMonitor.reportRenderException(engine.config.bizType, item == null ? "" : item.a, result.a());
        }
        return result;
    }

    public static e0<DXRootView> renderTemplate(n0_2 engine, DXTemplateItem item, DXRootView rootView, JSONObject data) {
        return renderTemplateWithSize(engine, item, rootView, data, 0, 0);
    }

    public static e0<DXRootView> renderTemplateWithSize(n0_2 engine, DXTemplateItem item, DXRootView rootView,
            JSONObject data, int widthSpec, int heightSpec) {
        return engine == null ? null : engine.renderTemplate(rootView, data, widthSpec, heightSpec);
    }

    /** The error of a render as {code, message}, or null when it went well. */
    public static String[] generateErrorInfo(e0<DXRootView> result) {
        if (result == null) {
            return new String[] {"-1", "no result"};
        }
        return result.c() ? new String[] {"1", result.a()} : null;
    }

    public static void reportRenderTemplateError(n0_2 engine, DXTemplateItem item, e0<DXRootView> result, boolean emptyView) {
        String message = emptyView ? "rendered view has no height" : result == null ? "" : result.a();
        CMLMonitor.reportRenderException(engine == null ? "" : engine.config.bizType, item == null ? "" : item.a, message);
    }
}
