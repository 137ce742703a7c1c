package com.zalnotra.android.videoproduction.tixel.dlc;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import java.io.File;

/**
 * Store cache files on different storage, e.g. SDCard, Internal, etc.
 */
public interface CacheStorage {
    /**
     * Builds a per-session scratch path next to path; tag must be non-empty.
     */
    @NonNull
    File getTemporaryContentPath(@NonNull File path, @NonNull String tag);

    /**
     * Returns the final cache location for a URL under type and name.
     */
    @NonNull
    File resolveContentPath(@NonNull String type, @NonNull String name, @NonNull String url);

    /**
     * Creates a background maintenance job for the cache.
     */
    @NonNull
    Completable createMaintenanceJob();
}
