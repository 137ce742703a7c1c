package com.zalnotra.android.videoproduction.tixel.dlc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

import io.reactivex.subjects.PublishSubject;

import java.io.File;

public interface DownloadableContentCache {
    /**
     * Entitiy can be files or folders.
     * The desired folder is addressed with 'mount_point/type/id/hash/'
     *
     * @param type : type
     * @param id:  id
     * @param url: url of the archive
     * @param progress
     */
    @NonNull
    Single<File> addArchiveToCache(int type, String id, String url, PublishSubject<Integer> progress);

    /**
     * Downloads a single file to its cache path instead of unpacking an archive.
     */
    @NonNull
    Single<File> addFileToCache(int type, String id, String url, PublishSubject<Integer> progress);

    /**
     * Null when nothing exists yet at the resolved path.
     */
    @Nullable
    File getCachedPath(int type, String id, String url);
}
