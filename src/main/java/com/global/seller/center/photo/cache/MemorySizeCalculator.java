/*
 * Computes a memory cache size in bytes as the smaller of two limits: room for a set number of
 * full screens of ARGB_8888 pixels, and a fraction of the app's memory class, with a lower
 * fraction on low-RAM devices. The Builder gathers the ActivityManager, the screen size and the
 * three factors, and its setters validate those factors. build() runs the whole calculation once,
 * in the constructor, and getCacheSize only returns the stored result. ScreenDimensions lets a
 * caller supply a screen size in place of DisplayMetrics.
 */
package com.global.seller.center.photo.cache;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.VisibleForTesting;
import androidx.core.util.Preconditions;

/**
 * A utility aid for developing default memory cache sizes based on the amount of
 * available memory and the screen size of a device.
 */
public final class MemorySizeCalculator {
    public static final String TAG = "MemorySizeCalculator";
    // 4 bytes per pixel for ARGB_8888
    @VisibleForTesting
    public static final int BYTES_PER_ARGB_8888_PIXEL = 4;
    /**
     * Fixed at construction and never above the memory-class limit.
     */
    public final int memoryCacheSize;
    /**
     * Used by formatSize to turn byte counts into readable text.
     */
    public final Context context;

    public MemorySizeCalculator(Builder builder) {
        context = builder.context;
        final int maxSize =
                getMaxSize(
                        builder.activityManager, builder.sizeMultiplier, builder.lowMemoryMaxSizeMultiplier);

        final int screenSize =
                builder.screenDimensions.getWidthPixels() * builder.screenDimensions.getHeightPixels();

        // Example: a 1080x1920 screen has 2,073,600 pixels; times 4 bytes and 2 screens that gives
        // 16,588,800 bytes. With a 256 MB memory class and the 0.4 factor the cap is about
        // 107,374,182 bytes, so the cache gets 16,588,800.
        final int targetMemoryCacheSize = Math.round(screenSize * BYTES_PER_ARGB_8888_PIXEL * builder.memoryCacheScreens);
        memoryCacheSize = Math.min(targetMemoryCacheSize, maxSize);

        // The summary string is built only when DEBUG logging is enabled for this tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                    TAG,
                    "Calculation complete"
                            + ", Calculated memory cache size: "
                            + formatSize(memoryCacheSize)
                            + ", memory class limited? "
                            + (targetMemoryCacheSize > maxSize)
                            + ", max size: "
                            + formatSize(maxSize)
                            + ", memoryClass: "
                            + builder.activityManager.getMemoryClass()
                            + ", isLowMemoryDevice: "
                            + isLowMemoryDevice(builder.activityManager));
        }
    }

    /**
     * Converts the memory class from megabytes to bytes and scales it by the factor for the device
     * type. For example, a low-RAM device with a 128 MB class gets 134,217,728 × 0.33, about
     * 44,291,850 bytes.
     */
    public static int getMaxSize(
            ActivityManager activityManager, float maxSizeMultiplier, float lowMemoryMaxSizeMultiplier) {
        final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        final boolean isLowMemoryDevice = isLowMemoryDevice(activityManager);
        return Math.round(memoryClassBytes * (isLowMemoryDevice ? lowMemoryMaxSizeMultiplier : maxSizeMultiplier));
    }

    /**
     * Relies only on the system's low-RAM flag, not on the size of the memory class.
     */
    public static boolean isLowMemoryDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }

    public int getCacheSize() {
        return memoryCacheSize;
    }

    /**
     * Formatter.formatFileSize uses the context's locale to render the byte count as a readable
     * size.
     */
    public final String formatSize(int bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    /**
     * Decouples the calculation from DisplayMetrics so any pixel width and height can be supplied.
     */
    public interface ScreenDimensions {
        int getWidthPixels();

        int getHeightPixels();
    }

    public static final class DisplayMetricsScreenDimensions implements ScreenDimensions {
        public final DisplayMetrics displayMetrics;

        public DisplayMetricsScreenDimensions(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }

        @Override
        public int getWidthPixels() {
            return displayMetrics.widthPixels;
        }

        @Override
        public int getHeightPixels() {
            return displayMetrics.heightPixels;
        }
    }

    /**
     * Constructs a new {@link MemorySizeCalculator}
     */
    public static final class Builder {
        public static final int DEFAULT_BITMAP_POOL_SIZE = 4 * 1024 * 1024;
        /**
         * Two screens' worth of pixels by default; the float field also allows fractional screen
         * counts.
         */
        public static final int DEFAULT_MEMORY_CACHE_SCREENS = 2;
        public static final float DEFAULT_MAX_SIZE_MULTIPLIER = 0.4f;
        public static final float DEFAULT_LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.33f;

        public final Context context;
        public ActivityManager activityManager;
        public ScreenDimensions screenDimensions;
        public float sizeMultiplier = DEFAULT_MAX_SIZE_MULTIPLIER;
        public float lowMemoryMaxSizeMultiplier = DEFAULT_LOW_MEMORY_MAX_SIZE_MULTIPLIER;
        public float memoryCacheScreens = DEFAULT_MEMORY_CACHE_SCREENS;

        /**
         * Defaults come from the context's activity system service and its current display
         * metrics; both can be replaced through the setters below before build.
         */
        public Builder(Context context) {
            this.context = context;
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            screenDimensions = new DisplayMetricsScreenDimensions(context.getResources().getDisplayMetrics());
        }

        /**
         * Sets the multiplier to apply to the max memory cache size on low RAM devices.
         *
         * <p>The default value if unspecified is 0.33.</p>
         *
         * @param lowMemoryMaxSizeMultiplier 传入0~1之间的系数用于计算设备内存等级低时,资源缓存占用最大内存的比例
         * @return This builder.
         */
        @SuppressLint("RestrictedApi")
        public Builder setLowMemoryMaxSizeMultiplier(float lowMemoryMaxSizeMultiplier) {
            // checkArgument throws IllegalArgumentException when the factor lies outside 0 to 1,
            // and the field keeps its old value.
            Preconditions.checkArgument(
                    lowMemoryMaxSizeMultiplier >= 0 && lowMemoryMaxSizeMultiplier <= 1,
                    "Low memory max size multiplier must be between 0 and 1");
            this.lowMemoryMaxSizeMultiplier = lowMemoryMaxSizeMultiplier;
            return this;
        }

        /**
         * Sets the multiplier to apply to the max memory cache size on devices that are not low RAM devices.
         *
         * <p>The default value if unspecified is 0.4.</p>
         *
         * @param sizeMultiplier 传入0~1之间的系数用于计算设备内存等级不低时,资源缓存占用最大内存的比例
         * @return This builder.
         */
        @SuppressLint("RestrictedApi")
        public Builder setSizeMultiplier(float sizeMultiplier) {
            // Uses the same 0 to 1 check. A value of 0 makes the memory-class cap, and so the
            // cache size, zero on devices that are not low-RAM.
            Preconditions.checkArgument(sizeMultiplier >= 0 && sizeMultiplier <= 1,
                    "Size multiplier must be between 0 and 1");
            this.sizeMultiplier = sizeMultiplier;
            return this;
        }

        /**
         * Sets how many screens worth of ARGB_8888 pixels the memory cache should be able to hold.
         *
         * <p>The default value if unspecified is 2.</p>
         *
         * @param memoryCacheScreens 传入一个大于0的浮点数表示你想要在缓存中存放多少个图片资源的容量
         * @return This builder.
         */
        @SuppressLint("RestrictedApi")
        public Builder setMemoryCacheScreens(float memoryCacheScreens) {
            // Only negative values are rejected, so 0 is accepted and gives a cache size of 0.
            Preconditions.checkArgument(memoryCacheScreens >= 0,
                    "Memory cache screens must be greater than or equal to 0");
            this.memoryCacheScreens = memoryCacheScreens;
            return this;
        }

        /**
         * Returns a new {@link MemorySizeCalculator}.
         */
        public MemorySizeCalculator build() {
            // All sizing work happens in the constructor, so setters must be called before build;
            // calling them afterwards does not change an already built calculator.
            return new MemorySizeCalculator(this);
        }

        @VisibleForTesting
        public Builder setActivityManager(ActivityManager activityManager) {
            this.activityManager = activityManager;
            return this;
        }

        @VisibleForTesting
        public Builder setScreenDimensions(ScreenDimensions screenDimensions) {
            this.screenDimensions = screenDimensions;
            return this;
        }
    }
}
