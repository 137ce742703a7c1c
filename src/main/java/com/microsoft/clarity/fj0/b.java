package com.microsoft.clarity.fj0;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mini app's performance tracer: the time it started (b) and the time each stage was marked (t, read by
 * d); the app it traces (set by z, w, y; its id g, template id j, version l) and its Weex page's render
 * figures (frame rate n, component depth m, wrongly sized images r, time to interaction p).
 */
public class b {
    public double avgFPS;
    public int maxDeepVDomLayer;
    public long wrongImgSizeCount;
    public long interactionTime;
    private final long start = System.currentTimeMillis();
    private final Map<String, Long> stages = new LinkedHashMap<>();

    public long b() {
        return start;
    }

    /** The stages and values of the tracer, which callers add to. */
    public synchronized Map<String, Long> d() {
        return stages;
    }

    public synchronized b t(String stage) {
        stages.put(stage, System.currentTimeMillis());
        return this;
    }

    private final Map<String, String> args = new LinkedHashMap<>();

    /** The time the page started: its "pageStart" stage, else the tracer's start. */
    public synchronized long c() {
        Long start = stages.get("pageStart");
        return start == null ? this.start : start;
    }

    /** The tracer's app, stages and values as text, or null when nothing was marked. */
    public synchronized String e() {
        return stages.isEmpty() ? null : args + " " + stages;
    }

    public synchronized void z(String appId) {
        args.put("appId", appId);
    }

    public synchronized void w(String templateAppId) {
        args.put("templateAppId", templateAppId);
    }

    public synchronized void y(String version) {
        args.put("version", version);
    }

    public synchronized void v(String status) {
        args.put("status", status);
    }

    public synchronized void x(String url) {
        args.put("url", url);
    }

    public synchronized String g() {
        return args.get("appId");
    }

    public synchronized String j() {
        return args.get("templateAppId");
    }

    public synchronized String l() {
        return args.get("version");
    }

    public void n(double avgFPS) {
        this.avgFPS = avgFPS;
    }

    public void m(int maxDeepVDomLayer) {
        this.maxDeepVDomLayer = maxDeepVDomLayer;
    }

    public void r(long wrongImgSizeCount) {
        this.wrongImgSizeCount = wrongImgSizeCount;
    }

    public void p(long interactionTime) {
        this.interactionTime = interactionTime;
    }
}
