/*
 * Static wrappers over the UTAnalytics default tracker for click events, page entry and exit, and
 * page properties. The shorter click overloads funnel into the five-argument form and pass null
 * for absent values. The property helpers copy the caller's map into a new HashMap and add an spm
 * key before handing it to the tracker.
 */
package com.zalnotra.android.compat.usertrack;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazada user track util
 */
public class LazUTTrackUtil {
    public static void commitClickEvent(String pageName, String eventId) {
        commitClickEvent(pageName, eventId, null);
    }

    public static void commitClickEvent(String pageName, String eventId, Map<String, String> args) {
        commitClickEvent(pageName, eventId, null, null, args);
    }

    public static void commitClickEvent(final String pageName, final String eventId, final String arg1,
                                        final String arg2, final Map<String, String> args) {
        // 2101: click event id
        UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(pageName, 2101,
                                                                            eventId, arg1, arg2, args);
        // Sent to the default tracker at once. args may be null, which is what the shorter
        // overloads pass.
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    /**
     * 跳到下一个页面
     *
     * @param spm        spm
     * @param ctx        ctx
     * @param properties properties
     */
    public static void updateNextPageProperties(final String spm, final Object ctx,
                                                final Map<String, String> properties) {

        // The caller's map is copied, never changed.
        HashMap<String, String> filedsMap = new HashMap<>();

        if (properties != null) {
            filedsMap.putAll(properties);
        }

        // Put after putAll, so the spm argument overrides any spm-url key in properties. A null
        // spm is stored as a null value.
        filedsMap.put("spm-url", spm);

        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(filedsMap);
    }

    /***
     * 更新页面属性后离开页面
     * @param ctx
     * @param spm
     * @param properties
     */
    public static void pageDisappear(@NonNull final Object ctx, final String spm,
                                     @Nullable Map<String, String> properties) {
        HashMap<String, String> filedsMap = new HashMap<>();

        // The order is the reverse of updateNextPageProperties: spm-cnt is added first, so an
        // spm-cnt key in properties overrides it. For example, spm "home" gives "a211g0.home". A
        // null or empty spm adds no key.
        if (!TextUtils.isEmpty(spm)) {
            filedsMap.put("spm-cnt", "a211g0." + spm);
        }

        if (properties != null) {
            filedsMap.putAll(properties);
        }
        // The properties are attached to the page before it is marked as left.
        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(ctx, filedsMap);
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(ctx);
    }

    /**
     * 离开页面
     *
     * @param ctx
     */
    public static void pageDisappear(@NonNull final Object ctx) {
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(ctx);
    }

    /**
     * 进入页面
     *
     * @param ctx
     * @param pageName
     */
    public static void pageAppear(final Object ctx, final String pageName) {
        UTAnalytics.getInstance().getDefaultTracker().pageAppear(ctx, pageName);
    }

    /**
     * 不可以skip
     *
     * @param ctx
     * @param pageName
     */
    public static void pageAppearDonotSkip(final Object ctx, final String pageName) {
        UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(ctx, pageName);
    }
}
