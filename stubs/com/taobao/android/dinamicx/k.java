package com.taobao.android.dinamicx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.n80.DXTemplateInfo;
import com.microsoft.clarity.y70.p;

import java.util.Map;

/**
 * Stand-in for the DinamicX engine. The real engine downloads a compiled template and lays its
 * widgets out; this one has no template server, so every named template counts as present and a
 * template's view is built from the data bound to it: each object a vertical block, each array its
 * items in order, each plain value a line of text. The "template" entry of the data is not shown.
 */
public class k {

    public final DXEngineConfig config;

    public k(DXEngineConfig config) {
        this.config = config;
    }

    /**
     * Initializes DinamicX once for the app with its global settings, as n0_2.G does.
     */
    public static void v(Context context, p_2 config) {
        n0_2.G(context, config);
    }

    /**
     * Prefetches the data of one item ahead of rendering; there is nothing to parse ahead here.
     */
    public void M(Context context, DXTemplateInfo template, JSONObject data, int position, Object option) {
    }

    /**
     * The local copy of a template, or null when it has no name.
     */
    public DXTemplateInfo o(DXTemplateInfo template) {
        return template == null || TextUtils.isEmpty(template.name) ? null : template;
    }

    /**
     * Creates the empty root view of a template.
     */
    public p<DXRootView> l(Context context, DXTemplateInfo template) {
        DXRootView rootView = new DXRootView(context);
        rootView.template = template;
        return new p<>(rootView);
    }

    /**
     * Binds data to a root view, building its views anew.
     */
    public p<DXRootView> Y(DXRootView rootView, JSONObject data) {
        p<DXRootView> result = new p<>(rootView);
        if (rootView == null || data == null) {
            result.error = new DXError(rootView == null ? "no root view" : "no data");
            return result;
        }
        rootView.data = data;
        rootView.removeAllViews();
        rootView.addView(build(rootView.getContext(), data));
        return result;
    }

    static View build(Context context, Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            LinearLayout block = new LinearLayout(context);
            block.setOrientation(LinearLayout.VERTICAL);
            if (value instanceof JSONObject) {
                for (Map.Entry<String, Object> entry : ((JSONObject) value).entrySet()) {
                    if (entry.getValue() != null && !"template".equals(entry.getKey())) {
                        block.addView(build(context, entry.getValue()));
                    }
                }
            } else {
                for (Object item : (JSONArray) value) {
                    if (item != null) {
                        block.addView(build(context, item));
                    }
                }
            }
            return block;
        }
        TextView text = new TextView(context);
        text.setText(String.valueOf(value));
        return text;
    }
}
