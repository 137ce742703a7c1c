package com.zalnotra.msg.ui.video.cache;

import java.io.File;

/** Told how much of a video the cache holds, as a percentage, while it downloads. */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
