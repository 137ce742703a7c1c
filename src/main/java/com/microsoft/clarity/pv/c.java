package com.microsoft.clarity.pv;

import android.app.Activity;

import com.taobao.weex.WXSDKInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * The live Weex page's analyzer: records the page's lifecycle and render results in order, with the
 * time each happened.
 */
public class c {
    public final Activity activity;
    public final List<String> events = new ArrayList<>();
    public long createdAt;

    public c(Activity activity) {
        this.activity = activity;
    }

    private void record(String event) {
        events.add(event + "@" + (System.currentTimeMillis() - createdAt));
    }

    public void a() {
        createdAt = System.currentTimeMillis();
        record("create");
    }

    public void b() {
        record("destroy");
    }

    public void c(WXSDKInstance instance, String errCode, String msg) {
        record("exception:" + errCode + ":" + msg);
    }

    public void e() {
        record("pause");
    }

    public void g() {
        record("resume");
    }

    public void h() {
        record("start");
    }

    public void i() {
        record("stop");
    }

    public void j(WXSDKInstance instance) {
        record("rendered");
    }
}
