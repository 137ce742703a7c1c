/*
 * Builds analytics hit builders for one page and spm value, and reports failure alarms. The shared
 * static biz_scene is added to control hits. Control hits are named from an action type and an
 * event name. Exposure hits are custom events carrying a fixed event id. The builder methods
 * return builders without sending them, and addQueryParameters can copy a URL's query onto any of
 * them. now() supplies a clock for measuring durations.
 */
package com.zalnotra.android.videoproduction.utils;

import android.net.Uri;
import android.os.SystemClock;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.statistic.CT;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTTracker;

import java.util.Set;

public abstract class Tracker {

    protected static final String EVENT_ID_EXPOSURE = "2201";
    protected static final String KEY_SPM_CNT = "spm-cnt";

    /**
     * 用于上报异常
     */
    private static final String MODULE_MONITOR_PAGE = "Page_TaoPai";

    /**
     * Static, so every Tracker instance shares it. onControlHit reads it at each call, so a change
     * affects all later control hits but no exposure hits.
     */
    public static String biz_scene = "";

    protected final String page;

    protected final String spm;

    protected final UTTracker tracker;

    public Tracker(String page, String spm) {
        this.page = page;
        this.spm = spm;
        // Fetched once from the analytics singleton when the tracker is constructed.
        this.tracker = UTAnalytics.getInstance().getDefaultTracker();
    }

    public static void addQueryParameters(UTHitBuilders.UTHitBuilder builder, String trackingUrl) {
        if (null == trackingUrl) {
            return;
        }
        final Uri uri = Uri.parse(trackingUrl);
        if (null == uri) {
            return;
        }
        Set<String> set = uri.getQueryParameterNames();
        for (String name : set) {
            String value = uri.getQueryParameter(name);
            builder.setProperty(name, value);
        }
    }

    public UTHitBuilders.UTHitBuilder onControlHit(CT actionType, String eventName){
        // The event name joins the enum constant name and eventName with a dash, so CT.Button and
        // "save" give "Button-save".
        return new UTHitBuilders.UTControlHitBuilder(page, actionType.name() + '-' + eventName)
            .setProperty(KEY_SPM_CNT, spm)
            .setProperty("biz_scene", biz_scene);
    }

    public UTHitBuilders.UTHitBuilder onExposure(String arg) {
        // Exposure hits carry spm but, unlike control hits, not biz_scene.
        UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(arg)
            .setEventPage(page)
            .setProperty("_field_event_id", EVENT_ID_EXPOSURE)
            .setProperty(KEY_SPM_CNT, spm);

        return builder;
    }

    /**
     * 上报警告事件
     */
    public void sendFailureAlarm(String arg1, String arg2, String arg3, String arg4) {
        AppMonitor.Alarm.commitFail(MODULE_MONITOR_PAGE, arg1, arg2, arg3, arg4);
    }

    public static long now() {
        // Elapsed time since boot, including deep sleep, and unaffected by wall-clock changes.
        // Differences between two calls give real durations.
        return SystemClock.elapsedRealtime();
    }

    /**
     * @see CT#Button
     */
    public UTHitBuilders.UTHitBuilder onButtonHit(String arg) {
        return onControlHit(CT.Button, arg);
    }
}
