package com.taobao.android.dinamicx;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.n80.DXTemplateInfo;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

/**
 * Stand-in for DinamicX's root view: holds the views the engine builds for one template, with the
 * template, the data last bound to it and its runtime context.
 */
public class DXRootView extends FrameLayout {

    public DXTemplateInfo template;

    public JSONObject data;

    public DXRuntimeContext runtimeContext;

    public DXRootView(Context context) {
        super(context);
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The root of the expanded widget tree; the stand-in builds views straight from the data, with
     * no widget tree, so there is none.
     */
    public DXWidgetNode getExpandWidgetNode() {
        return null;
    }

    /** The flattened widget tree; none either. */
    public DXWidgetNode getFlattenWidgetNode() {
        return null;
    }
}
