package com.taobao.android.dinamicx;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.n80.e;

/**
 * Stand-in for DinamicX's root view: holds the views the engine builds for one template, with the
 * template and the data last bound to it.
 */
public class DXRootView extends FrameLayout {

    public e template;

    public JSONObject data;

    public DXRootView(Context context) {
        super(context);
    }

    public JSONObject getData() {
        return data;
    }
}
