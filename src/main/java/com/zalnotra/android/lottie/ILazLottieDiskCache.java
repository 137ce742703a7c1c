package com.zalnotra.android.lottie;

/**
 * The disk cache of downloaded animation files (JSON or zip bytes), by URL.
 */
public interface ILazLottieDiskCache {
    /**
     * @param directory the cache folder; empty for the app's cache folder
     * @param maxSize   the most bytes kept; 0 for the default
     */
    void build(String directory, long maxSize);

    byte[] get(String url);

    void put(String url, byte[] data);
}
