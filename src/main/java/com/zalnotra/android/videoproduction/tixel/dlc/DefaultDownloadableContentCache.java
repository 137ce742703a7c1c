/*
 * Downloads content into paths that CacheStorage resolves, and returns a Single of the final path.
 * Archives are unpacked and single files are moved into place. Each request first downloads into a
 * temporary sibling tagged "download", and archives then pass through a second temporary tagged
 * "unpack". registerJob gives concurrent callers for the same target one shared job. On success,
 * error or disposal the job drops its map entry and deletes its temporaries, so the next request
 * starts fresh or finds the finished file.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotra.android.videoproduction.tixel.io.FileSupport;
import com.zalnotra.android.videoproduction.tixel.io.ZipSupport;
import com.zalnotra.android.videoproduction.tixel.reactive.android.DownloaderJob;
import io.reactivex.Single;
import com.microsoft.clarity.gn0.a;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.HashMap;

public class DefaultDownloadableContentCache implements DownloadableContentCache {
    /**
     * In-flight jobs keyed by final path. The map is only touched inside the two synchronized
     * methods, so this object's lock guards it.
     */
    private final HashMap<File, Single<File>> jobs = new HashMap<>();
    private final CacheStorage storage;

    public DefaultDownloadableContentCache(CacheStorage storage) {
        this.storage = storage;
    }

    private synchronized Single<File> registerJob(File file, Single<File> job) {
        // A target that already exists returns at once, with no download.
        if (file.exists()) {
            return Single.just(file);
        }

        Single<File> entry = jobs.get(file);
        if (null != entry) {
            return entry;
        }

        // cache() runs the download once, on the first subscription, and replays its result to
        // every later subscriber of the same entry.
        Single<File> action = job.cache();
        jobs.put(file, action);
        return action;
    }

    private synchronized void removeJob(File file) {
        jobs.remove(file);
    }

    /**
     * Keeps only the last path segment, so "a/b/c.png" becomes "c.png". Dot-prefixed names such as
     * "a/.meta" return null.
     */
    private static String filterContentPath(String entry) {
        final String name = new File(entry).getName();
        if (name.startsWith(".")) {
            return null;
        }
        return name;
    }

    /**
     * @param type : type
     * @param id: id
     * @param url: url of the archive to download
     * @param progress: download progress
     * @return job emitting the local path
     */
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Single<File> addArchiveToCache(int type, String id, String url, PublishSubject<Integer> progress) {
        // The type becomes its decimal string in the storage path, so type 2 lives under a
        // directory named 2.
        final File path = this.storage.resolveContentPath("" + type, id, url);
        final File downloadPath = this.storage.getTemporaryContentPath((path), "download");
        final File unpackPath = this.storage.getTemporaryContentPath((path), "unpack");

        Single<File> download =
                DownloaderJob.create(url, downloadPath,progress)
                        .map(new Function<File, File>() {
                            @Override
                            public File apply(File file) throws Exception {
                                // Clears any leftover unpack directory before the archive is
                                // unzipped.
                                FileSupport.deleteRecursive(unpackPath);
                                ZipSupport.unzip(file, unpackPath, path, new com.taobao.tixel.api.function.Function<String, String>() {
                                    @Override
                                    public String apply(String entry) {
                                        return filterContentPath(entry);
                                    }
                                });

                                // Emits the final content path, not the downloaded archive.
                                return path;
                            }
                        })
                        .doOnDispose(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs on cancellation. Removing the entry lets a new request
                                // register a fresh job.
                                removeJob(path);
                                FileSupport.deleteRecursive(unpackPath);
                                FileSupport.deleteRecursive(downloadPath);
                            }
                        })
                        .doOnEvent(new BiConsumer<Object, Throwable>() {
                            @Override
                            public void accept(Object ignore, Throwable ex) throws Exception {
                                // Runs after success or error. After success the final path
                                // exists, so later calls get it straight from registerJob.
                                removeJob(path);
                                FileSupport.deleteRecursive(unpackPath);
                                FileSupport.deleteRecursive(downloadPath);
                            }
                        })
                        .observeOn(a.c());

        // The chain is only assembled here; nothing downloads until the returned Single is
        // subscribed.
        return registerJob(path, download);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Single<File> addFileToCache(int type, String id, String url, PublishSubject<Integer> progress) {
        final File path = this.storage.resolveContentPath("" + type, id, url);
        final File downloadPath = this.storage.getTemporaryContentPath((path), "download");

        final Single<File> download =
                DownloaderJob.create(url, downloadPath, progress)
                        .map(new Function<File, File>() {
                            @Override
                            public File apply(File file) throws Exception {
                                // Single files skip unpacking: the download is renamed straight
                                // onto the final path.
                                file.renameTo(path);

                                return path;
                            }
                        })
                        .doOnDispose(new Action() {
                            @Override
                            public void run() throws Exception {
                                removeJob(path);
                                FileSupport.deleteRecursive(downloadPath);
                            }
                        })
                        .doOnEvent(new BiConsumer<Object, Throwable>() {
                            @Override
                            public void accept(Object ignore, Throwable ex) throws Exception {
                                removeJob(path);
                                FileSupport.deleteRecursive(downloadPath);
                            }
                        })
                        .observeOn(a.c());

        return registerJob(path, download);
    }

    @Nullable
    @Override
    public File getCachedPath(int type, String id, String url) {
        // Resolves the same path the add methods write to. Returns null while nothing exists
        // there, including while a job is still running.
        File path = this.storage.resolveContentPath("" + type, id, url);
        if (!path.exists())
            return null;

        return path;
    }
}
