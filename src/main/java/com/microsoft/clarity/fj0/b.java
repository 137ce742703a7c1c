package com.microsoft.clarity.fj0;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mini app's performance tracer: the time it started (b) and the time each stage was marked (t, read by
 * d); the app it traces (id g, template id j, version l, set by z, w, y) and its Weex page's render figures
 * (frame rate n, component depth m, wrongly sized images r, time to interaction p).
 */
public class b {
    public String appId;
    public String templateAppId;
    public String version;
    public double avgFPS;
    public int maxDeepVDomLayer;
    public long wrongImgSizeCount;
    public long interactionTime;
    private final long start = System.currentTimeMillis();
    private final Map<String, Long> stages = new LinkedHashMap<>();

    public long b() {
        return start;
    }

    public synchronized Map<String, Long> d() {
        return new LinkedHashMap<>(stages);
    }

    public synchronized b t(String stage) {
        stages.put(stage, System.currentTimeMillis());
        return this;
    }

    public String g() {
        return appId;
    }

    public String j() {
        return templateAppId;
    }

    public String l() {
        return version;
    }

    public void z(String appId) {
        this.appId = appId;
    }

    public void w(String templateAppId) {
        this.templateAppId = templateAppId;
    }

    public void y(String version) {
        this.version = version;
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
