package com.taobao.android.dinamicx;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.n80.DXTemplateInfo;
import com.microsoft.clarity.y70.p;

import java.util.List;

/**
 * Stand-in for the DinamicX engine router: hands each call to its engine (k).
 */
public class l {

    public final k engine;

    public l(DXEngineConfig config) {
        this.engine = new k(config);
    }

    public k getEngine() {
        return engine;
    }

    /**
     * Creates the root view of a template.
     */
    public p<DXRootView> d(Context context, ViewGroup parent, DXTemplateInfo template) {
        return engine.l(context, template);
    }

    /**
     * Binds data to a root view.
     */
    public p<DXRootView> q(DXRootView rootView, JSONObject data) {
        return engine.Y(rootView, data);
    }

    /**
     * The local copy of a template, or null when there is none.
     */
    public DXTemplateInfo f(DXTemplateInfo template) {
        return engine.o(template);
    }

    /**
     * Downloads templates; every named template is present already, so there is nothing to fetch.
     */
    public void e(List<?> templates) {
    }
}
