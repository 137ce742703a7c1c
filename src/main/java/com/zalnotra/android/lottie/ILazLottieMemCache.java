package com.zalnotra.android.lottie;

/**
 * The memory cache of loaded animations, by URL.
 */
public interface ILazLottieMemCache {
    void build();

    LazLottieDataEntity get(String url);

    void put(String url, LazLottieDataEntity entity);
}
