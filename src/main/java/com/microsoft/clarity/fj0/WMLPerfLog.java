package com.microsoft.clarity.fj0;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mini app's performance tracer: the time it started (getStartTime) and the time each stage was marked
 * (setPerfLog, read by getStages); the app it traces (its id, template id and version) and its Weex
 * page's render figures (frame rate, component depth, wrongly sized images, time to interaction).
 */
public class WMLPerfLog {
    public double avgFPS;
    public int maxDeepVDomLayer;
    public long wrongImgSizeCount;
    public long interactionTime;
    private final long start = System.currentTimeMillis();
    private final Map<String, Long> stages = new LinkedHashMap<>();

    public long getStartTime() {
        return start;
    }

    /** The stages and values of the tracer, which callers add to. */
    public synchronized Map<String, Long> getStages() {
        return stages;
    }

    public synchronized WMLPerfLog setPerfLog(String stage) {
        stages.put(stage, System.currentTimeMillis());
        return this;
    }

    private final Map<String, String> args = new LinkedHashMap<>();

    /** The time the page started: its "pageStart" stage, else the tracer's start. */
    public synchronized long getPageStartTime() {
        Long start = stages.get("pageStart");
        return start == null ? this.start : start;
    }

    /** The tracer's app, stages and values as text, or null when nothing was marked. */
    public synchronized String getSummary() {
        return stages.isEmpty() ? null : args + " " + stages;
    }

    public synchronized void setAppId(String appId) {
        args.put("appId", appId);
    }

    public synchronized void setTemplateAppId(String templateAppId) {
        args.put("templateAppId", templateAppId);
    }

    public synchronized void setVersion(String version) {
        args.put("version", version);
    }

    public synchronized void setStatus(String status) {
        args.put("status", status);
    }

    public synchronized void setUrl(String url) {
        args.put("url", url);
    }

    public synchronized String getAppId() {
        return args.get("appId");
    }

    public synchronized String getTemplateAppId() {
        return args.get("templateAppId");
    }

    public synchronized String getVersion() {
        return args.get("version");
    }

    public void setAvgFPS(double avgFPS) {
        this.avgFPS = avgFPS;
    }

    public void setMaxDeepVDomLayer(int maxDeepVDomLayer) {
        this.maxDeepVDomLayer = maxDeepVDomLayer;
    }

    public void setWrongImgSizeCount(long wrongImgSizeCount) {
        this.wrongImgSizeCount = wrongImgSizeCount;
    }

    public void setInteractionTime(long interactionTime) {
        this.interactionTime = interactionTime;
    }
}
