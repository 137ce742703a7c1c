package com.taobao.android.dinamicx;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

/**
 * Stand-in for DinamicX's runtime context: what a rendered template's handlers, parsers and
 * widget nodes reach, namely its engine, context, root view, template and bound data, and the
 * data the running event chain has gathered.
 */
public class DXRuntimeContext {

    public final n0_2 engine;

    public final Context context;

    public final DXRootView rootView;

    public final DXTemplateItem template;

    public JSONObject data;

    public JSONObject eventChainData;

    public DXRuntimeContext(n0_2 engine, Context context, DXRootView rootView, DXTemplateItem template) {
        this.engine = engine;
        this.context = context;
        this.rootView = rootView;
        this.template = template;
    }

    /** The context the template was created in. */
    public Context e() {
        return context;
    }

    /** The root view the template renders into. */
    public DXRootView D() {
        return rootView;
    }

    /** The data bound to the template. */
    public JSONObject F() {
        return data;
    }

    /** Sets the data bound to the template. */
    public void c0(JSONObject data) {
        this.data = data;
    }

    /** The business name of the engine. */
    public String b() {
        return engine == null ? null : engine.config.bizType;
    }

    /** The engine's event handlers by id. */
    public LongSparseArray<IDXEventHandler> q() {
        return engine == null ? null : engine.eventHandlers;
    }

    /** The root node of the template's widget tree. */
    public DXWidgetNode J() {
        return rootView == null ? null : rootView.getExpandWidgetNode();
    }

    /** The engine. */
    public n0_2 n() {
        return engine;
    }
}
