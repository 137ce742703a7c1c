package com.taobao.android.dinamicx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.abilitykit.AKIBuilderAbility;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.dinamicx.notification.IDXNotificationListener;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import d10.b_2;

/**
 * Stand-in for the DinamicX engine of the Chameleon containers. The real engine downloads compiled
 * templates, expands their widget trees and runs their expressions; this one has no template
 * server, so every named template counts as present, and a template's view is built from the data
 * bound to it as k does (each object a block, each array its items, each plain value a line of
 * text). It keeps the widgets, event handlers, data parsers and abilities registered with it (the
 * global ones given to G first), and a rendered root view's runtime context reaches its handlers.
 * A download ends at once, told to the download listeners on the main thread.
 */
public class n0_2 {

    /** Set when an engine is made before G has run: DinamicX was initialized out of order. */
    static Boolean x = false;

    static p_2 globalConfig;

    static Context appContext;

    public final DXEngineConfig config;

    final LongSparseArray<IDXBuilderWidgetNode> widgetNodes = new LongSparseArray<>();

    final LongSparseArray<IDXEventHandler> eventHandlers = new LongSparseArray<>();

    final LongSparseArray<IDXDataParser> dataParsers = new LongSparseArray<>();

    final LongSparseArray<AKIBuilderAbility> abilities = new LongSparseArray<>();

    final Set<DXRootView> shownRootViews = new HashSet<>();

    final List<IDXNotificationListener> notificationListeners = new CopyOnWriteArrayList<>();

    public n0_2(DXEngineConfig config) {
        this.config = config;
        if (globalConfig == null) {
            x = true;
            return;
        }
        copy(globalConfig.widgetNodes, widgetNodes);
        copy(globalConfig.eventHandlers, eventHandlers);
        copy(globalConfig.dataParsers, dataParsers);
    }

    private static <T> void copy(android.util.LongSparseArray<T> from, LongSparseArray<T> to) {
        if (from != null) {
            for (int i = 0; i < from.size(); i++) {
                to.put(from.keyAt(i), from.valueAt(i));
            }
        }
    }

    /** Initializes DinamicX once for the app with its global settings. */
    public static void G(Context context, p_2 config) {
        appContext = context;
        globalConfig = config;
        DXContextHolder.setContext(context);
    }

    public boolean k0(long id, IDXBuilderWidgetNode builder) {
        widgetNodes.put(id, builder);
        return true;
    }

    public boolean h0(long id, IDXEventHandler handler) {
        eventHandlers.put(id, handler);
        return true;
    }

    public boolean g0(long id, IDXDataParser parser) {
        dataParsers.put(id, parser);
        return true;
    }

    public boolean c0(long id, AKIBuilderAbility ability) {
        abilities.put(id, ability);
        return true;
    }

    /** The local copy of a template, or null when it has no name. */
    public DXTemplateItem fetchTemplate(DXTemplateItem item) {
        return item == null || TextUtils.isEmpty(item.a) ? null : item;
    }

    /** Adds a download listener. */
    public void i0(IDXNotificationListener listener) {
        if (listener != null && !notificationListeners.contains(listener)) {
            notificationListeners.add(listener);
        }
    }

    /**
     * Downloads templates; every named template is present already, so each counts as downloaded
     * and one without a name as failed.
     */
    public void downLoadTemplates(List<DXTemplateItem> items) {
        List<DXTemplateItem> finished = new ArrayList<>();
        List<DXTemplateItem> failed = new ArrayList<>();
        for (DXTemplateItem item : items) {
            (fetchTemplate(item) != null ? finished : failed).add(item);
        }
        final b_2 notification = new b_2(finished, failed, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IDXNotificationListener listener : notificationListeners) {
                listener.onNotificationListener(notification);
            }
        });
    }

    /** Creates the empty root view of a template, with its runtime context. */
    public e0<DXRootView> createView(Context context, DXTemplateItem item) {
        DXRootView rootView = new DXRootView(context);
        rootView.runtimeContext = new DXRuntimeContext(this, context, rootView, item);
        e0<DXRootView> result = new e0<>(rootView);
        if (fetchTemplate(item) == null) {
            result.error = new DXError("no template");
            report(item, result);
        }
        return result;
    }

    /** Binds data to a root view, building its views anew; the measure specs are Android's own. */
    public e0<DXRootView> renderTemplate(DXRootView rootView, JSONObject data, int widthSpec, int heightSpec) {
        e0<DXRootView> result = new e0<>(rootView);
        if (rootView == null || data == null) {
            result.error = new DXError(rootView == null ? "no root view" : "no data");
            report(rootView == null || rootView.runtimeContext == null ? null : rootView.runtimeContext.template, result);
            return result;
        }
        rootView.data = data;
        if (rootView.runtimeContext != null) {
            rootView.runtimeContext.data = data;
        }
        rootView.removeAllViews();
        rootView.addView(k.build(rootView.getContext(), data));
        return result;
    }

    private void report(DXTemplateItem item, e0<?> result) {
        if (globalConfig != null && globalConfig.appMonitor != null) {
            globalConfig.appMonitor.commitFail(config.bizType, item == null ? "" : item.a, "render", result.a());
        }
    }

    /** A root view came on screen. */
    public void P(DXRootView rootView) {
        shownRootViews.add(rootView);
    }

    /** A root view left the screen. */
    public void R(DXRootView rootView) {
        shownRootViews.remove(rootView);
    }

    /** Releases the engine. */
    public void K() {
        shownRootViews.clear();
        notificationListeners.clear();
    }
}
