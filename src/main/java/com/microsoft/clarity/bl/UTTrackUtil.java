package com.microsoft.clarity.bl;

import android.app.Activity;
import android.content.Context;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTTracker;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.global.seller.center.middleware.track.LzdTrackMeasure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * User tracking: clicks, exposures and custom events of a page, and the appearing and disappearing
 * of pages, sent to the tracker.
 */
public class UTTrackUtil {

    private static UTTracker tracker() {
        return UTAnalytics.getInstance().getDefaultTracker();
    }

    private static void send(String page, String event, String type, Map<String, String> params) {
        UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(page, event);
        builder.setProperty("_type", type);
        builder.setProperties(params);
        tracker().send(builder.build());
    }

    /** A click. */
    public static void commitClickEvent(String page, String event) {
        send(page, event, "click", null);
    }

    /** A click with params. */
    public static void commitClickEvent(String page, String event, Map<String, String> params) {
        send(page, event, "click", params);
    }

    /** A click with the spm of the control. */
    public static void commitClickEventWithSpm(String page, String spm, String event, Map<String, String> params) {
        Map<String, String> all = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        all.put("spm", spm);
        send(page, event, "click", all);
    }

    /** A click by spm. */
    public static void commitClickEventWithSpm(String spm, String event) {
        commitClickEventWithSpm(null, spm, event, null);
    }

    /** An exposure. */
    public static void commitExposureEvent(String page, String event) {
        send(page, event, "exposure", null);
    }

    /** An exposure with params. */
    public static void commitExposureEvent(String page, String event, Map<String, String> params) {
        send(page, event, "exposure", params);
    }

    /** A custom event. */
    public static void commitCustomEvent(String page, String event) {
        send(page, event, "custom", null);
    }

    /** A custom event with params. */
    public static void commitCustomEvent(String page, String event, Map<String, String> params) {
        send(page, event, "custom", params);
    }

    /** A measured event: dimensions and measures. */
    public static void commitMeasureEvent(String page, String event, Map<String, String> dimensions, Map<String, Double> measures) {
        Map<String, String> all = dimensions == null ? new HashMap<String, String>() : new HashMap<>(dimensions);
        if (measures != null) {
            for (Map.Entry<String, Double> entry : measures.entrySet()) {
                all.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(page, event, "stat", all);
    }

    /** Registers a measured event's measures and dimensions, before commitMeasureEvent commits it. */
    public static void registerMeasureEvent(String page, String event, List<LzdTrackMeasure> measures, d dimensions) {
        MeasureSet measureSet = MeasureSet.create();
        for (LzdTrackMeasure measure : measures) {
            measureSet.addMeasure(new Measure(measure.name));
        }
        DimensionSet dimensionSet = DimensionSet.create();
        for (String name : dimensions.names) {
            dimensionSet.addDimension(name);
        }
        AppMonitor.register(page, event, measureSet, dimensionSet);
    }

    /** The page appears. */
    public static void pageAppear(Activity activity, String page) {
        tracker().pageAppear(activity, page);
    }

    /** A page without its activity at hand appears: reported as the page's event. */
    public static void pageAppear(String page, String event) {
        commitCustomEvent(page, event);
    }

    /** The page appears, with its properties. */
    public static void pageAppear(Activity activity, String page, Map<String, String> params) {
        tracker().updatePageProperties(activity, params);
        tracker().pageAppear(activity, page);
    }

    /** The page appears, with its spm and properties. */
    public static void pageAppear(Activity activity, String page, String spm, Map<String, String> params) {
        Map<String, String> all = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        all.put("spm-cnt", spm);
        pageAppear(activity, page, all);
    }

    /** Sets the page's spm and properties. */
    public static void updatePageProperties(Activity activity, String spm, Map<String, String> params) {
        Map<String, String> all = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        all.put("spm-cnt", spm);
        tracker().updatePageProperties(activity, all);
    }

    /** The properties of the next page: where it is opened from. */
    public static void updateNextPageProperties(String spm, Map<String, String> params) {
        Map<String, String> all = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        all.put("spm-url", spm);
        tracker().updateNextPageProperties(all);
    }

    /** The page disappears. */
    public static void pageDisappear(Activity activity) {
        tracker().pageDisAppear(activity);
    }

    /** The tracked page name of the screen a context belongs to. */
    public static String getPageName(Context context) {
        if (context instanceof com.global.seller.center.globalui.base.AbsBaseActivity) {
            return ((com.global.seller.center.globalui.base.AbsBaseActivity) context).getUTPageName();
        }
        return context == null ? null : context.getClass().getSimpleName();
    }
}
