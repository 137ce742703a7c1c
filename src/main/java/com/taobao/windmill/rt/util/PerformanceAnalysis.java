package com.taobao.windmill.rt.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.windmill.rt.runtime.WMLPageObject;

/** Where a running mini app reports its page timings and bridge calls. */
public interface PerformanceAnalysis {
    void commitPagePerformance(@NonNull WMLPageObject pageObject, @NonNull String name, @NonNull String value, @Nullable String extra);

    void commitBridgeInvoke(@NonNull String name, @NonNull String listener, @NonNull String params, @NonNull String timeCost);

    void commitBridgeLazyRegisterNotFound(@NonNull String name, @NonNull String listener, @Nullable String params, @Nullable String timeCost);
}
